/*
 * Dagger component for RankWeekFragment, with ProgressComponent as its module plus an AppComponent
 * dependency. It injects the fragment and exposes RefreshCallback, HistoryChartView and
 * SimpleHolder bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RankWeekFragment;

import app.api.SimpleHolder;
import app.di.ProgressComponent;
import inject.scope.RuntimeScope;
import app.presenter.RefreshCallback;
import app.ui.contract.HistoryChartView;
import dagger.Component;

/**
 * Description: 排行中的周排名
 */
@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {ProgressComponent.class}
)
public interface RankWeekComponent2 {
    RefreshCallback provideService();
    HistoryChartView provideHelper();
    SimpleHolder provideNavigator();

    void inject(RankWeekFragment fragment);
}
