package app.main.core.di;

import app.api.CourseRepository;
import app.presenter.TodayCallback;
import app.ui.contract.InternationalCourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TodayCallbackFactory implements Factory<TodayCallback> {
  public final MainGuideModule module;
  public final Provider<InternationalCourseView> p0Provider;
  public final Provider<CourseRepository> p1Provider;

  public TodayCallbackFactory(MainGuideModule module, Provider<InternationalCourseView> p0Provider, Provider<CourseRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public TodayCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static TodayCallbackFactory create(MainGuideModule module, Provider<InternationalCourseView> p0Provider, Provider<CourseRepository> p1Provider) {
    return new TodayCallbackFactory(module, p0Provider, p1Provider);
  }

  public static TodayCallback provideChecked(MainGuideModule instance, InternationalCourseView p0, CourseRepository p1) {
    return Preconditions.checkNotNull(instance.provideTodayCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
