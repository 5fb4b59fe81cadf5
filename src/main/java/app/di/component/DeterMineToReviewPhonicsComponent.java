/*
 * Dagger component injecting DeterMineToReviewPhonicsFragment from PhonicsReviewModule and
 * AppComponent; it exposes a RankCallback presenter and a DialogBaseView helper but no navigator.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.DeterMineToReviewPhonicsFragment;

import app.di.PhonicsReviewModule;
import inject.scope.RuntimeScope;
import app.presenter.RankCallback;
import app.ui.contract.DialogBaseView;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = PhonicsReviewModule.class
)
public interface DeterMineToReviewPhonicsComponent {
    void inject(DeterMineToReviewPhonicsFragment deterMineToReviewPhonicsFragment);

    RankCallback providePresenter();

    DialogBaseView provideHelper();
}
