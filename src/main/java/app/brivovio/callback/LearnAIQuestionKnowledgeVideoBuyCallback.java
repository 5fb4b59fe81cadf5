/*
 * Handles the buy-small-course dialog for the knowledge-video fragment. Buying and closing both
 * return the fragment to its ready state, clear inClass, post an inactive status and re-enable the
 * video's full-or-small screen button, each logging a debug event. Buying also reports a button
 * click and asks the host activity to refresh.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoBrivoVioFragment;

import app.util.BuySmallCourseDialog;
import app.util.EventTracker;

import java.util.Objects;

public class LearnAIQuestionKnowledgeVideoBuyCallback implements BuySmallCourseDialog.BuySmallCourseListener {
    private final LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeVideoBuyCallback(
        LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onBuy() {
        // Buying is guarded by the fragment's active flag, while closing below is guarded by
        // isActivityAlive.
        if (!fragment.active) {
            return;
        }
        fragment.showReadyState();
        fragment.inClass = false;
        fragment.postActiveStatus(false);
        fragment.videoController.setCanClickFullOrSmallButton(true);
        EventTracker.reportDebug("没有次数后，点击购买按钮，显示自己练习");
        // The refresh after this report throws a NullPointerException when the fragment has no
        // activity, and its cast requires a BaseCountDataBrivoVioDataActivity host.
        EventTracker.reportButtonClick("fteacher_5mcourse_startbuy", "course");
        ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(fragment.getActivity())).onRefresh();
    }

    @Override
    public void close() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.showReadyState();
        fragment.inClass = false;
        fragment.postActiveStatus(false);
        fragment.videoController.setCanClickFullOrSmallButton(true);
        EventTracker.reportDebug("没有次数后，点击close按钮，显示自己练习");
    }
}
