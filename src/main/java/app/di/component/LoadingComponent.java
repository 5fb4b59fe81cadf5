/*
 * Declares a Dagger component, scoped with RuntimeScope, built on AppComponent and ActivityModule,
 * that injects LoadingActivity and hands out three of its bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.LoadingActivity;

import dagger.Component;

import app.api.AssetApi;
import app.di.ActivityModule;
import inject.scope.RuntimeScope;
import app.presenter.UpdateCallback;
import app.ui.contract.UpdateView;

@RuntimeScope
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        ActivityModule.class
    }
)
public interface LoadingComponent {
    // These provision methods let callers obtain the update view, asset API and update callback
    // without going through injection.
    UpdateView exposeUpdateViewRepository();
    AssetApi exposeAssetApi();
    UpdateCallback exposeUpdateCallbackService();

    void inject(LoadingActivity loadingActivity);
}
