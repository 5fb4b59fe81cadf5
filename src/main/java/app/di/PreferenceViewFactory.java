/*
 * Dagger factory that supplies PreferenceView by calling PayModule.providePreferenceView on each
 * get(), failing with NullPointerException if the module yields null.
 */
package app.di;

import app.ui.contract.PreferenceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceViewFactory implements Factory<PreferenceView> {
  public final PayModule module;

  public PreferenceViewFactory(PayModule module) {
    this.module = module;
  }

  public static PreferenceViewFactory create(PayModule module) {
    return new PreferenceViewFactory(module);
  }

  public static PreferenceView provideInstance(PayModule module) {
    return provideChecked(module);
  }

  /**
   * This is the only place the module is consulted; provideInstance and get() both end here, so
   * both get the null check.
   */
  public static PreferenceView provideChecked(PayModule module) {
    PreferenceView preferenceView = module.providePreferenceView();
    return Preconditions.checkNotNull(
        preferenceView, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public PreferenceView get() {
    return provideInstance(module);
  }
}
