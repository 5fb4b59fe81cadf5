/*
 * Produces a CourseOrderView by taking a ClassApi from its Provider and handing it to
 * ContextModule2.provideController, which pairs it with the module's current context. Each get
 * runs the chain of get, provideInstance and proxyProvide afresh, so the result reflects the
 * context set at that moment.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.api.ClassApi;
import app.presenter.CourseOrderView;

public final class ControllerFactory implements Factory<CourseOrderView> {
  public final ContextModule2 contextModule;

  public final Provider<ClassApi> loggerProvider;

  public ControllerFactory(
      ContextModule2 contextModule,
      Provider<ClassApi> loggerProvider) {
    this.contextModule = contextModule;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CourseOrderView get() {
    return provideInstance(contextModule, loggerProvider);
  }

  public static CourseOrderView provideInstance(
      ContextModule2 contextModule,
      Provider<ClassApi> loggerProvider) {
    return proxyProvide(contextModule, loggerProvider.get());
  }

  public static ControllerFactory create(
      ContextModule2 contextModule,
      Provider<ClassApi> loggerProvider) {
    return new ControllerFactory(contextModule, loggerProvider);
  }

  /**
   * The RankView used here is not a parameter; it is read from the module's field, so setContext
   * must have run earlier.
   */
  public static CourseOrderView proxyProvide(
      ContextModule2 instance,
      ClassApi logger) {
    return Preconditions.checkNotNull(
        instance.provideController(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
