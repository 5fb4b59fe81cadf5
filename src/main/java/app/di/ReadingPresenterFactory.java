/*
 * Creates ReadingPresenter objects for a Dagger graph by taking a ClozeView from a provider at
 * call time and passing it to ClozeModule.providePresenter, which builds a new TestClozePresenter
 * around it. Each get() therefore yields a separate presenter, and a null result is turned into
 * NullPointerException.
 */
package app.di;

import app.presenter.ReadingPresenter;
import app.ui.contract.ClozeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReadingPresenterFactory implements Factory<ReadingPresenter> {
  public final ClozeModule module;
  /**
   * Kept as a provider so the view is requested only when a presenter is made.
   */
  public final Provider<ClozeView> viewProvider;
  
  public ReadingPresenterFactory(ClozeModule module, Provider<ClozeView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }
  
  @Override
  public ReadingPresenter get() {
    return provide(module, viewProvider);
  }
  
  public static ReadingPresenterFactory create(ClozeModule module, Provider<ClozeView> viewProvider) {
    return new ReadingPresenterFactory(module, viewProvider);
  }
  
  public static ReadingPresenter provide(ClozeModule instance, Provider<ClozeView> viewProvider) {
    return checkedProvide(instance, viewProvider.get());
  }
  
  public static ReadingPresenter checkedProvide(ClozeModule instance, ClozeView view) {
    return Preconditions.checkNotNull(instance.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
