/*
 * Dagger component interface for ApplyExchangeCourseActivity. Its generated builder needs an
 * AppComponent and an ExchangeCourseModule, and it exposes the RewardService, OrderView2 and
 * QRCallback bindings next to inject.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ApplyExchangeCourseActivity;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.ExchangeCourseModule;
import app.api.RewardService;
import app.ui.contract.OrderView2;
import app.presenter.QRCallback;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = ExchangeCourseModule.class)
public interface ApplyExchangeCourseComponent {
    void inject(ApplyExchangeCourseActivity applyExchangeCourseActivity);

    RewardService getRewardServiceLazy();

    OrderView2 getRepositoryLazy();

    QRCallback getApplyExchangePresenterLazy();
}
