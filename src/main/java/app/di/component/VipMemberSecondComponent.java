/*
 * Declares a RuntimeScope Dagger component over AppComponent and VipMemberSecondModule, a module
 * from this same package, that exposes a ComboForecastInjectableB source, an AchievementContract
 * and a ListDataView, and injects VipMemberSecondFragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.VipMemberSecondFragment;

import dagger.Component;

import app.di.component.VipMemberSecondModule;
import inject.scope.RuntimeScope;
import app.api.ComboForecastInjectableB;
import app.presenter.AchievementContract;
import app.ui.contract.ListDataView;

@Component(
        dependencies = AppComponent.class,
        modules = {VipMemberSecondModule.class}
)
@RuntimeScope
public interface VipMemberSecondComponent {
    ComboForecastInjectableB getComboForecastDataSourceB();

    AchievementContract getAchievementContract();

    ListDataView getListDataView();

    void inject(VipMemberSecondFragment vipMemberSecondFragment);
}
