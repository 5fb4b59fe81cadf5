/*
 * Exposes RetryModule.provideRetryView as a Factory of RetryView, the type ViewModelFactory takes
 * through a Provider. Each get delegates through provideInstance and proxyProvide to the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.RetryView;

public final class ViewConfigFactory implements Factory<RetryView> {
  public final RetryModule viewSource;

  public ViewConfigFactory(RetryModule viewSource) {
    this.viewSource = viewSource;
  }

  @Override
  public RetryView get() {
    return provideInstance(viewSource);
  }

  public static RetryView provideInstance(RetryModule viewSource) {
    return proxyProvide(viewSource);
  }

  public static ViewConfigFactory create(RetryModule viewSource) {
    return new ViewConfigFactory(viewSource);
  }

  /**
   * A null view from the module raises NullPointerException with the message below.
   */
  public static RetryView proxyProvide(RetryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
