/*
 * Produces a ProductCallback for a Dagger graph by resolving a MemberPayView and a MemberOrderApi
 * from providers and passing them to StoreModule.provideRepository. Resolution happens on every
 * get(), view first and api second. The result must be non-null or NullPointerException is thrown.
 */
package app.di;

import app.api.MemberOrderApi;
import app.presenter.ProductCallback;
import app.ui.contract.MemberPayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreProductCallbackFactory implements Factory<ProductCallback> {
  public final StoreModule module;
  /**
   * Providers rather than values, so each callback is built from whatever they return at call
   * time.
   */
  public final Provider<MemberPayView> viewProvider;
  public final Provider<MemberOrderApi> apiProvider;
  
  public StoreProductCallbackFactory(StoreModule module, Provider<MemberPayView> viewProvider, Provider<MemberOrderApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }
  
  @Override
  public ProductCallback get() {
    return provide(module, viewProvider, apiProvider);
  }
  
  public static StoreProductCallbackFactory create(StoreModule module, Provider<MemberPayView> viewProvider, Provider<MemberOrderApi> apiProvider) {
    return new StoreProductCallbackFactory(module, viewProvider, apiProvider);
  }
  
  public static ProductCallback provide(StoreModule instance, Provider<MemberPayView> viewProvider, Provider<MemberOrderApi> apiProvider) {
    // If either provider throws, provideRepository is never called.
    return checkedProvide(instance, viewProvider.get(), apiProvider.get());
  }
  
  public static ProductCallback checkedProvide(StoreModule instance, MemberPayView view, MemberOrderApi api) {
    return Preconditions.checkNotNull(instance.provideRepository(view, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
