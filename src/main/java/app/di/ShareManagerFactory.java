/*
 * Produces a ShareManager by resolving a ProgressView and a ShareUrlApi from providers and passing
 * them to ClassComponent.provideLearnResultShareManager. The module and providers are stored at
 * construction, and both dependencies are resolved anew in each get().
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ShareUrlApi;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;

public final class ShareManagerFactory implements Factory<ShareManager> {
  public final ClassComponent module;

  /**
   * ProgressViewFactory can supply this type from the same ClassComponent type.
   */
  public final Provider<ProgressView> viewProvider;

  public final Provider<ShareUrlApi> apiProvider;

  public ShareManagerFactory(ClassComponent module, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShareManager get() {
    return proxyProvide(module, viewProvider, apiProvider);
  }

  public static ShareManagerFactory create(ClassComponent module, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> apiProvider) {
    return new ShareManagerFactory(module, viewProvider, apiProvider);
  }

  /** Proxies {@link ClassComponent#provideShareManager(ProgressView, ShareUrlApi)}. */
  public static ShareManager proxyProvide(ClassComponent instance, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> apiProvider) {
    // Java evaluates the arguments left to right, so the view is resolved before the api.
    return provide(instance, viewProvider.get(), apiProvider.get());
  }

  public static ShareManager provide(ClassComponent instance, ProgressView view, ShareUrlApi api) {
    // Only the manager returned by the component is null-checked, not the view or api passed in.
    return Preconditions.checkNotNull(instance.provideLearnResultShareManager(view, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
