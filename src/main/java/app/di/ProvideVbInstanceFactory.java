/*
 * Dagger Factory for PlayStartCallback from PlayModule.providePlayStartCallback. It holds the
 * module plus providers for RelationListView and FriendApi; get resolves the view first, then the
 * API, passes both to the module and null-checks what comes back.
 */
package app.di;

import javax.inject.Provider;

import app.api.FriendApi;
import app.presenter.PlayStartCallback;
import app.ui.contract.RelationListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVbInstanceFactory implements Factory<PlayStartCallback> {
    /**
     * create is the same as calling the public constructor with these three arguments.
     */
    public static ProvideVbInstanceFactory create(PlayModule module, Provider<RelationListView> relationListViewProvider, Provider<FriendApi> friendApiProvider) {
        return new ProvideVbInstanceFactory(module, relationListViewProvider, friendApiProvider);
    }

    public static PlayStartCallback provideProxy(PlayModule instance, Provider<RelationListView> relationListViewProvider, Provider<FriendApi> friendApiProvider) {
        // Both providers are queried on every call, so whether the callback sees a shared or new
        // view and API depends only on those providers.
        return ProvideVbInstanceFactory.provideChecked(instance, relationListViewProvider.get(), friendApiProvider.get());
    }

    public static PlayStartCallback provideChecked(PlayModule instance, RelationListView relationListView, FriendApi friendApi) {
        // A null from providePlayStartCallback throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providePlayStartCallback(relationListView, friendApi), "Cannot return null from a non-@Nullable @Provides method");
    }

    public final PlayModule module;
    public final Provider<RelationListView> relationListViewProvider;
    public final Provider<FriendApi> friendApiProvider;

    public ProvideVbInstanceFactory(PlayModule module, Provider<RelationListView> relationListViewProvider, Provider<FriendApi> friendApiProvider) {
        this.module = module;
        this.relationListViewProvider = relationListViewProvider;
        this.friendApiProvider = friendApiProvider;
    }

    @Override
    public PlayStartCallback get() {
        return provideProxy(module, relationListViewProvider, friendApiProvider);
    }
}
