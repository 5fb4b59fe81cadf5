/*
 * Presenter for the rank page's share and award flow: it requests the limited claim, posts a share
 * record, and loads today's score rank through an Rx observable. The share and rank requests
 * return silently when StudentApplication reports no network. The loading dialog appears only once
 * a request will go out. Rx subscriptions are collected so that onExchangeCancel can drop them
 * together.
 */
package app.presenter2;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.RankLimitApi;
import app.core.speech.BasePresenter;
import app.presenter.ExchangeCallback;
import app.ui.contract.ClaimRecordView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ClaimBoxPresenter extends BasePresenter implements ExchangeCallback{
    public ClaimRecordView view;
    public RankLimitApi model;
    /**
     * Holds the rank subscriptions. clear() unsubscribes them but leaves the composite usable for
     * later requests.
     */
    public CompositeSubscription subscriptions;

    public ClaimBoxPresenter(ClaimRecordView view, RankLimitApi model) {
        this.view = view;
        this.model = model;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void limitClaimResult(String source) {
        // The claim code comes from a string resource through getString2, and the source tag rides
        // along in the callback.
        model.limitClaimResultByCode(getString2(R.string.u1_once_day), new ClaimBoxCallback(this, source));
    }

    @Override
    public void onExchangeData(String title, String description, String image, String shareUrl,String link, String userLearnData, String deviceId, int type) {
        boolean networkAvailability = StudentApplication.checkNetwork();
        if (!networkAvailability) {
            return;
        }
        view.showLoadingDialog("");
        model.shareRankLevel2(title, description, image, shareUrl,link, userLearnData, deviceId, type, new RankShareCallback(this));
    }

    @Override
    public void onExchangeDone() {
        boolean networkAvailability = StudentApplication.checkNetwork();
        if (!networkAvailability) {
            return;
        }
        view.showLoadingDialog("");
        // ioTransformer from the base class applies the threading. The subscription is kept so
        // that onExchangeCancel can cancel it.
        Subscription s = model.getScoreTodayRank3()
                .compose(ioTransformer())
                .subscribe(new ProgressStringSubscriber(this));
        if (subscriptions != null) {
            subscriptions.add(s);
        }
    }

    @Override
    public void onExchangeCancel() {
        if(subscriptions != null){
            subscriptions.clear();
        }
    }
}
