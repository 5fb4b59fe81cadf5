package app.student.base.module;

import app.api.RankLimitApi;
import app.api.ShareUrlApi;
import app.presenter.ExchangeCallback;
import app.presenter.ShareManager;
import app.presenter2.ClaimBoxPresenter;
import app.presenter2.ShareTrackPresenter;
import app.ui.contract.ClaimRecordView;
import dagger.Module;
import dagger.Provides;

@Module
public class RankDataModule {
    public ClaimRecordView view;

    public RankDataModule(ClaimRecordView view) {
        this.view = view;
    }

    @Provides
    public ClaimRecordView provideClaimRecordView() {
        return view;
    }

    @Provides
    public RankLimitApi provideRankLimitApi() {
        return new RankLimitApi();
    }

    @Provides
    public ExchangeCallback providePresenter(ClaimRecordView view, RankLimitApi api) {
        return new ClaimBoxPresenter(view, api);
    }

    @Provides
    public ShareManager provideShareManager(ClaimRecordView view, ShareUrlApi api) {
        return new ShareTrackPresenter(view, api);
    }
}
