/*
 * Declares a RuntimeScope Dagger component over AppComponent and LearnOralAIQuestionModule that
 * injects LearnOralAIQuestionFragment and exposes a LearnOralAIPresenter and a SpacerView.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnOralAIQuestionFragment;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.LearnOralAIQuestionModule;
import app.presenter.LearnOralAIPresenter;
import app.ui.contract.SpacerView;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = {LearnOralAIQuestionModule.class})
public interface LearnOralAIQuestionComponent {
    void inject(LearnOralAIQuestionFragment instance);

    LearnOralAIPresenter createInjector();

    SpacerView createRepository();
}
