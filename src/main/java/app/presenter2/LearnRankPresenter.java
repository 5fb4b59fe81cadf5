/*
 * Presenter for the learning rank screen: it loads today's and total rank lists together, claims
 * an award and reports a share. Each entry point returns at once, without telling the view, when
 * StudentApplication.checkNetwork fails. The rank load is an Rx subscription held in subscriptions
 * so unsubscribe can cancel it; the other calls use callbacks that write back to view.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.LearnResultRankEntity;

import app.core.speech.BasePresenter;
import app.ui.contract.ClaimDialogView;
import app.presenter.PayShareView;
import app.api.ScoreRankApi;
import app.util.AwardBoxDialog;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class LearnRankPresenter extends BasePresenter implements PayShareView {
    public ClaimDialogView view;
    public CompositeSubscription subscriptions;
    public ScoreRankApi dataSource;

    public LearnRankPresenter(ClaimDialogView view, ScoreRankApi dataSource){
        this.view = view;
        this.dataSource = dataSource;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void directClaimResult(String id) {
        if(!StudentApplication.checkNetwork()){
            return;
        }
        // The id argument becomes the callback's source, which is handed back to the view with the
        // claim dialog.
        dataSource.directClaimResult(new ClaimAwardCallback2(this, id));
    }

    @Override
    public void unsubscribe() {
        if (subscriptions != null){
            subscriptions.clear();
        }
    }

    @Override
    public void loadRankLists() {
        if(!StudentApplication.checkNetwork()){
            return;
        }
        // zip waits for one item from each stream; each stream's error is turned into an empty
        // string, so one failing list still yields an entity with that list set to "" instead of
        // an error.
        Subscription subscription = Observable.zip(
                dataSource.getScoreTodayRank2().onErrorResumeNext(error ->{
                    return Observable.just("");
                }),
                dataSource.getScoreTotalList2().onErrorResumeNext(error -> {
                    return Observable.just("");
                }),
                (todayRank, totalRank)-> {
                    LearnResultRankEntity learnResultRankEntity = new LearnResultRankEntity();
                    learnResultRankEntity.setTodayRankList(todayRank);
                    learnResultRankEntity.setTotalRankList(totalRank);
                    return learnResultRankEntity;
                })
                .compose(ioTransformer())
                .subscribe(new LearnRankObserver(this));

        if(subscriptions != null){
            subscriptions.add(subscription);
        }
    }

    @Override
    public void submitLearnResult(String shareType, String shareIdStr, String type, AwardBoxDialog dialog) {
        if(!StudentApplication.checkNetwork()){
            return;
        }
        // shareType, shareIdStr and type go straight to shareSuccess4, and CountRefreshCallback
        // receives only this presenter.
        dataSource.shareSuccess4(shareType, shareIdStr, type, new CountRefreshCallback(this));
    }
}
