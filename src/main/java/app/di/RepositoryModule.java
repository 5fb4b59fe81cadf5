/*
 * Dagger module around one UserClassView, which it exposes both as UserClassView and as
 * ProgressView, so both bindings yield the same object. It also makes a new ShareUrlApi and builds
 * ClaimPresenter and ShareTrackPresenter from those bindings.
 */
package app.di;

import dagger.Provides;

import app.api.RankLimitApiLite;
import app.api.ShareUrlApi;
import app.presenter.ClaimCallback;
import app.presenter.ShareManager;
import app.presenter2.ClaimPresenter;
import app.presenter2.ShareTrackPresenter;
import app.ui.contract.ProgressView;
import app.ui.contract.UserClassView;

@dagger.Module
public class RepositoryModule {
    public UserClassView repository;

    public RepositoryModule(UserClassView repository) {
        this.repository = repository;
    }

    @Provides
    public UserClassView provideRepository() {
        return repository;
    }

    @Provides
    public ProgressView provideRepositoryRc() {
        // Returning the stored view here means the ProgressView that provideXc receives is the
        // same object provideAc receives as UserClassView.
        return repository;
    }

    @Provides
    public ShareUrlApi provideCache() {
        return new ShareUrlApi();
    }

    @Provides
    public ClaimCallback provideAc(UserClassView userClassView, RankLimitApiLite rankLimitApi) {
        return new ClaimPresenter(userClassView, rankLimitApi);
    }

    @Provides
    public ShareManager provideXc(ProgressView progressView, ShareUrlApi shareUrlApi) {
        return new ShareTrackPresenter(progressView, shareUrlApi);
    }

}
