package app.di.component;

import com.alvodex.stu.ui.fragment.VipMemberForthFragment;

import dagger.Component;

import app.di.VipMemberForthModule;
import inject.scope.RuntimeScope;
import app.api.ComboForecastInjectableA;
import app.presenter2.AchievementPresenter;
import app.ui.contract.ItemListView;

/**
 * Requires AppComponent and VipMemberForthModule. RuntimeScope bindings are shared only within one
 * component instance.
 */
@Component(
        dependencies = AppComponent.class,
        modules = {VipMemberForthModule.class}
)
@RuntimeScope
public interface VipMemberForthComponent {

    ComboForecastInjectableA provideRepository();

    AchievementPresenter provideService();

    ItemListView getItemListView();

    void inject(VipMemberForthFragment vipMemberForthFragment);
}
