/*
 * Dagger module holding the PageView given to its constructor; it supplies that view, an
 * ExchangeApi, and an ExchangeCashPresenter2 built from both as the CashListCallback binding.
 */
package app.di;

import app.api.ExchangeApi;
import app.presenter.CashListCallback;
import app.presenter2.ExchangeCashPresenter2;
import app.ui.contract.PageView;
import dagger.Module;
import dagger.Provides;

@Module
public class ExchangeCashModule {
    public PageView pageView;

    public ExchangeCashModule(PageView pageView) {
        this.pageView = pageView;
    }

    @Provides
    public PageView providePageView() {
        return pageView;
    }

    /**
     * Unscoped, so every injection of ExchangeApi constructs a fresh one.
     */
    @Provides
    public ExchangeApi provideExchangeApi() {
        return new ExchangeApi();
    }

    @Provides
    public CashListCallback provideCashListCallback(PageView pageView, ExchangeApi exchangeApi) {
        return new ExchangeCashPresenter2(pageView, exchangeApi);
    }
}
