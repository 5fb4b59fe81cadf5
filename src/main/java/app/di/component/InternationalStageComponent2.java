/*
 * Dagger component for InternationalStageActivity built on InternationalStageModule and an
 * AppComponent dependency. Besides injecting the activity, it exposes the ToggleStateCallback,
 * LanguageItemView and InternationalCourseRepository bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.InternationalStageActivity;

import app.api.InternationalCourseRepository;
import app.di.component.InternationalStageModule;
import inject.scope.RuntimeScope;
import app.presenter.ToggleStateCallback;
import app.ui.contract.LanguageItemView;
import dagger.Component;

/**
 * Description: 国际课程组件
 */
@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {InternationalStageModule.class}
)
public interface InternationalStageComponent2 {
    ToggleStateCallback provideService();
    LanguageItemView provideHelper();
    InternationalCourseRepository provideNavigator();

    void inject(InternationalStageActivity activity);
}
