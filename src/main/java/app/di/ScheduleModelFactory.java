package app.di;

import app.ui.contract.TaskStatusView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleModelFactory implements Factory<TaskStatusView> {
  public final ScheduleModule module;

  public ScheduleModelFactory(ScheduleModule module) {
    this.module = module;
  }

  @Override
  public TaskStatusView get() {
    return proxyProvide(module);
  }

  public static ScheduleModelFactory create(ScheduleModule module) {
    return new ScheduleModelFactory(module);
  }

  public static TaskStatusView proxyProvide(ScheduleModule instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
