/*
 * Dagger component that injects LearnAIQuestionKnowledgeVideoFragment from LearnAIQuestionBinder
 * and AppComponent. Two provision methods expose its ReviewStateView2 and WorkView bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;

import dagger.Component;

import app.di.LearnAIQuestionBinder;
import inject.scope.RuntimeScope;
import app.ui.contract.WorkView;
import app.presenter.ReviewStateView2;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = LearnAIQuestionBinder.class)
public interface LearnAIQuestionKnowledgeVideoComponent {

    void inject(LearnAIQuestionKnowledgeVideoFragment fragment);

    ReviewStateView2 provideDataSource();

    WorkView providePresenter();
}
