/*
 * Declares a Dagger component, scoped with RuntimeScope, that uses AppComponent and PositionModule
 * to inject the cloze and reading question fragments and exposes their two repositories.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.TestClozeQuestionFragment;
import com.alvodex.stu.ui.fragment.TestReadingQuestionFragment;

import dagger.Component;

import app.di.PositionModule;
import inject.scope.RuntimeScope;
import app.presenter.TextInputView;
import app.ui.contract.PositionView;

@RuntimeScope
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        PositionModule.class
    }
)
public interface TestClozeReadingComponent {
    // These provision methods hand out the reading and cloze bindings directly, apart from
    // fragment injection.
    PositionView getReadingRepository();
    TextInputView getClozeRepository();

    void inject(TestClozeQuestionFragment testClozeQuestionFragment);
    void inject(TestReadingQuestionFragment testReadingQuestionFragment);
}
