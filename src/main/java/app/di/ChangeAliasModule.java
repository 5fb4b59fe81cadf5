package app.di;

import app.api.FriendApi;
import app.presenter.TitleCallback;
import app.presenter2.AliasPresenter;
import app.ui.contract.LoadStatusView;
import dagger.Module;
import dagger.Provides;

@Module
public class ChangeAliasModule {
    public LoadStatusView view;

    public ChangeAliasModule(LoadStatusView view) {
        this.view = view;
    }

    @Provides
    public LoadStatusView provideLoadStatusView() {
        return view;
    }

    @Provides
    public FriendApi provideFriendApi() {
        return new FriendApi();
    }

    @Provides
    public TitleCallback providePresenter(LoadStatusView view, FriendApi model) {
        return new AliasPresenter(view, model);
    }
}
