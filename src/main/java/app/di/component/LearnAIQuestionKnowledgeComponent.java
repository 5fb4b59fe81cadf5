/*
 * Dagger component in RuntimeScope that injects LearnAIQuestionKnowledgeFragment using
 * AppComponent's bindings and InfoModule. It also exposes the TeacherView and ReviewStateBaseView
 * bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;

import app.di.InfoModule;
import app.presenter.ReviewStateBaseView;
import app.ui.contract.TeacherView;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = InfoModule.class)
@RuntimeScope
public interface LearnAIQuestionKnowledgeComponent {
    void inject(LearnAIQuestionKnowledgeFragment fragment);

    TeacherView getPresenter();

    ReviewStateBaseView providePresenter();
}
