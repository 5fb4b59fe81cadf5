package app.di;

import app.api.FriendApi;
import app.config.EMChatUserManager;
import app.presenter.ImageResultView;
import app.ui.contract.CodeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideImageResultViewFactory implements Factory<ImageResultView> {
  public final DataModule module;
  public final Provider<CodeView> p0Provider;
  public final Provider<FriendApi> p1Provider;
  public final Provider<EMChatUserManager> p2Provider;

  public ProvideImageResultViewFactory(DataModule module, Provider<CodeView> p0Provider, Provider<FriendApi> p1Provider, Provider<EMChatUserManager> p2Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
    this.p2Provider = p2Provider;
  }

  @Override
  public ImageResultView get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get(), p2Provider.get());
  }

  public static ProvideImageResultViewFactory create(DataModule module, Provider<CodeView> p0Provider, Provider<FriendApi> p1Provider, Provider<EMChatUserManager> p2Provider) {
    return new ProvideImageResultViewFactory(module, p0Provider, p1Provider, p2Provider);
  }

  public static ImageResultView provideChecked(DataModule instance, CodeView p0, FriendApi p1, EMChatUserManager p2) {
    return Preconditions.checkNotNull(instance.provideService(p0, p1, p2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
