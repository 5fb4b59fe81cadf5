/*
 * Handles the buy and close choices of the small-course purchase dialog in
 * LearnOpenQuestionFragment. Both choices restore the same state: they show the self-practice text
 * or the next arrow, leave the connecting-teacher state, hide the content, re-enable the video's
 * full/small button and reload the learn modules. onBuy also records a critical-path event and
 * then opens BuyIntelligentCourseActivity with code 103 and the advanced-knowledge URL.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;
import com.alvodex.stu.utils.config.KeyMaps;

import app.util.BuySmallCourseDialog;
import app.util.EventTracker;

public class OpenQuestionActionListener implements BuySmallCourseDialog.BuySmallCourseListener {
    public final LearnOpenQuestionFragment fragment;

    public OpenQuestionActionListener(LearnOpenQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBuy() {
        // When the host activity is no longer alive, no view or flag is touched.
        if (!fragment.isActivityAlive()) return;
        // In self-study mode the host must be a CourseLearnActivity; the self-practice text is
        // hidden when practice is still not studied and shown otherwise. Other modes call
        // showIvNext(null) instead.
        if (fragment.isCourseLearnSelfStudy()) {
            boolean stillNoStudy = ((CourseLearnActivity) fragment.getActivity()).isGoToPracticeStillNoStudy();
            fragment.tvSelfPractice.setVisibility(stillNoStudy ? View.GONE : (View.VISIBLE));
        } else fragment.showIvNext(null);
        fragment.isConnectingTeacher = false;
        fragment.setContentVisible(false);
        fragment.videoController.setCanClickFullOrSmallButton(true);
        EventTracker.reportDebug("没有次数后，点击购买按钮，显示下一页按钮");
        fragment.loadLearnModules();
        EventTracker.reportCriticalPath("fteacher_5mcourse_startbuy", "course");
        // This comes after all local state is reset, so the fragment is already out of the
        // connecting state when the purchase screen opens.
        BuyIntelligentCourseActivity.start2(fragment.activity, 103, KeyMaps.HtmlUrlToBuy.ADVANCED_KNOWLEDGE());
    }

    @Override
    public void close() {
        // Same steps as onBuy, without the critical-path event and the purchase screen.
        if (!fragment.isActivityAlive()) return;
        if (fragment.isCourseLearnSelfStudy()) {
            boolean stillNoStudy = ((CourseLearnActivity) fragment.getActivity()).isGoToPracticeStillNoStudy();
            fragment.tvSelfPractice.setVisibility(stillNoStudy ? View.GONE : (View.VISIBLE));
        } else fragment.showIvNext(null);
        fragment.isConnectingTeacher = false;
        fragment.setContentVisible(false);
        fragment.videoController.setCanClickFullOrSmallButton(true);
        EventTracker.reportDebug("没有次数后，点击close按钮，显示下一页按钮");
        fragment.loadLearnModules();
    }
}
