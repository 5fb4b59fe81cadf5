package app.di;

import app.api.FriendApi;
import app.presenter.PlayStartCallback;
import app.presenter2.LeactivePresenter;
import app.ui.contract.RelationListView;
import dagger.Module;
import dagger.Provides;

@Module
public class PlayModule {
    public RelationListView view;

    public PlayModule(RelationListView view) {
        this.view = view;
    }

    @Provides
    public PlayStartCallback providePlayStartCallback(RelationListView p0, FriendApi p1) {
        return new LeactivePresenter(p0, p1);
    }

    @Provides
    public RelationListView provideRelationListView() {
        return view;
    }

    @Provides
    public FriendApi provideFriendApi() {
        return new FriendApi();
    }
}
