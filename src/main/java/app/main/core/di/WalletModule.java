package app.main.core.di;

import app.api.PaymentRepository;
import app.presenter.AwardView;
import app.presenter2.AwardOrderPresenter2;
import app.ui.contract.MemberOrderView;
import dagger.Module;
import dagger.Provides;

@Module
public class WalletModule {
    public MemberOrderView view;

    public WalletModule(MemberOrderView view) {
        this.view = view;
    }

    @Provides
    public PaymentRepository providePaymentRepository() {
        return new PaymentRepository();
    }

    @Provides
    public MemberOrderView provideAwardView() {
        return view;
    }

    @Provides
    public AwardView provideAward(MemberOrderView p0, PaymentRepository p1) {
        return new AwardOrderPresenter2(p0, p1);
    }
}
