/*
 * Dagger module for awards that hands out the AwardView given at construction and a new
 * GoldScoreService per request. It also builds a LimitClaimPresenter from both and offers it as
 * the ReportCallback.
 */
package app.di;

import app.api.GoldScoreService;
import app.presenter.ReportCallback;
import app.presenter2.LimitClaimPresenter;
import app.ui.contract.AwardView;
import dagger.Module;
import dagger.Provides;

@Module
public class AwardModule {
    public AwardView view;

    public AwardModule(AwardView view) {
        this.view = view;
    }

    @Provides
    public AwardView getView() {
        return view;
    }

    @Provides
    public GoldScoreService provideGoldScoreService(){
        return new GoldScoreService();
    }

    @Provides
    public ReportCallback providePresenter(AwardView view,GoldScoreService goldScoreService){
        return new LimitClaimPresenter(view, goldScoreService);
    }
}
