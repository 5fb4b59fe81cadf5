/*
 * Handles the open-notification sheet for the knowledge-video fragment. Confirming runs the
 * notification permission check against the fragment's activity. Dismissing, while the fragment is
 * active, resizes the video frame, posts a FlagHolderS with its flag set to false and leaves full
 * screen. It then marks the fragment active, shows flConnectForeign, hides the record controls and
 * starts the course.
 */
package app.brivovio.callback;

import android.view.View;
import android.widget.RelativeLayout;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoBrivoVioFragment;

import app.event.FlagHolderS;
import app.util.NotificationPermissionChecker;
import app.util.OpenNotificationSheet;

public class LearnAIQuestionKnowledgeVideoDismissListener implements OpenNotificationSheet.SheetListener {
    private final LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeVideoDismissListener(
        LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        NotificationPermissionChecker.instance.check(fragment.activity);
    }

    @Override
    public void onDismiss() {
        if (!fragment.active) {
            return;
        }
        // Height is full screen width at 16:9 with integer division; a width of 1080 gives 1080 *
        // 9 / 16 = 607.
        fragment.videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        fragment.videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, fragment.videoHeight);
        // The fragment's margin is applied to the top and bottom only.
        fragment.videoParams.setMargins(0, fragment.margin, 0, fragment.margin);
        FlagHolderS holder = new FlagHolderS();
        holder.setFlag(false);
        OttoManager.getInstance().post(holder);
        fragment.flVideo.setLayoutParams(fragment.videoParams);
        fragment.videoController.exitFullScreen();
        fragment.postActiveStatus(true);
        fragment.flConnectForeign.setVisibility(View.VISIBLE);
        fragment.btnRecord.setVisibility(View.GONE);
        fragment.llContainer.setVisibility(View.GONE);
        fragment.rlRecord.setVisibility(View.GONE);
        // The course starts only after the layout and visibility changes above are in place.
        fragment.startCourse();
    }
}
