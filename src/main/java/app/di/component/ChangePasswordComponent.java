/*
 * Dagger component for ChangePasswordActivity over StorageModule and AppComponent;
 * ChangePasswordComponentImpl implements it with a builder that requires both before build
 * succeeds.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChangePasswordActivity;

import app.api.UserProfileService;
import app.di.StorageModule;
import inject.scope.RuntimeScope;
import app.presenter.PasswordCallback;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = StorageModule.class
)
public interface ChangePasswordComponent {

    void inject(ChangePasswordActivity changePasswordActivity);

    PasswordCallback providePresenter();

    UserProfileService provideNavigator();

}
