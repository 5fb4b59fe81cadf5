/*
 * Declares a RuntimeScope Dagger component that builds on AppComponent and EmptyStateModule,
 * injecting LearnGrammarKnowledgeFragment and exposing an EmptyCallback and an EmptyStateView.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnGrammarKnowledgeFragment;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.presenter.EmptyCallback;
import app.ui.contract.EmptyStateView;
import app.di.EmptyStateModule;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = EmptyStateModule.class)
public interface LearnGrammarKnowledgeComponent {
    void inject(LearnGrammarKnowledgeFragment instance);

    EmptyCallback createInjector();

    EmptyStateView createDependency();
}
