package app.learning.core.di;

import app.api.LessonCourseRepository;
import app.presenter.CourseInfoCallback;
import app.ui.contract.HintView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCourseInfoCallbackFactory implements Factory<CourseInfoCallback> {
  public final DownloadModule module;
  public final Provider<HintView2> p0Provider;
  public final Provider<LessonCourseRepository> p1Provider;

  public ProvideCourseInfoCallbackFactory(DownloadModule module, Provider<HintView2> p0Provider, Provider<LessonCourseRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public CourseInfoCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvideCourseInfoCallbackFactory create(DownloadModule module, Provider<HintView2> p0Provider, Provider<LessonCourseRepository> p1Provider) {
    return new ProvideCourseInfoCallbackFactory(module, p0Provider, p1Provider);
  }

  public static CourseInfoCallback provideChecked(DownloadModule instance, HintView2 p0, LessonCourseRepository p1) {
    return Preconditions.checkNotNull(instance.provideCourseInfoCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
