/*
 * Declares a Dagger component, scoped with RuntimeScope, built on AppComponent and ConfigModule,
 * that injects the kindergarten score-rank fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.TodayScoreRankKinderGardenFragment;

import dagger.Component;

import app.api.ScoreRankService;
import app.di.ConfigModule;
import inject.scope.RuntimeScope;
import app.presenter.BackView;
import app.ui.contract.ScoreListView;

@RuntimeScope
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        ConfigModule.class
    }
)
public interface TodayScoreRankComponent {
    // These three provision methods hand out the helper, service and repository bindings outside
    // fragment injection.
    ScoreListView getScoreRankHelper();
    ScoreRankService getScoreRankPresenterFactory();
    BackView getScoreRankRepository();

    void inject(TodayScoreRankKinderGardenFragment todayScoreRankKinderGardenFragment);
}
