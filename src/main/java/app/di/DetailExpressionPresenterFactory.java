package app.di;

import app.presenter.ShareCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailExpressionPresenterFactory implements Factory<ShareCallback> {
  public final ServiceModule3 module;

  public DetailExpressionPresenterFactory(ServiceModule3 module) {
    this.module = module;
  }

  @Override
  public ShareCallback get() {
    return provideChecked(module);
  }

  public static DetailExpressionPresenterFactory create(ServiceModule3 module) {
    return new DetailExpressionPresenterFactory(module);
  }

  public static ShareCallback provideChecked(ServiceModule3 instance) {
    return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
