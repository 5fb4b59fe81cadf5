/*
 * Dagger component shared by PayByQRActivity and PayByNetcomActivity, injected from LedgerModule
 * and AppComponent; it also exposes the presenter, PaymentService navigator and DialogView helper.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.PayByNetcomActivity;
import com.alvodex.stu.ui.activity.PayByQRActivity;

import app.di.LedgerModule;
import inject.scope.RuntimeScope;
import app.presenter.OrderStatusView;
import app.api.PaymentService;
import app.ui.contract.DialogView;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = LedgerModule.class
)
public interface PayByComponent {

    /**
     * One inject method per activity type, since Dagger members injection is keyed to the declared
     * parameter type.
     */
    void injectQR(PayByQRActivity payByQRActivity);

    void injectNetcom(PayByNetcomActivity payByNetcomActivity);

    OrderStatusView providePresenter();

    PaymentService provideNavigator();

    DialogView provideHelper();

}
