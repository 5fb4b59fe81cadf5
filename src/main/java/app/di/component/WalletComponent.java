/*
 * Dagger component interface under RuntimeScope that draws on WalletModule and AppComponent's
 * exposed bindings. It supplies PaymentRepository and AwardView, and injects WalletFragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.WalletFragment;

import inject.scope.RuntimeScope;
import app.main.core.di.WalletModule;
import app.api.PaymentRepository;
import app.presenter.AwardView;

import dagger.Component;

@RuntimeScope
@Component(modules = WalletModule.class, dependencies = {AppComponent.class})
public interface WalletComponent {

    PaymentRepository getFactory();

    AwardView getRepository();
    void inject(WalletFragment fragment);
}
