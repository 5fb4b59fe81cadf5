/*
 * Dagger component for LearnResultAchievementFragment that depends on AppComponent and uses
 * LearnResultAchievementModule. It exposes the presenter, the share view and the achievement API.
 */
package app.di.component;

import app.api.AchievementApi;
import app.di.LearnResultAchievementModule;
import app.presenter.ShareDataView;
import app.ui.contract.ShareClaimView;
import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = LearnResultAchievementModule.class)
@RuntimeScope
public interface LearnResultAchievementComponent {

    void inject(LearnResultAchievementFragment learnResultFragment);

    ShareDataView getAchievementPresenter();

    ShareClaimView getRecorder();

    AchievementApi getRecordPresenter();
}
