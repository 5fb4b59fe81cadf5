/*
 * Dagger component interface for ApplyRefundAlipayActivity. The generated implementation needs an
 * AppComponent plus RefundModule, and it exposes the CashListCallback and ExchangeApi bindings
 * next to inject.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ApplyRefundAlipayActivity;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.RefundModule;
import app.api.ExchangeApi;
import app.presenter.CashListCallback;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = RefundModule.class)
public interface ApplyRefundAlipayComponent {
    void inject(ApplyRefundAlipayActivity applyRefundAlipayActivity);

    CashListCallback provideRefundPresenter();

    ExchangeApi provideRefundApi();
}
