package app.di;

import app.api.SignupApi;
import app.presenter.PairView;
import app.ui.contract.ChatView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePairPresenterFactory implements Factory<PairView> {
  public final UpgradeWxAccountModule module;
  public final Provider<ChatView> p0Provider;
  public final Provider<SignupApi> p1Provider;

  public ProvidePairPresenterFactory(UpgradeWxAccountModule module, Provider<ChatView> p0Provider, Provider<SignupApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public PairView get() {
    return provide(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvidePairPresenterFactory create(UpgradeWxAccountModule module, Provider<ChatView> p0Provider, Provider<SignupApi> p1Provider) {
    return new ProvidePairPresenterFactory(module, p0Provider, p1Provider);
  }

  public static PairView provide(UpgradeWxAccountModule instance, ChatView p0, SignupApi p1) {
    return Preconditions.checkNotNull(instance.providePairPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
