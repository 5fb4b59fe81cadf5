package app.di;

import app.api.TeacherCourseApi;
import app.presenter.TimeSlotCallback;
import app.ui.contract.TeacherSelectView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectTeacherPresenterProvider implements Factory<TimeSlotCallback> {
  public final SelectTeacherModule module;
  public final Provider<TeacherSelectView> p0Provider;
  public final Provider<TeacherCourseApi> p1Provider;

  public SelectTeacherPresenterProvider(SelectTeacherModule module, Provider<TeacherSelectView> p0Provider, Provider<TeacherCourseApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public TimeSlotCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static SelectTeacherPresenterProvider create(SelectTeacherModule module, Provider<TeacherSelectView> p0Provider, Provider<TeacherCourseApi> p1Provider) {
    return new SelectTeacherPresenterProvider(module, p0Provider, p1Provider);
  }

  public static TimeSlotCallback provideChecked(SelectTeacherModule instance, TeacherSelectView p0, TeacherCourseApi p1) {
    return Preconditions.checkNotNull(instance.provideSelectTeacherPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
