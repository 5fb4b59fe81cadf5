package app.di;

import app.api.DerivedHolder;
import app.presenter.LimitCallback;
import app.ui.contract.ClaimAwardView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLimitPresenterFactory implements Factory<LimitCallback> {
  public final AlvoDexModule module;
  public final Provider<ClaimAwardView> p0Provider;
  public final Provider<DerivedHolder> p1Provider;

  public ProvideLimitPresenterFactory(AlvoDexModule module, Provider<ClaimAwardView> p0Provider, Provider<DerivedHolder> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public LimitCallback get() {
    return provide(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideLimitPresenterFactory create(AlvoDexModule module, Provider<ClaimAwardView> p0Provider, Provider<DerivedHolder> p1Provider) {
    return new ProvideLimitPresenterFactory(module, p0Provider, p1Provider);
  }

  public static LimitCallback provide(AlvoDexModule instance, ClaimAwardView p0, DerivedHolder p1) {
    return Preconditions.checkNotNull(instance.provideLimitPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
