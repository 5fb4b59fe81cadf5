/*
 * Builds a ShareManager for a Dagger graph by pulling a ProgressView and a ShareUrlApi from their
 * providers and passing both to AppModule.provideMerger. Both dependencies are fetched afresh on
 * each get(), view first and api second, and a null result is rejected with NullPointerException.
 */
package app.di;

import app.api.ShareUrlApi;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppShareManagerFactory implements Factory<ShareManager> {
  public final AppModule module;
  /**
   * Nothing is requested from these sources until get() or provide() runs.
   */
  public final Provider<ProgressView> viewProvider;
  public final Provider<ShareUrlApi> apiProvider;
  
  public AppShareManagerFactory(AppModule module, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }
  
  @Override
  public ShareManager get() {
    return provide(module, viewProvider, apiProvider);
  }
  
  public static AppShareManagerFactory create(AppModule module, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> apiProvider) {
    return new AppShareManagerFactory(module, viewProvider, apiProvider);
  }
  
  public static ShareManager provide(AppModule instance, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> apiProvider) {
    // Java evaluates arguments left to right, so the view provider is called before the api
    // provider.
    return checkedProvide(instance, viewProvider.get(), apiProvider.get());
  }
  
  public static ShareManager checkedProvide(AppModule instance, ProgressView view, ShareUrlApi api) {
    return Preconditions.checkNotNull(instance.provideMerger(view, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
