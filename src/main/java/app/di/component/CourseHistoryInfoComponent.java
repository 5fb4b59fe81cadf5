/*
 * Dagger component that injects CourseHistoryInfoActivity from RepositoryModule2 and AppComponent.
 * Its two getters return the CourseHistoryApi and CourseHistoryView bindings of the same graph.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.CourseHistoryInfoActivity;

import dagger.Component;

import app.api.CourseHistoryApi;
import app.di.RepositoryModule2;
import inject.scope.RuntimeScope;
import app.presenter.CourseHistoryView;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = RepositoryModule2.class)
public interface CourseHistoryInfoComponent {
    void inject(CourseHistoryInfoActivity activity);

    CourseHistoryApi getRecordPresenter();

    CourseHistoryView getCourseHistoryPresenter();
}
