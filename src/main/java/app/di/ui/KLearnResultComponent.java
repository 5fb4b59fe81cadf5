/*
 * Dagger component for KLearnResultActivity that combines KLearnResultFactoryModule with what
 * AppComponent exposes. Besides injecting the activity, it hands out BaseLessonView, BlankView and
 * CourseService through provision methods. Building it needs an AppComponent instance.
 */
package app.di.ui;

import com.alvodex.stu.ui.activity.KLearnResultActivity;

import dagger.Component;

import app.api.course.CourseService;
import app.di.component.AppComponent;
import app.di.factory.KLearnResultFactoryModule;
import app.presenter.BaseLessonView;
import app.ui.contract.BlankView;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.activity.KLearnResultActivity}
  * 学习项目结果组件
  */
@Component(dependencies = AppComponent.class, modules = {KLearnResultFactoryModule.class})
@RuntimeScope
public interface KLearnResultComponent {

    /**
     * 注入
     * @param activity activity
     */
    void inject(KLearnResultActivity activity);

    BaseLessonView getPresenter();

    BlankView getRepository();

    CourseService getView();
}
