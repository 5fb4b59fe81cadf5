/*
 * Creates a WordCallback for a Dagger graph by fetching a ResultCallback from a provider and
 * passing it to WordModule.provideWordCallback, which wraps it in a new WordSplitter. Each get()
 * thus builds a new WordSplitter, and a null result becomes NullPointerException.
 */
package app.di;

import app.presenter.WordCallback;
import app.ui.contract.ResultCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WordCallbackFactory implements Factory<WordCallback> {
  public final WordModule module;
  /**
   * Source of the ResultCallback, called once per get().
   */
  public final Provider<ResultCallback> callbackProvider;
  
  public WordCallbackFactory(WordModule module, Provider<ResultCallback> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }
  
  @Override
  public WordCallback get() {
    return provide(module, callbackProvider);
  }
  
  public static WordCallbackFactory create(WordModule module, Provider<ResultCallback> callbackProvider) {
    return new WordCallbackFactory(module, callbackProvider);
  }
  
  public static WordCallback provide(WordModule instance, Provider<ResultCallback> callbackProvider) {
    return checkedProvide(instance, callbackProvider.get());
  }
  
  public static WordCallback checkedProvide(WordModule instance, ResultCallback resultCallback) {
    return Preconditions.checkNotNull(instance.provideWordCallback(resultCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
