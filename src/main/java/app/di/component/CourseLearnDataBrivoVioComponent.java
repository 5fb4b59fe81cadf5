/*
 * Dagger component, scoped with RuntimeScope, that injects CourseLearnDataBrivoVioActivity using
 * ContextModule2 and the bindings AppComponent exports.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;

import dagger.Component;

import app.di.ContextModule2;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = ContextModule2.class)
public interface CourseLearnDataBrivoVioComponent {

    void inject(CourseLearnDataBrivoVioActivity activity);
}
