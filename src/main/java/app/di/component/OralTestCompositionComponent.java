/*
 * Declares a RuntimeScope Dagger component over AppComponent and OralTestCompositionModule that
 * injects OralTestCompositionFragment and exposes OralCompositionView and SimpleView bindings to
 * callers.
 */
package app.di.component;

import app.di.OralTestCompositionModule;
import app.presenter.OralCompositionView;
import app.ui.contract.SimpleView;
import com.alvodex.stu.ui.fragment.oral.OralTestCompositionFragment;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
        dependencies = {AppComponent.class},
        modules = {OralTestCompositionModule.class}
)
public interface OralTestCompositionComponent {

    void inject(OralTestCompositionFragment baseFragment);

    OralCompositionView getCompositionPresenter();

    SimpleView getCompositionRepository();
}
