package app.di.factory;

import app.api.course.VipService;
import app.presenter.VipBuyView;
import app.presenter2.VipOrderPresenter;
import app.ui.contract.VipPurchaseView;
import dagger.Module;
import dagger.Provides;

@Module
public class VipMemberModule {
    public VipPurchaseView view;

    public VipMemberModule(VipPurchaseView view) {
        this.view = view;
    }

    @Provides
    public VipPurchaseView provideVipMemberView() {
        return view;
    }

    @Provides
    public VipBuyView provideVipMemberPresenter(VipPurchaseView p0, VipService p1) {
        return new VipOrderPresenter(p0, p1);
    }
}
