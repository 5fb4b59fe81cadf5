/*
 * Supplies a PreferenceApi to a Dagger graph from PageLoadModule.providePreferenceApi(). That
 * method constructs a new PreferenceApi, so each get() returns a fresh object rather than a shared
 * one.
 */
package app.di;

import app.api.PreferenceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceApiFactory implements Factory<PreferenceApi> {
  /**
   * Used only to call providePreferenceApi; none of the module's other state is read.
   */
  public final PageLoadModule module;
  
  public PreferenceApiFactory(PageLoadModule module) {
    this.module = module;
  }
  
  @Override
  public PreferenceApi get() {
    return provide(module);
  }
  
  public static PreferenceApiFactory create(PageLoadModule module) {
    return new PreferenceApiFactory(module);
  }
  
  public static PreferenceApi provide(PageLoadModule instance) {
    return checkedProvide(instance);
  }
  
  public static PreferenceApi checkedProvide(PageLoadModule instance) {
    return Preconditions.checkNotNull(instance.providePreferenceApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
