/*
 * Dagger component for LearnResultRankFragment, built on AppComponent with WorkflowModule. Besides
 * injecting the fragment, it exposes a PayShareView, a ClaimDialogView and a ScoreRankApi to
 * callers.
 */
package app.di.component;

import app.api.ScoreRankApi;
import app.di.WorkflowModule;
import app.presenter.PayShareView;
import app.ui.contract.ClaimDialogView;
import com.alvodex.stu.ui.fragment.LearnResultRankFragment;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = WorkflowModule.class)
@RuntimeScope
public interface LearnResultRankComponent {

    void inject(LearnResultRankFragment learnResultFragment);

    PayShareView getRankPresenter();

    ClaimDialogView getRecorder();

    ScoreRankApi getRankRecorder();

}
