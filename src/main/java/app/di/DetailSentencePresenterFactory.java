package app.di;

import app.presenter.WordListCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailSentencePresenterFactory implements Factory<WordListCallback> {
  public final ServiceModule3 module;

  public DetailSentencePresenterFactory(ServiceModule3 module) {
    this.module = module;
  }

  @Override
  public WordListCallback get() {
    return provideChecked(module);
  }

  public static DetailSentencePresenterFactory create(ServiceModule3 module) {
    return new DetailSentencePresenterFactory(module);
  }

  public static WordListCallback provideChecked(ServiceModule3 instance) {
    return Preconditions.checkNotNull(instance.provideWordListCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
