/*
 * Dagger module built around one AchievementView, which it binds under two types. It creates the
 * UserProfileService and ShareUrlApi, and assembles an AchievementPresenter as ResultCallback and
 * a ShareTrackPresenter as ShareManager from those bindings.
 */
package app.di;

import dagger.Provides;

import app.api.ShareUrlApi;
import app.api.UserProfileService;
import app.presenter.ResultCallback;
import app.presenter.ShareManager;
import app.presenter2.AchievementPresenter;
import app.presenter2.ShareTrackPresenter;
import app.ui.contract.AchievementView;
import app.ui.contract.ProgressView;

@dagger.Module
public class RepositoryModule3 {
    public AchievementView repository;


    public RepositoryModule3(AchievementView repository) {
        this.repository = repository;
    }

    @Provides
    public ResultCallback provideResultCallback(AchievementView achievementView, UserProfileService avatarRepository) {
        return new AchievementPresenter(achievementView, avatarRepository);
    }

    /**
     * Unscoped, so two injections of UserProfileService get two separate instances.
     */
    @Provides
    public UserProfileService provideUserProfileService() {
        return new UserProfileService();
    }

    @Provides
    public ShareUrlApi provideShareUrlApi() {
        return new ShareUrlApi();
    }

    @Provides
    public AchievementView provideAchievementView() {
        return repository;
    }

    // The achievement view also serves as the progress view.
    @Provides
    public ProgressView provideProgressView() {
        return repository;
    }

    /**
     * The ProgressView argument resolves through provideProgressView, so the presenter receives
     * the same object that provideAchievementView returns.
     */
    @Provides
    public ShareManager provideShareManager(ProgressView progressView, ShareUrlApi shareUrlApi) {
        return new ShareTrackPresenter(progressView, shareUrlApi);
    }

}
