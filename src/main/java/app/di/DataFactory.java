/*
 * Dagger factory that yields a TimerCallback from TimerModule. get() pulls a SpeechListenerE and
 * an ApiFactoryQ from the two providers and passes both to the module's provideTimerCallback. A
 * null result fails with a NullPointerException. The static methods let callers skip the instance
 * and pass a module and providers directly.
 */
package app.di;

import javax.inject.Provider;

import app.presenter.TimerCallback;
import app.api.ApiFactoryQ;
import app.ui.contract.SpeechListenerE;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataFactory implements Factory<TimerCallback> {
  public final TimerModule module;
  public final Provider<SpeechListenerE> sourceProvider;
  public final Provider<ApiFactoryQ> apiProvider;

  public DataFactory(TimerModule module,
      Provider<SpeechListenerE> sourceProvider,
      Provider<ApiFactoryQ> apiProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.apiProvider = apiProvider;
  }

  public static DataFactory create(TimerModule module,
      Provider<SpeechListenerE> sourceProvider,
      Provider<ApiFactoryQ> apiProvider) {
    return new DataFactory(module, sourceProvider, apiProvider);
  }

  /**
   * Both providers are resolved before the module is called, sourceProvider first, so each request
   * triggers one get() on each of them.
   */
  public static TimerCallback provideInstance(TimerModule module,
      Provider<SpeechListenerE> sourceProvider, Provider<ApiFactoryQ> apiProvider) {
    return provideChecked(module, sourceProvider.get(), apiProvider.get());
  }

  public static TimerCallback provideChecked(TimerModule module, SpeechListenerE source,
      ApiFactoryQ api) {
    TimerCallback timerCallback = module.provideTimerCallback(source, api);
    return Preconditions.checkNotNull(
        timerCallback, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public TimerCallback get() {
    return provideInstance(module, sourceProvider, apiProvider);
  }
}
