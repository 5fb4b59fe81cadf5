/*
 * Dagger generates this component's implementation from FragmentModule4 and AppComponent. It
 * injects the kindergarten guide fragment and exposes a StageCallback, a HomeCourseView and a
 * KindergartenRepository.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MainGuideKindergartenFragment;

import dagger.Component;

import app.api.KindergartenRepository;
import app.di.FragmentModule4;
import inject.scope.RuntimeScope;
import app.presenter.StageCallback;
import app.ui.contract.HomeCourseView;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = FragmentModule4.class)
public interface KindergartenComponent{
  /*************** Inject 接口 *************/
  //注入，抽象方法
  void injectKindergartenFragment(MainGuideKindergartenFragment fragment);

  //暴露依赖的Service
  StageCallback exposeService();

  //暴露依赖的Repository
  HomeCourseView exposeRepository();

  /**
   * Lets code that holds the component fetch the repository without going through injection.
   */
  KindergartenRepository exposeConfig();
}
