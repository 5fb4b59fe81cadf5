/*
 * Dagger component for RankLevelRankingActivity, built from RepositoryModule and an AppComponent
 * dependency. It injects the activity and exposes ClaimCallback, UserClassView and
 * RankLimitApiLite bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.RankLevelRankingActivity;

import app.api.RankLimitApiLite;
import app.di.RepositoryModule;
import inject.scope.RuntimeScope;
import app.presenter.ClaimCallback;
import app.ui.contract.UserClassView;
import dagger.Component;

@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {RepositoryModule.class}
)
public interface RankLevelRankingComponent {
    ClaimCallback provideService();
    UserClassView provideHelper();
    RankLimitApiLite provideNavigator();

    void inject(RankLevelRankingActivity activity);
}
