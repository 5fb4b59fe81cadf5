/*
 * Dagger module that returns the PaymentResultView given at construction. For each MemberView
 * request, it creates a new MemberOrderPresenter from that view and a MembershipService.
 */
package app.di.factory;

import dagger.Provides;

import app.api.course.MembershipService;
import app.presenter.MemberView;
import app.presenter2.MemberOrderPresenter;
import app.ui.contract.PaymentResultView;

@dagger.Module
public class PaymentResultModule {
    public PaymentResultView view;

    public PaymentResultModule(PaymentResultView view) {
        this.view = view;
    }

    @Provides
    public PaymentResultView provideView() {
        return view;
    }

    @Provides
    public MemberView providePresenter(PaymentResultView view, MembershipService dependency) {
        return new MemberOrderPresenter(view, dependency);
    }
}
