/*
 * Hands a Dagger graph the ProgressView returned by AppModule.provideStore(), calling that method
 * again on each get(). A null result throws NullPointerException.
 */
package app.di;

import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppProgressViewFactory implements Factory<ProgressView> {
  public final AppModule module;
  
  public AppProgressViewFactory(AppModule module) {
    this.module = module;
  }
  
  @Override
  public ProgressView get() {
    return provide(module);
  }
  
  public static AppProgressViewFactory create(AppModule module) {
    return new AppProgressViewFactory(module);
  }
  
  public static ProgressView provide(AppModule instance) {
    return checkedProvide(instance);
  }
  
  /**
   * The static path lets callers skip the factory object; a null module fails with
   * NullPointerException on the method call, before the check runs.
   */
  public static ProgressView checkedProvide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
