package app.di;

import app.api.CashService;
import app.presenter.CashCallback;
import app.presenter2.ExchangeCashPresenter;
import app.ui.contract.BandView;
import dagger.Module;
import dagger.Provides;

@Module
public class ApplyRefundBankModule {
    public BandView view;

    public ApplyRefundBankModule(BandView view) {
        this.view = view;
    }

    @Provides
    public BandView provideApplyRefundBankView() {
        return view;
    }

    @Provides
    public CashCallback provideApplyRefundBankPresenter(BandView p0, CashService p1) {
        return new ExchangeCashPresenter(p0, p1);
    }
}
