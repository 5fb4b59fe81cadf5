/*
 * Listener for the notification permission sheet on the video question fragment. Confirming opens
 * the system notification settings. Dismissing restores the inline video layout, announces that
 * the flag is off over the Otto bus, swaps the visible controls and starts the connection.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;

import app.event.FlagHolderS;
import app.util.NotificationPermissionChecker;
import app.util.OpenNotificationSheet;

public class LearnAIQuestionKnowledgeVideoDismissListener implements OpenNotificationSheet.SheetListener {
    public final LearnAIQuestionKnowledgeVideoFragment fragment;

    public LearnAIQuestionKnowledgeVideoDismissListener(LearnAIQuestionKnowledgeVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Confirm only opens settings. No layout or connection changes happen on this path.
        NotificationPermissionChecker.INSTANCE.openSettings(fragment.activity);
    }

    @Override
    public void onDismiss() {
        // If the activity is gone, the method returns before any view is touched.
        if (!fragment.isActivityAlive()) {
            return;
        }
        // The height is 9/16 of the screen width, multiplied before dividing in integer math. A
        // width of 1080 gives 9720 / 16 = 607.
        fragment.videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        fragment.videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragment.videoHeight);
        // Uses the fragment's margin value for both the top and bottom margins.
        fragment.videoParams.setMargins(0, fragment.margin, 0, fragment.margin);
        FlagHolderS flagHolderS = new FlagHolderS();
        flagHolderS.setFlag(false);
        // Posts a FlagHolderS with flag false to any Otto subscribers.
        OttoManager.getInstance().post(flagHolderS);
        fragment.flVideo.setLayoutParams(fragment.videoParams);
        // The params are applied before leaving full screen, so the video returns to its 16:9
        // inline size.
        fragment.videoController.exitFullScreen();
        fragment.ivNext.setVisibility(View.GONE);
        fragment.flConnectForeign.setVisibility(View.VISIBLE);
        fragment.btnRecord.setVisibility(View.GONE);
        fragment.llContainer.setVisibility(View.GONE);
        fragment.rlRecord.setVisibility(View.GONE);
        // The connection starts only after all the layout and visibility changes above.
        LearnAIQuestionKnowledgeVideoFragment.startConnect(fragment);
    }
}
