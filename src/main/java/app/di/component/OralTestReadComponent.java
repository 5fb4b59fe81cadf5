/*
 * Declares a RuntimeScope Dagger component over AppComponent and DataModule2 that injects
 * OralTestReadFragment and exposes CourseContract2 and BaseContentView bindings.
 */
package app.di.component;

import app.di.DataModule2;
import app.presenter.CourseContract2;
import app.ui.contract.BaseContentView;
import com.alvodex.stu.ui.fragment.oral.OralTestReadFragment;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
        dependencies = {AppComponent.class},
        modules = {DataModule2.class}
)
public interface OralTestReadComponent {

    void inject(OralTestReadFragment baseFragment);

    CourseContract2 getOralTestReadService();

    BaseContentView getOralTestReadHelper();
}
