package app.di;

import app.presenter.CourseListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenTestPresenterFactory implements Factory<CourseListView> {
  public final AppModule module;

  public ListenTestPresenterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CourseListView get() {
    return provideChecked(module);
  }

  public static ListenTestPresenterFactory create(AppModule module) {
    return new ListenTestPresenterFactory(module);
  }

  public static CourseListView provideChecked(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideWriter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
