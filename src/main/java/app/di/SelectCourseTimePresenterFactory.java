package app.di;

import app.api.ScheduleApi;
import app.presenter.ChangeTimeCallback;
import app.ui.contract.ScheduleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectCourseTimePresenterFactory implements Factory<ChangeTimeCallback> {
  public final ReaderModule module;
  public final Provider<ScheduleView> p0Provider;
  public final Provider<ScheduleApi> p1Provider;

  public SelectCourseTimePresenterFactory(ReaderModule module, Provider<ScheduleView> p0Provider, Provider<ScheduleApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ChangeTimeCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static SelectCourseTimePresenterFactory create(ReaderModule module, Provider<ScheduleView> p0Provider, Provider<ScheduleApi> p1Provider) {
    return new SelectCourseTimePresenterFactory(module, p0Provider, p1Provider);
  }

  public static ChangeTimeCallback provideChecked(ReaderModule instance, ScheduleView p0, ScheduleApi p1) {
    return Preconditions.checkNotNull(instance.provideSc(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
