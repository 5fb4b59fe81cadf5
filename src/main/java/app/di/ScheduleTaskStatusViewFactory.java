/*
 * Supplies a TaskStatusView from ScheduleModule.provideSource(), re-invoking it on each get() and
 * raising NullPointerException on null. Because it implements Factory, it can serve as the
 * Provider<TaskStatusView> that ScheduleProgressCallbackFactory takes.
 */
package app.di;

import app.ui.contract.TaskStatusView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleTaskStatusViewFactory implements Factory<TaskStatusView> {
  public final ScheduleModule module;
  
  public ScheduleTaskStatusViewFactory(ScheduleModule module) {
    this.module = module;
  }
  
  @Override
  public TaskStatusView get() {
    return provide(module);
  }
  
  public static ScheduleTaskStatusViewFactory create(ScheduleModule module) {
    return new ScheduleTaskStatusViewFactory(module);
  }
  
  public static TaskStatusView provide(ScheduleModule instance) {
    return checkedProvide(instance);
  }
  
  public static TaskStatusView checkedProvide(ScheduleModule instance) {
    // A null module fails here on the method call itself.
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
