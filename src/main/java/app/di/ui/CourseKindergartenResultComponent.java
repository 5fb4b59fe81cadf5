package app.di.ui;

import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;

import dagger.Component;

import app.di.component.AppComponent;
import app.di.ActivityModule;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.activity.CourseKindergartenResultActivity}
  *  组件
  */
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class})
@RuntimeScope
public interface CourseKindergartenResultComponent {

    /**
     * 注入.
     * @param catalogActivity activity
     */
    void inject(CourseKindergartenResultActivity catalogActivity);

}
