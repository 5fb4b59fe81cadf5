/*
 * Builds a ShareManager for a Dagger graph from SemesterModule.provideCombiner, feeding it a
 * ProgressView and a ShareUrlApi fetched from providers. Both providers are asked on each get(),
 * view first and api second. A null ShareManager is turned into a NullPointerException.
 */
package app.di;

import app.api.ShareUrlApi;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SemesterShareManagerFactory implements Factory<ShareManager> {
  public final SemesterModule module;
  /**
   * The constructor stores these lazy inputs as given and calls neither.
   */
  public final Provider<ProgressView> viewProvider;
  public final Provider<ShareUrlApi> apiProvider;
  
  public SemesterShareManagerFactory(SemesterModule module, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> apiProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }
  
  @Override
  public ShareManager get() {
    return provide(module, viewProvider, apiProvider);
  }
  
  public static SemesterShareManagerFactory create(SemesterModule module, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> apiProvider) {
    return new SemesterShareManagerFactory(module, viewProvider, apiProvider);
  }
  
  public static ShareManager provide(SemesterModule instance, Provider<ProgressView> viewProvider, Provider<ShareUrlApi> apiProvider) {
    return checkedProvide(instance, viewProvider.get(), apiProvider.get());
  }
  
  public static ShareManager checkedProvide(SemesterModule instance, ProgressView view, ShareUrlApi api) {
    // Both arguments reach provideCombiner unchecked; only its result is null-checked.
    return Preconditions.checkNotNull(instance.provideCombiner(view, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
