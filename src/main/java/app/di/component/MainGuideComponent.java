/*
 * Declares a RuntimeScope Dagger component that combines AppComponent with TaskComponent, listed
 * here as a module, to expose signup and today-task repositories and a ClassCallback, and to
 * inject the guide fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MainGuideFragment;

import dagger.Component;

import app.di.TaskComponent;
import inject.scope.RuntimeScope;
import app.api.SignupApi;
import app.api.TodayTaskRepository;
import app.presenter.ClassCallback;

@Component(
        dependencies = AppComponent.class,
        modules = {TaskComponent.class}
)
@RuntimeScope
public interface MainGuideComponent {

    SignupApi provideRepository();

    ClassCallback provideService();

    TodayTaskRepository provideHelper();

    void inject(MainGuideFragment mainGuideFragment);
}
