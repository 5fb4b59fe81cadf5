package app.student.base.module;

import app.api.FamousClassRepository;
import app.di.FamousClassModule;
import app.presenter.ScheduleCallback;
import app.ui.contract.FamousClassScheduleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleCallbackFactory implements Factory<ScheduleCallback> {
  public final FamousClassModule module;
  public final Provider<FamousClassScheduleView> p0Provider;
  public final Provider<FamousClassRepository> p1Provider;

  public ScheduleCallbackFactory(FamousClassModule module, Provider<FamousClassScheduleView> p0Provider, Provider<FamousClassRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ScheduleCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ScheduleCallbackFactory create(FamousClassModule module, Provider<FamousClassScheduleView> p0Provider, Provider<FamousClassRepository> p1Provider) {
    return new ScheduleCallbackFactory(module, p0Provider, p1Provider);
  }

  public static ScheduleCallback provideChecked(FamousClassModule instance, FamousClassScheduleView p0, FamousClassRepository p1) {
    return Preconditions.checkNotNull(instance.provideScheduleCallback(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
