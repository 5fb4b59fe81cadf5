/*
 * Supplies a ProgressView from SemesterModule.provideMerger(), calling it again on every get().
 * Its result can feed the Provider<ProgressView> that SemesterShareManagerFactory takes, and a
 * null return throws NullPointerException.
 */
package app.di;

import app.ui.contract.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SemesterProgressViewFactory implements Factory<ProgressView> {
  public final SemesterModule module;
  
  public SemesterProgressViewFactory(SemesterModule module) {
    this.module = module;
  }
  
  @Override
  public ProgressView get() {
    return provide(module);
  }
  
  public static SemesterProgressViewFactory create(SemesterModule module) {
    return new SemesterProgressViewFactory(module);
  }
  
  /**
   * Lets callers get the value straight from a module without building a factory.
   */
  public static ProgressView provide(SemesterModule instance) {
    return checkedProvide(instance);
  }
  
  public static ProgressView checkedProvide(SemesterModule instance) {
    return Preconditions.checkNotNull(instance.provideMerger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
