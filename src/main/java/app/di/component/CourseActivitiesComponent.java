/*
 * Declares a Dagger component, scoped with RuntimeScope, that takes bindings from AppModule and
 * from what AppComponent exports, and injects fields into three course activities.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.CourseExercisesActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.CourseListenTestActivity;

import dagger.Component;

import app.di.AppModule;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = AppModule.class)
public interface CourseActivitiesComponent {
    void inject(CourseLearnActivity activity);
    void inject(CourseExercisesActivity activity);
    void inject(CourseListenTestActivity activity);
}
