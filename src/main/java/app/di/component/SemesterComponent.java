/*
 * Declares a RuntimeScope Dagger component over AppComponent and SemesterViewModule that injects
 * SemesterFragment and exposes an EmptyBaseView, an EmptyMarker and a CourseApi8.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.SemesterFragment;

import dagger.Component;

import app.api.CourseApi8;
import inject.scope.RuntimeScope;
import app.di.SemesterViewModule;
import app.presenter.EmptyMarker;
import app.ui.contract.EmptyBaseView;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = SemesterViewModule.class)
public interface SemesterComponent {
    void inject(SemesterFragment instance);

    EmptyBaseView createSemesterRepository();

    EmptyMarker createInjector();

    CourseApi8 createDataSource();
}
