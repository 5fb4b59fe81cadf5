/*
 * Dagger factory that supplies SpeechListenerE by calling TimerModule.provideSpeechListener on
 * each get(), throwing NullPointerException when the module yields null.
 */
package app.di;

import app.ui.contract.SpeechListenerE;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeechListenerFactory implements Factory<SpeechListenerE> {
  public final TimerModule module;

  public SpeechListenerFactory(TimerModule module) {
    this.module = module;
  }

  public static SpeechListenerFactory create(TimerModule module) {
    return new SpeechListenerFactory(module);
  }

  public static SpeechListenerE provideInstance(TimerModule module) {
    return provideChecked(module);
  }

  /**
   * get() and provideInstance both end here, so the null check applies whichever entry point a
   * caller uses.
   */
  public static SpeechListenerE provideChecked(TimerModule module) {
    SpeechListenerE speechListener = module.provideSpeechListener();
    return Preconditions.checkNotNull(
        speechListener, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public SpeechListenerE get() {
    return provideInstance(module);
  }
}
