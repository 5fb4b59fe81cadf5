/*
 * Declares a runtime-scoped Dagger component for ChooseAccountActivity, built on AppComponent and
 * ChooseAccountModule, that exposes the presenter, a SignupApi and a PageStateView, and injects
 * the activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChooseAccountActivity;

import app.api.SignupApi;
import app.di.ChooseAccountModule;
import inject.scope.RuntimeScope;
import app.presenter.ChooseAccountPresenter;
import app.ui.contract.PageStateView;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = {ChooseAccountModule.class
})
public interface ChooseAccountComponent {

    ChooseAccountPresenter providePresenter();

    SignupApi provideHelper();

    PageStateView provideRepository();

    void inject(ChooseAccountActivity instance);

}
