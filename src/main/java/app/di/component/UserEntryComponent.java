/*
 * Exposes the signup API, LoginView and AccountView bindings as getters and injects
 * UserEntryActivity; Dagger reports at build time any of these types that neither the module nor
 * AppComponent can provide.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.UserEntryActivity;

import dagger.Component;

import app.di.AccountModule;
import inject.scope.RuntimeScope;
import app.api.SignupApi;
import app.presenter.LoginView;
import app.ui.contract.AccountView;

/**
 * Combines AppComponent with AccountModule. RuntimeScope bindings are shared per component instance.
 */
@Component(
        dependencies = AppComponent.class,
        modules = {AccountModule.class}
)
@RuntimeScope
public interface UserEntryComponent {
    SignupApi provideRepository();

    LoginView provideService();

    AccountView provideHelper();

    void inject(UserEntryActivity userEntryActivity);
}
