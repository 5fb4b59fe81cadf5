/*
 * Dagger component for IntelligentResultActivity with no AppComponent dependency. Every binding it
 * injects or exposes, including StudyView and ThroughProblemsView, must come from ActivityModule2
 * or from injectable constructors.
 */
package app.di.ui;

import com.alvodex.stu.ui.activity.IntelligentResultActivity;

import dagger.Component;

import app.di.factory.ActivityModule2;
import app.presenter.StudyView;
import app.ui.contract.ThroughProblemsView;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.activity.IntelligentResultActivity}
  * 智能结果组件
  */
@Component( modules = {ActivityModule2.class})
@RuntimeScope
public interface IntelligentResultComponent {

    /**
     * {@link IntelligentResultActivity} 模块注入.
     * @param activity IntelligentResultActivity
     */
    void inject(IntelligentResultActivity activity);

    StudyView getPresenter();

    ThroughProblemsView getRepository();
}
