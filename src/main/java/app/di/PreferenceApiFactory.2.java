package app.di;

import app.api.PreferenceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PreferenceApi. Each get() calls the module again, with no caching here.
 */
public final class PreferenceApiFactory implements Factory<PreferenceApi> {
  public final PayModule module;

  public PreferenceApiFactory(PayModule module) {
    this.module = module;
  }

  public static PreferenceApiFactory create(PayModule module) {
    return new PreferenceApiFactory(module);
  }

  public static PreferenceApi provideInstance(PayModule module) {
    return provideChecked(module);
  }

  public static PreferenceApi provideChecked(PayModule module) {
    PreferenceApi e = module.providePreferenceApi();
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        e, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public PreferenceApi get() {
    return provideInstance(module);
  }
}
