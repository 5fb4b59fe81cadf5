package app.di;

import app.api.MemberOrderApi;
import app.presenter.LoginCallback;
import app.presenter2.OrderPresenter2;
import app.ui.contract.ShareView3;
import dagger.Module;
import dagger.Provides;

@Module
public class ConfigComponent {
    public ShareView3 view;

    public ConfigComponent(ShareView3 view) {
        this.view = view;
    }

    @Provides
    public ShareView3 provideHtmlView() {
        return view;
    }

    @Provides
    public MemberOrderApi provideMemberOrderApi() {
        return new MemberOrderApi();
    }

    @Provides
    public LoginCallback provideLoginCallback(ShareView3 p0, MemberOrderApi p1) {
        return new OrderPresenter2(p0, p1);
    }
}
