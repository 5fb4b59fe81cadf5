package app.di;

import app.presenter.MediaCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailListenAndReadSentencePresenterFactory implements Factory<MediaCallback> {
  public final ServiceModule3 module;

  public DetailListenAndReadSentencePresenterFactory(ServiceModule3 module) {
    this.module = module;
  }

  @Override
  public MediaCallback get() {
    return provideChecked(module);
  }

  public static DetailListenAndReadSentencePresenterFactory create(ServiceModule3 module) {
    return new DetailListenAndReadSentencePresenterFactory(module);
  }

  public static MediaCallback provideChecked(ServiceModule3 instance) {
    return Preconditions.checkNotNull(instance.provideMediaCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
