/*
 * Declares a Dagger component, scoped with RuntimeScope, that depends on AppComponent and
 * CourseTestModule to inject CourseTestActivity and expose a StateCallback.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.CourseTestActivity;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.CourseTestModule;
import app.presenter.StateCallback;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules ={CourseTestModule.class} )
public interface CourseTestComponent {
    void inject(CourseTestActivity target);
    StateCallback createInjector();
}
