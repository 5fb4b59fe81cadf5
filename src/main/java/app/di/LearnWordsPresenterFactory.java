package app.di;

import app.presenter.PlainCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnWordsPresenterFactory implements Factory<PlainCallback> {
  public final ServiceModule3 module;

  public LearnWordsPresenterFactory(ServiceModule3 module) {
    this.module = module;
  }

  @Override
  public PlainCallback get() {
    return provideChecked(module);
  }

  public static LearnWordsPresenterFactory create(ServiceModule3 module) {
    return new LearnWordsPresenterFactory(module);
  }

  public static PlainCallback provideChecked(ServiceModule3 instance) {
    return Preconditions.checkNotNull(instance.providePlainCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
