/*
 * Gives a Dagger graph the ClozeView stored in a ClozeModule by calling getView() on each get().
 * Because getView() returns the constructor argument, a module built with null makes every get()
 * throw NullPointerException.
 */
package app.di;

import app.ui.contract.ClozeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClozeViewFactory implements Factory<ClozeView> {
  public final ClozeModule module;
  
  public ClozeViewFactory(ClozeModule module) {
    this.module = module;
  }
  
  @Override
  public ClozeView get() {
    return provide(module);
  }
  
  public static ClozeViewFactory create(ClozeModule module) {
    return new ClozeViewFactory(module);
  }
  
  public static ClozeView provide(ClozeModule instance) {
    return checkedProvide(instance);
  }
  
  public static ClozeView checkedProvide(ClozeModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
