/*
 * Declares a runtime-scoped Dagger component for RankLevelFragment, built on AppComponent and
 * RankLevelModule, that exposes a UserCallback, a ChartView and an AchievementHomeApi, and injects
 * the fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RankLevelFragment;

import app.api.AchievementHomeApi;
import app.di.RankLevelModule;
import inject.scope.RuntimeScope;
import app.presenter.UserCallback;
import app.ui.contract.ChartView;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = RankLevelModule.class)
public interface RankLevelComponent {

    UserCallback providePresenter();

    ChartView provideRepository();

    AchievementHomeApi provideHelper();

    void inject(RankLevelFragment fragment);
}
