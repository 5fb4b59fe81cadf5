/*
 * Dagger component that injects LearnResultMircoOnlineActivity, depending on AppComponent and
 * taking ClassComponent as its module; it exposes no provision methods.
 */
package app.di.component;

import app.di.ClassComponent;
import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = ClassComponent.class)
@RuntimeScope
public interface LearnResultMicroOnlineComponent {

    void inject(LearnResultMircoOnlineActivity learnResultActivity);

}
