package app.di;

import app.presenter.ProgressCallback;
import app.ui.contract.TaskStatusView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressCallbackFactory implements Factory<ProgressCallback> {
  public final ScheduleModule module;
  public final Provider<TaskStatusView> p0Provider;

  public ProgressCallbackFactory(ScheduleModule module, Provider<TaskStatusView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public ProgressCallback get() {
    return provideChecked(module, p0Provider.get());
  }

  public static ProgressCallbackFactory create(ScheduleModule module, Provider<TaskStatusView> p0Provider) {
    return new ProgressCallbackFactory(module, p0Provider);
  }

  public static ProgressCallback provideChecked(ScheduleModule instance, TaskStatusView p0) {
    return Preconditions.checkNotNull(instance.provideScheduler(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
