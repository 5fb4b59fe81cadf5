package app.main.core.di;

import app.api.MemberOrderApi;
import app.di.StoreModule;
import app.presenter.ProductCallback;
import app.ui.contract.MemberPayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductCallbackFactory implements Factory<ProductCallback> {
  public final StoreModule module;
  public final Provider<MemberPayView> p0Provider;
  public final Provider<MemberOrderApi> p1Provider;

  public ProductCallbackFactory(StoreModule module, Provider<MemberPayView> p0Provider, Provider<MemberOrderApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ProductCallback get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static ProductCallbackFactory create(StoreModule module, Provider<MemberPayView> p0Provider, Provider<MemberOrderApi> p1Provider) {
    return new ProductCallbackFactory(module, p0Provider, p1Provider);
  }

  public static ProductCallback checkedProvide(StoreModule instance, MemberPayView p0, MemberOrderApi p1) {
    return Preconditions.checkNotNull(instance.provideRepository(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
