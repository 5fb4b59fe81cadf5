package app.main.core.di;

import app.api.PaymentApi;
import app.presenter.TextActionView;
import app.presenter2.OrderActionPresenter;
import app.ui.contract.PayVerifyView;
import dagger.Module;
import dagger.Provides;

@Module
public class WXPayModule {
    public PayVerifyView view;

    public WXPayModule(PayVerifyView view) {
        this.view = view;
    }

    @Provides
    public PayVerifyView provideView() {
        return view;
    }

    @Provides
    public TextActionView providePresenter(PayVerifyView view, PaymentApi model) {
        return new OrderActionPresenter(view, model);
    }
}
