/*
 * Builds a ProgressCallback for a Dagger graph by fetching a TaskStatusView from a provider and
 * passing it to ScheduleModule.provideScheduler. The provider is asked again on every get(), so
 * each callback comes with its own view request. A null callback fails with NullPointerException.
 */
package app.di;

import app.presenter.ProgressCallback;
import app.ui.contract.TaskStatusView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleProgressCallbackFactory implements Factory<ProgressCallback> {
  public final ScheduleModule module;
  /**
   * Source of the TaskStatusView argument; it must be non-null because provide() calls get() on it
   * directly.
   */
  public final Provider<TaskStatusView> provider;
  
  public ScheduleProgressCallbackFactory(ScheduleModule module, Provider<TaskStatusView> provider) {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public ProgressCallback get() {
    return provide(module, provider);
  }
  
  public static ScheduleProgressCallbackFactory create(ScheduleModule module, Provider<TaskStatusView> provider) {
    return new ScheduleProgressCallbackFactory(module, provider);
  }
  
  public static ProgressCallback provide(ScheduleModule instance, Provider<TaskStatusView> provider) {
    return checkedProvide(instance, provider.get());
  }
  
  public static ProgressCallback checkedProvide(ScheduleModule instance, TaskStatusView view) {
    return Preconditions.checkNotNull(instance.provideScheduler(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
