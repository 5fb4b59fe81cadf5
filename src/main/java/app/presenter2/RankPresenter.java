/*
 * Loads score rankings for a ScoreClaimView and requests a limited claim result. onTaskShow
 * fetches the total list as an Rx observable delivered to ResultListObserver and keeps its
 * subscription in a CompositeSubscription, which onTaskEnd clears. onTaskStart fetches a second
 * list through ListLoadCallback, which is not tracked there. Both loads do nothing when offline,
 * with no tip. The static helpers give the callbacks the view and string lookups.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.api.UserProfileService;
import app.presenter.TaskCallback;
import app.ui.contract.ScoreClaimView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RankPresenter extends BasePresenter implements TaskCallback {

    public ScoreClaimView rankView;
    public UserProfileService rankModel;
    public CompositeSubscription subscriptions;

    public RankPresenter(ScoreClaimView rankView, UserProfileService rankModel) {
        this.rankView = rankView;
        this.rankModel = rankModel;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void onTaskShow() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }

        rankView.showLoadingDialog(getString2(R.string.getting_rank_list));
        // ioTransformer comes from BasePresenter; the subscription is kept so onTaskEnd can
        // unsubscribe it if the screen ends before the result arrives.
        Subscription subscription = rankModel.loadScoreTotalList()
                .compose(ioTransformer())
                .subscribe(new ResultListObserver(this));

        if (subscriptions != null) {
            subscriptions.add(subscription);
        }

    }

    @Override
    public void onTaskStart() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        rankView.showLoadingDialog(getString2(R.string.getting_rank_list));
        // This request is callback based and never added to subscriptions, so onTaskEnd does not
        // cancel it.
        rankModel.loadScoreListKg(new ListLoadCallback(this));
    }

    @Override
    public void onTaskEnd() {
        // clear unsubscribes everything added so far but leaves the composite usable, so a later
        // onTaskShow can add to it again.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void limitClaimResult(String expId) {
        // The first argument is a string resource value, not expId; expId reaches only
        // ShareAwardCallback4.
        rankModel.loadLimitClaimResultById(getString2(R.string.u2_once_day), new ShareAwardCallback4(this, expId));
    }

    static ScoreClaimView getRankView(RankPresenter p) {
        return p.rankView;
    }

    static String getRankText(RankPresenter p, int resId) {
        return p.getString(resId);
    }

    static String getRankLabel(RankPresenter p, int resId) {
        return p.getString(resId);
    }

    static String getRankMessage(RankPresenter p, int resId) {
        return p.getString(resId);
    }
}
