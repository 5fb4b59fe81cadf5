/*
 * Handles the two outcomes of the buy-small-course dialog. Both return early if the fragment's
 * activity is gone. Otherwise they show the next-page button, clear the connecting flag and log a
 * debug message. Buying also reports a critical-path event and asks the activity to refresh.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeBrivoVioFragment;

import app.util.BuySmallCourseDialog;
import app.util.EventTracker;

import java.util.Objects;

public class LearnAIQuestionKnowledgeOptionListener implements BuySmallCourseDialog.BuySmallCourseListener {
    public final LearnAIQuestionKnowledgeBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeOptionListener(LearnAIQuestionKnowledgeBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBuy() {
        // Checked first because the later requireNonNull on getActivity() throws once the fragment
        // is detached.
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.showNextButton();
        fragment.connecting = false;
        EventTracker.reportDebug("没有次数后，点击购买按钮，显示下一页按钮");
        EventTracker.reportCriticalPath("fteacher_5mcourse_startbuy", "course");
        ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(fragment.getActivity())).onRefresh();
    }

    @Override
    public void close() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.showNextButton();
        fragment.connecting = false;
        EventTracker.reportDebug("没有次数后，点击close按钮，显示下一页按钮");
    }
}
