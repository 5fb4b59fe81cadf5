/*
 * Dagger component for SelectCourseDelayActivity, built on SelectCourseDelayModule from this same
 * package plus AppComponent. It also exposes the CourseDelayApi, DelayTimeView and RecordCallback
 * bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SelectCourseDelayActivity;

import dagger.Component;

import app.api.CourseDelayApi;
import app.di.component.SelectCourseDelayModule;
import inject.scope.RuntimeScope;
import app.ui.contract.DelayTimeView;
import app.presenter.RecordCallback;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = SelectCourseDelayModule.class)
public interface SelectCourseDelayComponent {
    void inject(SelectCourseDelayActivity activity);

    CourseDelayApi provideRepository();

    DelayTimeView provideViewModel();

    RecordCallback recordCallback();
}
