/*
 * Dagger module keyed on one CodeView: it hands back that view, the EMChatUserManager from
 * getInstance and a new FriendApi, then combines all three into a FriendPresenter exposed as
 * ImageResultView.
 */
package app.di;

import dagger.Provides;

import app.api.FriendApi;
import app.config.EMChatUserManager;
import app.presenter.ImageResultView;
import app.presenter2.FriendPresenter;
import app.ui.contract.CodeView;

@dagger.Module
public class DataModule {

    public CodeView dataSource;

    public DataModule(CodeView dataSource) {
        this.dataSource = dataSource;
    }

    @Provides
    public EMChatUserManager provideRepo() {
        // Goes through getInstance instead of constructing, so each request gets whatever instance
        // that accessor returns.
        return EMChatUserManager.getInstance();
    }

    @Provides
    public FriendApi provideValidator() {
        return new FriendApi();
    }

    @Provides
    public CodeView provideSource() {
        return dataSource;
    }

    @Provides
    public ImageResultView provideService(CodeView dataSource, FriendApi friendApi, EMChatUserManager repo) {
        return new FriendPresenter(dataSource, friendApi, repo);
    }

}
