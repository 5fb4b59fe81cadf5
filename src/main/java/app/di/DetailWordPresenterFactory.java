package app.di;

import app.presenter.NameCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailWordPresenterFactory implements Factory<NameCallback> {
  public final ServiceModule3 module;

  public DetailWordPresenterFactory(ServiceModule3 module) {
    this.module = module;
  }

  @Override
  public NameCallback get() {
    return provideChecked(module);
  }

  public static DetailWordPresenterFactory create(ServiceModule3 module) {
    return new DetailWordPresenterFactory(module);
  }

  public static NameCallback provideChecked(ServiceModule3 instance) {
    return Preconditions.checkNotNull(instance.provideNameCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
