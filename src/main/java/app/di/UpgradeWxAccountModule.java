package app.di;

import app.api.SignupApi;
import app.presenter.PairView;
import app.presenter2.LoginPresenter;
import app.ui.contract.ChatView;
import dagger.Module;
import dagger.Provides;

@Module
public class UpgradeWxAccountModule {
    public ChatView view;

    public UpgradeWxAccountModule(ChatView view) {
        this.view = view;
    }

    @Provides
    public PairView providePairPresenter(ChatView p0, SignupApi p1) {
        return new LoginPresenter(p0, p1);
    }

    @Provides
    public ChatView provideChatView() {
        return view;
    }

    @Provides
    public SignupApi provideSignupApi() {
        return new SignupApi();
    }
}
