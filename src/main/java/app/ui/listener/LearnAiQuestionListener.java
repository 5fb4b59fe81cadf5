/*
 * Handles the two outcomes of the buy-small-course dialog for the knowledge video fragment. Both
 * onBuy and close return the fragment to self-practice mode: they clear the session and
 * teacher-waiting flags, re-enable the video's full/small button and refresh the self-practice
 * view. onBuy then also logs the start of the purchase and opens the purchase screen.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.util.BuySmallCourseDialog;
import app.util.EventTracker;

public class LearnAiQuestionListener implements BuySmallCourseDialog.BuySmallCourseListener {
    public final LearnAIQuestionKnowledgeVideoFragment fragment;

    public LearnAiQuestionListener(LearnAIQuestionKnowledgeVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBuy() {
        // Returns early when the host activity is gone, so nothing below touches views or starts
        // an activity.
        if (!fragment.isActivityAlive()) {
            return;
        }
        // Inside course learning, the self-practice label is hidden when the activity reports that
        // practice is still not studied; elsewhere the next arrow is shown instead.
        if (fragment.isInCourseLearn()) {
            boolean stillNoStudy = ((CourseLearnActivity) fragment.getActivity()).isGoToPracticeStillNoStudy();
            fragment. tvSelfPractice.setVisibility(stillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            fragment.showIvNext(null);
        }
        LearnAIQuestionKnowledgeVideoFragment.setInSession(fragment, false);
        fragment.waitingTeacher = false;
        fragment.videoController.setCanClickFullOrSmallButton(true);
        EventTracker.reportDebug("没有次数后，点击购买按钮，显示自己练习");
        fragment.updateSelfPracticeView();
        EventTracker.reportCriticalPath("fteacher_5mcourse_startbuy","course");
        // Starts the purchase page from the fragment's activity with request code 103 and the
        // advanced knowledge buy URL.
        BuyIntelligentCourseActivity.start2(fragment.activity, 103, KeyMaps.HtmlUrlToBuy.ADVANCED_KNOWLEDGE());
    }

    @Override
    public void close() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        if (fragment.isInCourseLearn()) {
            boolean stillNoStudy = ((CourseLearnActivity) fragment.getActivity()).isGoToPracticeStillNoStudy();
            fragment. tvSelfPractice.setVisibility(stillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            fragment.showIvNext(null);
        }
        LearnAIQuestionKnowledgeVideoFragment.setInSession(fragment, false);
        fragment.waitingTeacher = false;
        fragment.videoController.setCanClickFullOrSmallButton(true);
        EventTracker.reportDebug("没有次数后，点击close按钮，显示自己练习");
        fragment.updateSelfPracticeView();
    }
}
