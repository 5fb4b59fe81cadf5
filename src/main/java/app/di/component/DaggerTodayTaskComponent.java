/*
 * Gives TodayTaskWordCourseListActivity a ReloadView through
 * TodayTaskWordMembersInjector.injectTaskService. createAdapter asks the TodayTaskWordModule held
 * in progressTimerTask to build that ReloadView. It uses a TaskCourseView made by the same module
 * and a new TodayTaskService. The builder must receive both the module and an AppComponent, yet
 * only the module is kept. Each call produces new objects, as nothing is cached here.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.TodayTaskWordCourseListActivity;

import app.ui.callback.TodayTaskWordMembersInjector;
import app.di.TodayTaskWordModule;
import app.api.TodayTaskService;
import app.presenter.ReloadView;
import app.ui.contract.TaskCourseView;

import dagger.internal.Preconditions;

public final class DaggerTodayTaskComponent implements TodayTaskWordCourseListComponent {
  /**
   * The TodayTaskWordModule, which every provider calls directly without any factory class.
   */
  public TodayTaskWordModule progressTimerTask;

  public DaggerTodayTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.progressTimerTask = builder.progressTimerTask;
  }

  @Override
  public ReloadView createAdapter() {

    // provideService is evaluated before provideTracker, so the view is built before the service
    // is created.
    return progressTimerTask.provideReloadView(
        provideService(),
        provideTracker());
  }

  @Override
  public void inject(TodayTaskWordCourseListActivity todayTaskWordCourseListActivity) {
    injectTodayTaskWordCourseListActivity(todayTaskWordCourseListActivity);
  }

  private TodayTaskWordCourseListActivity injectTodayTaskWordCourseListActivity(TodayTaskWordCourseListActivity instance) {
    TodayTaskWordMembersInjector.injectTaskService(instance, createAdapter());
    return instance;
  }

  @Override
  public TaskCourseView provideService() {

    return progressTimerTask.provideTaskCourseView();
  }

  @Override
  public TodayTaskService provideTracker() {

    // Built with new and independent of the module, so each call yields a separate
    // TodayTaskService.
    return new TodayTaskService();
  }

  public static final class Builder {
    public TodayTaskWordModule progressTimerTask;

    public AppComponent appComponent;

    public Builder() {
    }

    public Builder setModule(TodayTaskWordModule progressTimerTask) {
      this.progressTimerTask = Preconditions.checkNotNull(progressTimerTask);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * An unset module is reported before an unset AppComponent, with an IllegalStateException
     * naming the type.
     */
    public TodayTaskWordCourseListComponent build() {
      if (progressTimerTask == null) {
        throw new IllegalStateException(TodayTaskWordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTodayTaskComponent(this);
    }
  }
}
