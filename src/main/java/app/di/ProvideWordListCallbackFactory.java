package app.di;

import app.presenter.WordListCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideWordListCallbackFactory implements Factory<WordListCallback> {
  public final ReciteModule module;

  public ProvideWordListCallbackFactory(ReciteModule module) {
    this.module = module;
  }

  @Override
  public WordListCallback get() {
    return provideChecked(module);
  }

  public static ProvideWordListCallbackFactory create(ReciteModule module) {
    return new ProvideWordListCallbackFactory(module);
  }

  public static WordListCallback provideChecked(ReciteModule instance) {
    return Preconditions.checkNotNull(instance.provideWordListCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
