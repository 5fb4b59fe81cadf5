/*
 * Dagger component interface under RuntimeScope that resolves bindings from RepositoryModule3 and
 * from what AppComponent exposes. It hands out UserProfileService, ResultCallback and
 * ShareManager, and injects MyAchievementFragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MyAchievementFragment;

import inject.scope.RuntimeScope;
import app.di.RepositoryModule3;
import app.api.UserProfileService;
import app.presenter.ResultCallback;
import app.presenter.ShareManager;

import dagger.Component;

@RuntimeScope
@Component(modules = RepositoryModule3.class, dependencies = {AppComponent.class})
public interface MyAchievementComponent {

    UserProfileService getFactory();

    ResultCallback getRepository();

    ShareManager getSecondaryRepository();
    void inject(MyAchievementFragment fragment);
}
