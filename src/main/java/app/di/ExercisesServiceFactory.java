package app.di;

import app.presenter.CourseInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExercisesServiceFactory implements Factory<CourseInfoView> {
  public final AppModule module;

  public ExercisesServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CourseInfoView get() {
    return proxyProvide(module);
  }

  public static ExercisesServiceFactory create(AppModule module) {
    return new ExercisesServiceFactory(module);
  }

  public static CourseInfoView proxyProvide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
