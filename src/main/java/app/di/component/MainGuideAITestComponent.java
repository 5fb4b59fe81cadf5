/*
 * Declares a RuntimeScope Dagger component over AppComponent and MainGuideAITestModule that
 * exposes a review-qualification API, a ToggleCallback and a ReviewView2, and injects the AI-test
 * guide fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MainGuideAITestFragment;

import dagger.Component;

import app.learning.core.di.MainGuideAITestModule;
import inject.scope.RuntimeScope;
import app.api.ReviewQualificationApi;
import app.presenter.ToggleCallback;
import app.ui.contract.ReviewView2;

@Component(
        dependencies = AppComponent.class,
        modules = {MainGuideAITestModule.class}
)
@RuntimeScope
public interface MainGuideAITestComponent {

    ReviewQualificationApi provideRepository();

    ToggleCallback provideService();

    ReviewView2 provideHelper();

    void inject(MainGuideAITestFragment mainGuideAITestFragment);
}
