/*
 * Dagger component for CourseHistoryDateFragment. CourseHistoryDateModule and AppComponent supply
 * its graph, and callers can also fetch the presenter and the CourseHistoryApi directly.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.CourseHistoryDateFragment;

import dagger.Component;

import app.api.CourseHistoryApi;
import app.di.CourseHistoryDateModule;
import inject.scope.RuntimeScope;
import app.presenter.CourseHistoryDatePresenter;

@RuntimeScope
@Component(modules = CourseHistoryDateModule.class, dependencies = AppComponent.class)
public interface CourseHistoryDateComponent {

    void inject(CourseHistoryDateFragment fragment);

    CourseHistoryDatePresenter getPresenter();

    CourseHistoryApi getModel();

}
