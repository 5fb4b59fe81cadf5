/*
 * Declares a RuntimeScope Dagger component over AppComponent and OralTestModule whose only job is
 * injecting members into CourseOralTestResultActivity.
 */
package app.di.component;

import app.di.OralTestModule;
import com.alvodex.stu.ui.activity.oral.CourseOralTestResultActivity;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
        dependencies = {AppComponent.class},
        modules = {OralTestModule.class}
)
public interface CourseOralTestResultComponent {

    void inject(CourseOralTestResultActivity baseFragment);
}
