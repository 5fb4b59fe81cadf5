/*
 * Declares one runtime-scoped Dagger component, built on AppComponent and PayModule, that serves
 * two activities, PreferenceSettingActivity and PreferenceSettingSetLevelActivity, through
 * overloaded inject methods. It also exposes a PreferenceView, a PreferenceApi and a PayCallback.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.PreferenceSettingActivity;
import com.alvodex.stu.ui.activity.PreferenceSettingSetLevelActivity;

import app.api.PreferenceApi;
import app.di.PayModule;
import inject.scope.RuntimeScope;
import app.presenter.PayCallback;
import app.ui.contract.PreferenceView;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = {PayModule.class})

public interface PreferenceSettingComponent {
    PreferenceView getPreferenceView();
    PreferenceApi provideRepository();
    PayCallback getPaySetPresenter();
    void inject(PreferenceSettingActivity activity);
    void inject(PreferenceSettingSetLevelActivity activity);
}
