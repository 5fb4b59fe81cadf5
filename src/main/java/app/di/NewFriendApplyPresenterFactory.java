package app.di;

import app.api.FriendApi;
import app.presenter.PlayStartCallback;
import app.ui.contract.RelationListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewFriendApplyPresenterFactory implements Factory<PlayStartCallback> {
  public final NewFriendApplyModule module;
  public final Provider<RelationListView> viewProvider;
  public final Provider<FriendApi> modelProvider;

  public NewFriendApplyPresenterFactory(NewFriendApplyModule module, Provider<RelationListView> viewProvider, Provider<FriendApi> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlayStartCallback get() {
    return provideChecked(module, viewProvider.get(), modelProvider.get());
  }

  public static NewFriendApplyPresenterFactory create(NewFriendApplyModule module, Provider<RelationListView> viewProvider, Provider<FriendApi> modelProvider) {
    return new NewFriendApplyPresenterFactory(module, viewProvider, modelProvider);
  }

  public static PlayStartCallback provideChecked(NewFriendApplyModule instance, RelationListView view, FriendApi model) {
    return Preconditions.checkNotNull(instance.providePresenter(view, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
