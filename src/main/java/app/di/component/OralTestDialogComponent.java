/*
 * Declares a RuntimeScope Dagger component over AppComponent and OralTestModule2 that injects
 * OralTestDialogFragment and exposes OralTestPresenter and OralDialogView bindings.
 */
package app.di.component;

import app.di.OralTestModule2;
import app.presenter.OralTestPresenter;
import app.ui.contract.OralDialogView;
import com.alvodex.stu.ui.fragment.oral.OralTestDialogFragment;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
        dependencies = {AppComponent.class},
        modules = {OralTestModule2.class}
)
public interface OralTestDialogComponent {

    void inject(OralTestDialogFragment baseFragment);

    OralTestPresenter getFragmentPresenter();

    OralDialogView getPresenter();
}
