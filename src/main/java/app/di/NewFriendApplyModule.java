package app.di;

import app.api.FriendApi;
import app.presenter.PlayStartCallback;
import app.presenter2.LeactivePresenter;
import app.ui.contract.RelationListView;
import dagger.Module;
import dagger.Provides;

@Module
public class NewFriendApplyModule {
    public RelationListView view;

    public NewFriendApplyModule(RelationListView view) {
        this.view = view;
    }

    @Provides
    public RelationListView provideView() {
        return view;
    }

    @Provides
    public FriendApi provideFriendApi() {
        return new FriendApi();
    }

    @Provides
    public PlayStartCallback providePresenter(RelationListView view, FriendApi model) {
        return new LeactivePresenter(view, model);
    }
}
