/*
 * Feeds the learning result rank request into the rank presenter's view. Each item supplies
 * today's and the total rank lists, completion hides the loading dialog, and an error is reported
 * and logged.
 */
package app.presenter2;

import com.alvodex.stu.model.LearnResultRankEntity;

import app.util.EventTracker;
import rx.Observer;

public class LearnRankObserver implements Observer<LearnResultRankEntity> {
    public final LearnRankPresenter view;

    public LearnRankObserver(LearnRankPresenter view) {
        this.view = view;
    }


    @Override
    public void onNext(LearnResultRankEntity learnResultRankEntity) {
        String rankList = learnResultRankEntity.getTodayRankList();
        String totalRankList = learnResultRankEntity.getTotalRankList();
        view.view.showTextPair(rankList,totalRankList);
    }

    @Override
    public void onCompleted() {
        view.view.hideLoadingDialog();
    }

    /**
     * Under the Observer contract onCompleted does not follow onError, so this path does not hide
     * the loading dialog itself.
     */
    @Override
    public void onError(Throwable e) {
        view.view.onError2(e);
        EventTracker.reportDebug("自主学习 结果页面获取今日排行和总排行失败");
    }
}
