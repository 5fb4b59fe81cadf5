/*
 * Dagger component that injects RankListActivity from RankListModule and an AppComponent
 * dependency, and exposes a TaskCallback and a UserProfileService.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.RankListActivity;

import app.api.UserProfileService;
import app.di.RankListModule;
import inject.scope.RuntimeScope;
import app.presenter.TaskCallback;
import dagger.Component;

@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {RankListModule.class}
)
public interface RankListComponent {
    TaskCallback provideService();

    UserProfileService provideHelper();

    void inject(RankListActivity activity);
}
