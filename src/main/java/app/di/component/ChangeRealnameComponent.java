/*
 * Declares a runtime-scoped Dagger component for ChangeRealnameActivity that depends on
 * AppComponent, takes its bindings from DataModule4, exposes the SchoolContract presenter and
 * injects the activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChangeRealnameActivity;

import app.di.DataModule4;
import inject.scope.RuntimeScope;
import app.presenter.SchoolContract;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = {DataModule4.class
})
public interface ChangeRealnameComponent {

    SchoolContract providePresenter();

    void inject(ChangeRealnameActivity instance);

}
