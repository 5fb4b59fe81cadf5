/*
 * Dagger component, under RuntimeScope, that injects CourseOralTestActivity from
 * CourseOralTestModule and AppComponent.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;

import dagger.Component;

import app.di.CourseOralTestModule;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(modules = CourseOralTestModule.class,dependencies = AppComponent.class)
public interface CourseOralTestComponent {

    void inject(CourseOralTestActivity testActivity);
}
