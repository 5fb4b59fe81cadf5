/*
 * Dagger generates the implementation from MainGuideInternationalModule plus an AppComponent
 * dependency, so building this component requires an AppComponent instance.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseTheKingFragment;

import dagger.Component;

import app.api.IntensifyExerciseRepository;
import app.di.MainGuideInternationalModule;
import inject.scope.RuntimeScope;
import app.presenter.TodayPlayerCallback;
import app.ui.contract.IntensifyExerciseView;

/**
 * 定义了inject方法，暴露了应用的Service和Repository实现
 * exposeService返回：TodayPlayerCallback实现
 * exposeRepository返回：IntensifyExerciseView的实现
 */
@RuntimeScope
@Component(dependencies = AppComponent.class,modules = MainGuideInternationalModule.class)
public interface InternationalKingComponent {
  /*************** Inject 接口 *************/
  //注入，抽象方法
  void injectKingFragment(MainGuideInternationalCourseTheKingFragment fragment);


  //暴露依赖的Service
  TodayPlayerCallback exposeService();

  //暴露依赖的Repository
  IntensifyExerciseView exposeRepository();

  /**
   * Like the two methods above, this is a provision method: Dagger resolves the repository from
   * the module's or AppComponent's bindings whenever it is called.
   */
  IntensifyExerciseRepository exposeConfig();

}
