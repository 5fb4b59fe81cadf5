package app.di.ui;

import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;

import dagger.Component;

import app.di.component.AppComponent;
import app.di.factory.KindergartenLearnFactoryModule;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity}
  *  组件
  */
@Component(dependencies = AppComponent.class, modules = {KindergartenLearnFactoryModule.class})
@RuntimeScope
public interface CourseKindergartenLearnComponent {

    /**
     * 注入
     * @param catalogActivity activity
     */
    void inject(CourseKindergartenLearnActivity catalogActivity);
}
