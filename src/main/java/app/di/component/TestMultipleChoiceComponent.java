/*
 * Declares a Dagger component, scoped with RuntimeScope, that draws on AppComponent and
 * ValidatorModule to inject the multiple-choice fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;

import dagger.Component;

import app.di.ValidatorModule;
import inject.scope.RuntimeScope;
import app.presenter.CourseDetailView;
import app.ui.contract.ClozeTextView;

@RuntimeScope
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        ValidatorModule.class
    }
)
public interface TestMultipleChoiceComponent {
    // These expose the helper and repository bindings so callers can obtain them without injecting
    // a fragment.
    ClozeTextView getMultipleChoiceHelper();
    CourseDetailView getMultipleChoiceRepository();

    void inject(TestMultipleChoiceFragment testMultipleChoiceFragment);
}
