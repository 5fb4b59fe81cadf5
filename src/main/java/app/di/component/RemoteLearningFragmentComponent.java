/*
 * Dagger component in RuntimeScope that injects the five RemoteLearning fragment types declared
 * below, using AppComponent's bindings plus PolicyModule. It also exposes the MedalCallback
 * binding. Code that holds the same component instance can fetch that callback directly instead of
 * through member injection.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RemoteLearningArticleActivityReadSentenceFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningPicDialogActivityCosplayFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoDialogCosplayReadFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningWordActivityReadFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningWordActivityReciteFragment;

import app.di.PolicyModule;
import app.presenter.MedalCallback;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = PolicyModule.class)
public interface RemoteLearningFragmentComponent {
    void inject(RemoteLearningArticleActivityReadSentenceFragment fragment);

    void inject(RemoteLearningPicDialogActivityCosplayFragment fragment);

    void inject(RemoteLearningVideoDialogCosplayReadFragment fragment);

    void inject(RemoteLearningWordActivityReadFragment fragment);

    void inject(RemoteLearningWordActivityReciteFragment fragment);

    MedalCallback providePresenter();
}
