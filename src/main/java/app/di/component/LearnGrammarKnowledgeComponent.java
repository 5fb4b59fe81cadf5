package app.di.component;

import com.alvodex.stu.ui.fragment.LearnGrammarKnowledgeFragment;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.ui.presenter.LearnGrammarKnowledgePresenter;
import app.ui.contract.LearnGrammarKnowledgeView;
import app.di.LearnGrammarKnowledgeModule;

/**
 * Building requires an AppComponent. createInjector and createDependency expose the presenter and
 * view outside inject.
 */
@RuntimeScope
@Component(dependencies = AppComponent.class,modules = LearnGrammarKnowledgeModule.class)
public interface LearnGrammarKnowledgeComponent {
    void inject(LearnGrammarKnowledgeFragment instance);

    LearnGrammarKnowledgePresenter createInjector();

    LearnGrammarKnowledgeView createDependency();
}
