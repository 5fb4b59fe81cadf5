/*
 * Declares a RuntimeScope Dagger component over AppComponent and SelectTeacherModule that injects
 * SelectTeacherActivity and exposes a TeacherSelectView, a TimeSlotCallback and a
 * TeacherCourseApi.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SelectTeacherActivity;

import dagger.Component;

import app.api.TeacherCourseApi;
import inject.scope.RuntimeScope;
import app.di.SelectTeacherModule;
import app.presenter.TimeSlotCallback;
import app.ui.contract.TeacherSelectView;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = SelectTeacherModule.class)
public interface SelectTeacherComponent {
    void inject(SelectTeacherActivity instance);

    TeacherSelectView createPresenterFactory();

    TimeSlotCallback createInjector();

    TeacherCourseApi createDataSource();
}
