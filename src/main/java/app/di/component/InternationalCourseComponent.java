/*
 * Dagger generates this component's implementation, drawing bindings from MainGuideModule and the
 * AppComponent it depends on. It injects the international course fragment and exposes three
 * provided types to callers.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseFragment;

import dagger.Component;

import app.api.CourseRepository;
import app.main.core.di.MainGuideModule;
import inject.scope.RuntimeScope;
import app.presenter.TodayCallback;
import app.ui.contract.InternationalCourseView;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = MainGuideModule.class)
public interface InternationalCourseComponent {

  /*************** Inject 接口 *************/
  //注入，抽象方法
  void injectInternationalCourseFragment(MainGuideInternationalCourseFragment fragment);

  //暴露依赖的Service
  TodayCallback exposeService();

  //暴露依赖的Repository
  InternationalCourseView exposeRepository();

  CourseRepository exposeConfig();
}
