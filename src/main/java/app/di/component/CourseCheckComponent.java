/*
 * Dagger component in RuntimeScope for CourseCheckActivity. It draws on AppComponent's exposed
 * bindings plus CourseCheckModule, injects the activity, and exposes the CoursePlanView binding.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.CourseCheckActivity;

import app.di.CourseCheckModule;
import app.presenter.CoursePlanView;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = CourseCheckModule.class)
public interface CourseCheckComponent{
    void inject(CourseCheckActivity activity);

    CoursePlanView createInjector();
}
