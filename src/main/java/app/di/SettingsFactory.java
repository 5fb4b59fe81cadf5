/*
 * Exposes WordModule.getResultCallback as a Factory of ResultCallback. Each get is delegated
 * through provideInstance and proxyProvide to the module, and no result is kept between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.ResultCallback;

public final class SettingsFactory implements Factory<ResultCallback> {
  public final WordModule settingsSource;

  public SettingsFactory(WordModule settingsSource) {
    this.settingsSource = settingsSource;
  }

  @Override
  public ResultCallback get() {
    return provideInstance(settingsSource);
  }

  public static ResultCallback provideInstance(WordModule settingsSource) {
    return proxyProvide(settingsSource);
  }

  public static SettingsFactory create(WordModule settingsSource) {
    return new SettingsFactory(settingsSource);
  }

  /**
   * A null callback from the module ends in NullPointerException with the message below.
   */
  public static ResultCallback proxyProvide(WordModule instance) {
    return Preconditions.checkNotNull(
        instance.getResultCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
