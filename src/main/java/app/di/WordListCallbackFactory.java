/*
 * Dagger factory for WordListCallback that delegates each get() to
 * ServiceModule3.provideWordListCallback and rejects a null result with NullPointerException.
 */
package app.di;

import app.presenter.WordListCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordListCallbackFactory implements Factory<WordListCallback> {
  public final ServiceModule3 module;

  public WordListCallbackFactory(ServiceModule3 module) {
    this.module = module;
  }

  public static WordListCallbackFactory create(ServiceModule3 module) {
    return new WordListCallbackFactory(module);
  }

  public static WordListCallback provideInstance(ServiceModule3 module) {
    return provideChecked(module);
  }

  /**
   * The factory is tied to ServiceModule3, so it does not call ReciteModule's
   * provideWordListCallback even though both modules declare a method with that name.
   */
  public static WordListCallback provideChecked(ServiceModule3 module) {
    WordListCallback wordListCallback = module.provideWordListCallback();
    return Preconditions.checkNotNull(
        wordListCallback, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public WordListCallback get() {
    return provideInstance(module);
  }
}
