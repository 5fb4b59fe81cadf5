/*
 * Dagger module for the chat screen. It returns the ChatView passed to its constructor, creates a
 * SignupApi, and combines the two into a LoginPresenter bound as PairView.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.SignupApi;
import app.presenter.PairView;
import app.presenter2.LoginPresenter;
import app.ui.contract.ChatView;

@Module
public class ChatModule {

    public ChatView view;

    public ChatModule(ChatView view) {
        this.view = view;
    }


    /**
     * Dagger fills chatV from provideChatView and signupApi from provideSignupApi below, so both
     * come from this module.
     */
    @Provides
    public PairView providePairView(ChatView chatV, SignupApi signupApi) {
        return new LoginPresenter(chatV, signupApi);
    }


    @Provides
    public ChatView provideChatView() {
        return view;
    }

    /**
     * The binding is unscoped, so each injection gets a new SignupApi.
     */
    @Provides
    public SignupApi provideSignupApi() {
        return new SignupApi();
    }

}
