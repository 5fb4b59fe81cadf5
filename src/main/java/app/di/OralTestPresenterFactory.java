package app.di;

import app.presenter.CourseSelectCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OralTestPresenterFactory implements Factory<CourseSelectCallback> {
  public final CourseOralTestModule module;

  public OralTestPresenterFactory(CourseOralTestModule module) {
    this.module = module;
  }

  @Override
  public CourseSelectCallback get() {
    return providePresenter(module);
  }

  public static CourseSelectCallback providePresenter(CourseOralTestModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(instance.provideView()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
