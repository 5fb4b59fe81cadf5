/*
 * Handles the two buttons of the purchase dialog shown on a LearnAIQuestionKnowledgeFragment. Both
 * paths restore the fragment's next-step controls, clear its connectPending flag and call
 * showNextButton. Only onBuy also reports a tracking event and opens BuyIntelligentCourseActivity
 * with the advanced-knowledge purchase URL. Each callback first checks isActivityAlive, so no
 * views are touched after the host is gone.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.util.BuySmallCourseDialog;
import app.util.EventTracker;

public class BuyIntelligentCourseListener implements BuySmallCourseDialog.BuySmallCourseListener {
    public final LearnAIQuestionKnowledgeFragment fragment;

    public BuyIntelligentCourseListener(LearnAIQuestionKnowledgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBuy() {

        if (!fragment.isActivityAlive()) {
            return;
        }
        // In the teacher-recommended flow, the self-practice label is hidden when the host reports
        // isGoToPracticeStillNoStudy and shown otherwise. The cast assumes the fragment sits in a
        // CourseLearnActivity.
        if (fragment.isRecommendedByTeacher()) {
            boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) fragment.getActivity()).isGoToPracticeStillNoStudy();
            fragment.tvSelfPractice.setVisibility(isGoToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            fragment.showIvNext(null);
        }
        fragment.connectPending = false;
        EventTracker.reportDebug("没有次数后，点击购买按钮，显示下一页按钮");
        fragment.showNextButton();
        EventTracker.reportCriticalPath("fteacher_5mcourse_startbuy", "course");
        // Request code 103 is passed to start2 together with the purchase URL taken from KeyMaps.
        BuyIntelligentCourseActivity.start2(fragment.activity, 103, KeyMaps.HtmlUrlToBuy.ADVANCED_KNOWLEDGE());
    }

    @Override
    public void close() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        if (fragment.isRecommendedByTeacher()) {
            boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) fragment.getActivity()).isGoToPracticeStillNoStudy();
            fragment.tvSelfPractice.setVisibility(isGoToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            fragment.showIvNext(null);
        }
        fragment.connectPending = false;
        EventTracker.reportDebug("没有次数后，点击close按钮，显示下一页按钮");
        fragment.showNextButton();
    }
}
