/*
 * Declares a RuntimeScope Dagger component that depends on AppComponent and uses ReaderModule to
 * inject SelectCourseTimeActivity and expose a ChangeTimeCallback, a ScheduleView and a
 * ScheduleApi.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;

import dagger.Component;

import app.api.ScheduleApi;
import inject.scope.RuntimeScope;
import app.di.ReaderModule;
import app.presenter.ChangeTimeCallback;
import app.ui.contract.ScheduleView;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = ReaderModule.class)
public interface SelectCourseTimeComponent {
    void inject(SelectCourseTimeActivity instance);

    ChangeTimeCallback providePresenter();


    ScheduleView createRepository();

    ScheduleApi createDataSource();
}
