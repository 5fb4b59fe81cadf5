/*
 * Declares a runtime-scoped Dagger component for PersonInfoActivity that depends on AppComponent
 * and PersonInfoModule, exposes a LoadingCallback and a UserProfileService, and injects the
 * activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.PersonInfoActivity;

import app.api.UserProfileService;
import app.learning.core.di.PersonInfoModule;
import inject.scope.RuntimeScope;
import app.presenter.LoadingCallback;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = PersonInfoModule.class)
public interface PersonInfoComponent {

    LoadingCallback providePresenter();

    UserProfileService provideService();

    void inject(PersonInfoActivity instance);
}
