/*
 * Reacts to the notification sheet shown by LearnOpenQuestionFragment. Confirming opens settings
 * through NotificationPermissionChecker. Dismissing does several things: it resets the video frame
 * to a 16:9 non-fullscreen size, posts a FlagHolderS event with flag false, and switches the
 * fragment into its connecting-to-teacher state. It then requests the connection.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RelativeLayout;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;

import app.event.FlagHolderS;
import app.util.NotificationPermissionChecker;
import app.util.OpenNotificationSheet;

public class LearnOpenVideoListener implements OpenNotificationSheet.SheetListener {
    public final LearnOpenQuestionFragment fragment;

    public LearnOpenVideoListener(LearnOpenQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        NotificationPermissionChecker.INSTANCE.openSettings(fragment.activity);
    }

    @Override
    public void onDismiss() {
        // When isActivityAlive is false, nothing below runs and every fragment field stays as it
        // was.
        if (!fragment.isActivityAlive()) return;
        // Integer math gives width * 9 / 16; for example, a screen width of 1080 gives 9720 / 16 =
        // 607.
        fragment.videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        fragment.videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, fragment.videoHeight);
        fragment.videoParams.setMargins(0, fragment.margin, 0, fragment.margin);
        FlagHolderS event = new FlagHolderS();
        event.setFlag(false);
        OttoManager.getInstance().post(event);
        fragment.flVideo.setLayoutParams(fragment.videoParams);
        fragment.videoController.exitFullScreen();
        fragment.setContentVisible(true);
        fragment.isConnectingTeacher = true;
        // The connect panel is shown while the record button is removed and its row is hidden, so
        // the connection is requested with only the connect UI visible.
        fragment.flConnectForeign.setVisibility(View.VISIBLE);
        fragment.btnRecord.setVisibility(View.GONE);
        fragment.rlRecord.setVisibility(View.INVISIBLE);
        fragment.requestConnect();
    }
}
