/*
 * Dagger members injector for PayByNetcomActivity. create wraps an OrderStatusView provider.
 * injectMembers requests one value and passes it to the static injectPresenter, which stores it in
 * the activity's presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.PayByNetcomActivity;

import dagger.MembersInjector;

import app.presenter.OrderStatusView;

import javax.inject.Provider;

public final class PayByNetcomActivityMembersInjector implements MembersInjector<PayByNetcomActivity> {
    /**
     * The provider is consulted on each injection, so its scoping decides whether presenters are
     * shared between activity instances.
     */
    public final Provider<OrderStatusView> presenterProvider;

    public PayByNetcomActivityMembersInjector(Provider<OrderStatusView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayByNetcomActivity> create(Provider<OrderStatusView> presenterProvider) {
        return new PayByNetcomActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PayByNetcomActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PayByNetcomActivity instance, OrderStatusView presenter) {
        instance.presenter = presenter;
    }
}
