/*
 * Dagger injector for PayOrderActivity. Each injectMembers call asks the provider for a PayView
 * and stores it in payPresenter through the static injectPresenter, which can also set a value
 * without a provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.PayOrderActivity;

import dagger.MembersInjector;

import app.presenter.PayView;

import javax.inject.Provider;

public final class PayOrderMembersInjector implements MembersInjector<PayOrderActivity> {
    public final Provider<PayView> presenterProvider;

    public PayOrderMembersInjector(Provider<PayView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PayOrderActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<PayOrderActivity> create(Provider<PayView> presenterProvider) {
        return new PayOrderMembersInjector(presenterProvider);
    }

    /**
     * The target field is payPresenter, not a field named presenter.
     */
    public static void injectPresenter(PayOrderActivity instance, PayView presenter) {
        instance.payPresenter = presenter;
    }
}
