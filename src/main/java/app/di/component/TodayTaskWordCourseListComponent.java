/*
 * Declares a RuntimeScope Dagger component over AppComponent and TodayTaskWordModule that exposes
 * a task-course view, a ReloadView and a TodayTaskService, and injects the word-course list
 * activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.TodayTaskWordCourseListActivity;

import dagger.Component;

import app.di.TodayTaskWordModule;
import inject.scope.RuntimeScope;
import app.api.TodayTaskService;
import app.ui.contract.TaskCourseView;
import app.presenter.ReloadView;

@Component(
        dependencies = AppComponent.class,
        modules = {TodayTaskWordModule.class}
)
@RuntimeScope
public interface TodayTaskWordCourseListComponent {

    TaskCourseView provideService();

    ReloadView createAdapter();

    TodayTaskService provideTracker();

    void inject(TodayTaskWordCourseListActivity todayTaskWordCourseListActivity);
}
