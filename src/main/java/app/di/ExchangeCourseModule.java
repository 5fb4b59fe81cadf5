package app.di;

import app.api.RewardService;
import app.presenter.QRCallback;
import app.presenter2.QrCodePresenter;
import app.ui.contract.OrderView2;
import dagger.Module;
import dagger.Provides;

@Module
public class ExchangeCourseModule {
    public OrderView2 view;

    public ExchangeCourseModule(OrderView2 view) {
        this.view = view;
    }

    @Provides
    public OrderView2 provideOrderView2() {
        return view;
    }

    @Provides
    public QRCallback provideQRCallback(OrderView2 p0, RewardService p1) {
        return new QrCodePresenter(p0, p1);
    }
}
