/*
 * Dagger factory that builds a ShareManager through RepositoryModule. get() resolves a
 * ProgressView and a ShareUrlApi from providers and passes them to the module's provideXc, which
 * must not return null. The static methods allow creation without a factory instance.
 */
package app.di;

import app.api.ShareUrlApi;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareManagerFactory implements Factory<ShareManager> {
  public final RepositoryModule module;

  /**
   * The providers are held unresolved until get() runs.
   */
  public final Provider<ProgressView> progressViewProvider;

  public final Provider<ShareUrlApi> shareUrlApiProvider;

  public ProvideShareManagerFactory(RepositoryModule module, Provider<ProgressView> progressViewProvider,
      Provider<ShareUrlApi> shareUrlApiProvider) {
    this.module = module;
    this.progressViewProvider = progressViewProvider;
    this.shareUrlApiProvider = shareUrlApiProvider;
  }

  @Override
  public ShareManager get() {
    return provideInstance(module, progressViewProvider, shareUrlApiProvider);
  }

  /**
   * The ProgressView provider runs before the ShareUrlApi provider because of left-to-right
   * argument evaluation. Each call reruns provideXc.
   */
  public static ShareManager provideInstance(RepositoryModule module,
      Provider<ProgressView> progressViewProvider, Provider<ShareUrlApi> shareUrlApiProvider) {
    return proxyProvideShareManager(module, progressViewProvider.get(), shareUrlApiProvider.get());
  }

  public static ProvideShareManagerFactory create(RepositoryModule module,
      Provider<ProgressView> progressViewProvider, Provider<ShareUrlApi> shareUrlApiProvider) {
    return new ProvideShareManagerFactory(module, progressViewProvider, shareUrlApiProvider);
  }

  /**
   * Proxies {@link RepositoryModule#provideShareManager(ProgressView, ShareUrlApi)}.
   */
  public static ShareManager proxyProvideShareManager(RepositoryModule instance,
      ProgressView progressView,
      ShareUrlApi shareUrlApi) {
    // Throws a NullPointerException with the message below if provideXc returns null.
    return Preconditions.checkNotNull(
        instance.provideXc(progressView, shareUrlApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
