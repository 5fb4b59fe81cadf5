package app.di;

import app.api.ExchangeApi;
import app.presenter.CashListCallback;
import app.presenter2.ExchangeCashPresenter2;
import app.ui.contract.PageView;
import dagger.Module;
import dagger.Provides;

@Module
public class CashListModule {
    public PageView view;

    public CashListModule(PageView view) {
        this.view = view;
    }

    @Provides
    public PageView providePageView() {
        return view;
    }

    @Provides
    public ExchangeApi provideExchangeApi() {
        return new ExchangeApi();
    }

    @Provides
    public CashListCallback provideCashListCallback(PageView p0, ExchangeApi p1) {
        return new ExchangeCashPresenter2(p0, p1);
    }
}
