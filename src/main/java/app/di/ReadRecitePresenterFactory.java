package app.di;

import app.presenter.CoinCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadRecitePresenterFactory implements Factory<CoinCallback> {
  public final ServiceModule3 module;

  public ReadRecitePresenterFactory(ServiceModule3 module) {
    this.module = module;
  }

  @Override
  public CoinCallback get() {
    return provideChecked(module);
  }

  public static ReadRecitePresenterFactory create(ServiceModule3 module) {
    return new ReadRecitePresenterFactory(module);
  }

  public static CoinCallback provideChecked(ServiceModule3 instance) {
    return Preconditions.checkNotNull(instance.provideCoinCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
