/*
 * Dagger component that injects LearnResultActivity, with AppComponent as its dependency and
 * SemesterModule as its module; it exposes no provision methods.
 */
package app.di.component;

import app.di.SemesterModule;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = SemesterModule.class)
@RuntimeScope
public interface LearnResultComponent {

    void inject(LearnResultActivity learnResultActivity);

}
