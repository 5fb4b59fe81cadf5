/*
 * Dagger Factory that supplies a CourseInfoView by calling AppModule.provideLoader, which builds a
 * new CourseExercisePresenter from the module's config field each time. Only the presenter is
 * null-checked, so a module whose setConfig was never called still yields a presenter holding a
 * null config.
 */
package app.di;

import app.presenter.CourseInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLFactory implements Factory<CourseInfoView> {
  public final AppModule module;

  public ProvideLFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideLFactory create(AppModule module) {
    return new ProvideLFactory(module);
  }

  public static CourseInfoView provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static CourseInfoView proxyProvide(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoader(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CourseInfoView get() {
    return provideInstance(module);
  }
}
