package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.SignupApi;
import app.presenter.LoginView;
import app.presenter2.LoginPresenter3;
import app.ui.contract.AccountView;

@Module
public class AccountModule {

    public AccountView view;

    public AccountModule(AccountView view) {
        this.view = view;
    }

    @Provides
    public LoginView provideLoginView(AccountView accountView, SignupApi signupApi) {
        return new LoginPresenter3(accountView, signupApi);
    }

    @Provides
    public AccountView provideAccountView() {
        return view;
    }

    @Provides
    public SignupApi provideSignupApi() {
        return new SignupApi();
    }

}
