package app.di.factory;

import app.api.course.MembershipService;
import app.presenter.MemberView;
import app.presenter2.MemberOrderPresenter;
import app.ui.contract.PaymentResultView;
import dagger.Module;
import dagger.Provides;

@Module
public class MemberCenterFactoryModule extends PaymentResultModule {
    public MemberCenterFactoryModule(PaymentResultView view) {
        super(view);
    }

    @Provides
    public MemberView provideMemberPresenter(PaymentResultView p0, MembershipService p1) {
        return new MemberOrderPresenter(p0, p1);
    }
}
