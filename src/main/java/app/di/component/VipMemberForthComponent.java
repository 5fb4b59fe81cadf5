/*
 * Declares a RuntimeScope Dagger component over AppComponent and ExerciseListModule that exposes a
 * combo forecast data source, a TimeSelectCallback presenter and an ItemListView, and injects
 * VipMemberForthFragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.VipMemberForthFragment;

import dagger.Component;

import app.di.ExerciseListModule;
import inject.scope.RuntimeScope;
import app.api.ComboForecastInjectableA;
import app.presenter.TimeSelectCallback;
import app.ui.contract.ItemListView;

@Component(
        dependencies = AppComponent.class,
        modules = {ExerciseListModule.class}
)
@RuntimeScope
public interface VipMemberForthComponent {

    ComboForecastInjectableA getComboForecastDataSource();

    TimeSelectCallback getVipMemberForthPresenter();

    ItemListView getItemListView();

    void inject(VipMemberForthFragment vipMemberForthFragment);
}
