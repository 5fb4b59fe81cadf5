package app.di;

import app.api.ShareUrlApi;
import app.api.UserProfileService;
import app.presenter.ShareManager;
import app.presenter2.ShareTrackPresenter;
import app.presenter.TaskCallback;
import app.presenter2.RankPresenter;
import app.ui.contract.ScoreClaimView;
import dagger.Module;
import dagger.Provides;

@Module
public class RankListModule {
    public ScoreClaimView view;

    public RankListModule(ScoreClaimView view) {
        this.view = view;
    }

    @Provides
    public ScoreClaimView provideTaskStore() {
        return view;
    }

    @Provides
    public UserProfileService provideUserProfileService() {
        return new UserProfileService();
    }

    @Provides
    public TaskCallback provideTaskCallback(ScoreClaimView p0, UserProfileService p1) {
        return new RankPresenter(p0, p1);
    }

    @Provides
    public ShareUrlApi provideShareUrlApi() {
        return new ShareUrlApi();
    }

    @Provides
    public ShareManager provideShareManager(ScoreClaimView p0, ShareUrlApi p1) {
        return new ShareTrackPresenter(p0, p1);
    }
}
