/*
 * Declares a RuntimeScope Dagger component over AppComponent and OaModule that injects
 * LearnKindergartenVideoQuestionFragment, exposing an OralContract through createInjector() and an
 * ErrorView through createRepository().
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnKindergartenVideoQuestionFragment;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.OaModule;
import app.presenter.OralContract;
import app.core.speech.ErrorView;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = OaModule.class)
public interface LearnKindergartenVideoQuestionComponent {

    void inject(LearnKindergartenVideoQuestionFragment instance);

    OralContract createInjector();

    ErrorView createRepository();
}
