/*
 * Dagger component in RuntimeScope, built on AppComponent with AuthModule. It can inject both
 * AppLearnPaperActivity and AppLearnPaperWordActivity from one graph.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.AppLearnPaperActivity;
import com.alvodex.stu.ui.activity.AppLearnPaperWordActivity;

import inject.scope.RuntimeScope;
import app.api.ContentRepository;
import app.di.AuthModule;
import app.presenter.LessonCallback;
import app.ui.contract.IntelligentPaperCourseView;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = AuthModule.class)
public interface AppLearnPaperComponent {
  void inject(AppLearnPaperActivity activity);

  void inject(AppLearnPaperWordActivity activity);

  /**
   * Provision methods that hand the graph's ContentRepository, IntelligentPaperCourseView and
   * LessonCallback to code that holds the component.
   */
  ContentRepository getRepositoryLazy();

  IntelligentPaperCourseView getPresenterLazy();

  LessonCallback getHelperLazy();
}
