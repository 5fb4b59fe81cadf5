/*
 * Declares a RuntimeScope Dagger component over AppComponent and FamousClassModule that exposes
 * the famous-class repository, schedule callback and schedule view, and injects
 * MainGuideFamousTeacherFragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;

import dagger.Component;

import app.di.FamousClassModule;
import inject.scope.RuntimeScope;
import app.api.FamousClassRepository;
import app.presenter.ScheduleCallback;
import app.ui.contract.FamousClassScheduleView;

@Component(
        dependencies = AppComponent.class,
        modules = {FamousClassModule.class}
)
@RuntimeScope
public interface MainGuideFamousTeacherComponent {

    FamousClassRepository getScheduleDataSource();

    ScheduleCallback getScheduleCallback();

    FamousClassScheduleView getFamousClassScheduleView();

    void inject(MainGuideFamousTeacherFragment mainGuideFamousTeacherFragment);
}
