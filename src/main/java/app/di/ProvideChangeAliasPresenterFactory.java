package app.di;

import javax.inject.Provider;

import app.api.FriendApi;
import app.presenter.TitleCallback;
import app.ui.contract.LoadStatusView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideChangeAliasPresenterFactory implements Factory<TitleCallback> {
  public final ChangeAliasModule module;
  public final Provider<LoadStatusView> viewProvider;
  public final Provider<FriendApi> modelProvider;

  public ProvideChangeAliasPresenterFactory(ChangeAliasModule module,
      Provider<LoadStatusView> viewProvider, Provider<FriendApi> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override public TitleCallback get() {
    return provide(module, viewProvider.get(), modelProvider.get());
  }

  public static ProvideChangeAliasPresenterFactory create(ChangeAliasModule module,
      Provider<LoadStatusView> viewProvider, Provider<FriendApi> modelProvider) {
    return new ProvideChangeAliasPresenterFactory(module, viewProvider, modelProvider);
  }

  public static TitleCallback provide(ChangeAliasModule instance, LoadStatusView view, FriendApi model) {
    return Preconditions.checkNotNull(instance.providePresenter(view, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
