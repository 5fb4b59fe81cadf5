/*
 * Reacts to the notification sheet closing by restoring a 16:9 inline video and starting a
 * connection. It rebuilds the video layout params, posts a false flag on the Otto bus, leaves full
 * screen and shows the connecting overlay in place of the record controls. It then asks the
 * fragment to request membership and connect. Confirming the sheet hands the fragment's activity
 * to the notification permission check instead.
 */
package app.brivovio.callback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;

import app.event.FlagHolder;
import app.util.NotificationPermissionChecker;
import app.util.OpenNotificationSheet;

/**
 * Listener for the notification sheet; restores the small video layout when it is dismissed.
 */
public class OpenQuestionVideoDismissListener implements OpenNotificationSheet.SheetListener {
    public final LearnOpenQuestionBrivoVioFragment fragment;

    public OpenQuestionVideoDismissListener(LearnOpenQuestionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (!fragment.isActivityAlive()) return;
        // Integer math gives a 16:9 height; a width of 1080 yields 1080*9/16 = 607, with the half
        // pixel dropped.
        fragment.videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        fragment.videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragment.videoHeight);
        fragment.videoParams.setMargins(0, fragment.margin, 0, fragment.margin);
        // The holder is built with false and set to false again before posting, so subscribers
        // receive a false flag.
        FlagHolder flagHolder = new FlagHolder(false);
        flagHolder.setFlag(false);
        OttoManager.getInstance().post(flagHolder);
        fragment.flVideo.setLayoutParams(fragment.videoParams);
        // New params are applied before leaving full screen, so the inline size is already in
        // place.
        fragment.videoController.exitFullScreen();
        fragment.setContentVisibility(true);
        fragment.connecting = true;
        fragment.flConnectForeign.setVisibility(View.VISIBLE);
        fragment.btnRecord.setVisibility(View.GONE);
        fragment.rlRecord.setVisibility(View.INVISIBLE);
        // Called last, after connecting is true and the connect overlay is visible.
        fragment.requestMemberAndConnect();
    }

    @Override
    public void onConfirm() {
        // No liveness check runs here; fragment.activity is passed on as it is.
        NotificationPermissionChecker.INSTANCE.check(fragment.activity);
    }
}
