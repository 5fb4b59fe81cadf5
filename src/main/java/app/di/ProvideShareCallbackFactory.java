/*
 * Dagger Factory for ShareCallback, sourced from ServiceModule3.provideConfig, which builds a
 * CoursePagePresenter from the module's repositorySource at call time. get runs through
 * provideInstance to proxyProvide, and a null result there throws a NullPointerException with a
 * fixed message.
 */
package app.di;

import app.presenter.ShareCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideShareCallbackFactory implements Factory<ShareCallback> {
  public final ServiceModule3 module;

  public ProvideShareCallbackFactory(ServiceModule3 module) {
    this.module = module;
  }

  @Override
  public ShareCallback get() {
    return provideInstance(module);
  }

  public static ProvideShareCallbackFactory create(ServiceModule3 module) {
    return new ProvideShareCallbackFactory(module);
  }

  public static ShareCallback provideInstance(ServiceModule3 module) {
    return proxyProvide(module);
  }

  public static ShareCallback proxyProvide(ServiceModule3 instance) {
    return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
