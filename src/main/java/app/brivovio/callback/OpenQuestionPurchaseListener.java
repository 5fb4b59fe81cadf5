/*
 * Handles the two outcomes of the buy-small-course dialog on the open question screen. Both onBuy
 * and close return early if the activity is gone. Otherwise each posts an inactive status, clears
 * connecting, hides the content and re-enables the video's full/small toggle. onBuy also reports a
 * purchase-start event and asks the host activity to refresh.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;

import app.util.BuySmallCourseDialog;
import app.util.EventTracker;

import java.util.Objects;

/**
 * Listener for BuySmallCourseDialog actions in open question fragment.
 */
public class OpenQuestionPurchaseListener implements BuySmallCourseDialog.BuySmallCourseListener {
    public final LearnOpenQuestionBrivoVioFragment fragment;

    public OpenQuestionPurchaseListener(LearnOpenQuestionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBuy() {
        if (!fragment.isActivityAlive()) return;
        fragment.postActiveStatus(false);
        fragment.connecting = false;
        fragment.setContentVisibility(false);
        fragment.videoController.setCanClickFullOrSmallButton(true);
        EventTracker.reportDebug("没有次数后，点击购买按钮，显示下一页按钮");
        // This critical-path event is sent only from onBuy. Next the activity is required non-null
        // and cast to BaseCountDataBrivoVioDataActivity, so a null activity throws
        // NullPointerException here.
        EventTracker.reportCriticalPath("fteacher_5mcourse_startbuy", "course");
        ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(fragment.getActivity())).onRefresh();
    }

    @Override
    public void close() {
        if (!fragment.isActivityAlive()) return;
        fragment.postActiveStatus(false);
        fragment.connecting = false;
        fragment.setContentVisibility(false);
        fragment.videoController.setCanClickFullOrSmallButton(true);
        EventTracker.reportDebug("没有次数后，点击close按钮，显示下一页按钮");
    }
}
