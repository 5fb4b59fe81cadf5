/*
 * Supplies an AwardDisplayView to a Dagger graph by calling SemesterModule.provideSource() on
 * every get() without caching the result. A null return is rejected with a NullPointerException
 * whose message names the non-@Nullable @Provides rule.
 */
package app.di;

import app.ui.contract.AwardDisplayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SemesterAwardDisplayViewFactory implements Factory<AwardDisplayView> {
  /**
   * Final and read on each call, so it must not be null.
   */
  public final SemesterModule module;
  
  public SemesterAwardDisplayViewFactory(SemesterModule module) {
    this.module = module;
  }
  
  @Override
  public AwardDisplayView get() {
    return provide(module);
  }
  
  public static SemesterAwardDisplayViewFactory create(SemesterModule module) {
    return new SemesterAwardDisplayViewFactory(module);
  }
  
  public static AwardDisplayView provide(SemesterModule instance) {
    return checkedProvide(instance);
  }
  
  public static AwardDisplayView checkedProvide(SemesterModule instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
