/*
 * Dagger component interface that injects ApplyRefundBankActivity from ApplyRefundBankModule and
 * its AppComponent dependency. It also exposes the BandView, CashService and CashCallback bindings
 * under the method names shown.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ApplyRefundBankActivity;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.ApplyRefundBankModule;
import app.api.CashService;
import app.ui.contract.BandView;
import app.presenter.CashCallback;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = ApplyRefundBankModule.class)
public interface ApplyRefundBankComponent2 {
    void inject(ApplyRefundBankActivity applyRefundBankActivity);

    BandView provideService();

    CashService provideHelper();

    CashCallback createAdapter();
}
