/*
 * Dagger module that returns the VipPurchaseView passed in at construction. For each VipBuyView
 * request, it creates a new VipOrderPresenter from that view and a VipService.
 */
package app.di.factory;

import dagger.Provides;

import app.api.course.VipService;
import app.presenter.VipBuyView;
import app.presenter2.VipOrderPresenter;
import app.ui.contract.VipPurchaseView;

@dagger.Module
public class VipPurchaseModule {
    public VipPurchaseView view;

    public VipPurchaseModule(VipPurchaseView view) {
        this.view = view;
    }

    @Provides
    public VipPurchaseView provideView() {
        return view;
    }

    @Provides
    public VipBuyView providePresenter(VipPurchaseView view, VipService dependency) {
        return new VipOrderPresenter(view, dependency);
    }
}
