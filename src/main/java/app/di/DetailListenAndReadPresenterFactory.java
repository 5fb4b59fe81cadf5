package app.di;

import app.presenter.GiftCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailListenAndReadPresenterFactory implements Factory<GiftCallback> {
  public final ServiceModule3 module;

  public DetailListenAndReadPresenterFactory(ServiceModule3 module) {
    this.module = module;
  }

  @Override
  public GiftCallback get() {
    return provideChecked(module);
  }

  public static DetailListenAndReadPresenterFactory create(ServiceModule3 module) {
    return new DetailListenAndReadPresenterFactory(module);
  }

  public static GiftCallback provideChecked(ServiceModule3 instance) {
    return Preconditions.checkNotNull(instance.provideGiftCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
