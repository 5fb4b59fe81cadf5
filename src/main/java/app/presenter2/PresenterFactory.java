/*
 * Dagger factory that builds LoginPresenter2 from a ShareView2 and a SignupApi. Calls to get read
 * both providers afresh, so each call makes a new presenter. newInstance takes ready values
 * instead of providers.
 */
package app.presenter2;

import app.api.SignupApi;
import app.ui.contract.ShareView2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<LoginPresenter2> {
    public final Provider<ShareView2> viewProvider;
    public final Provider<SignupApi> apiProvider;

    public PresenterFactory(Provider<ShareView2> viewProvider, Provider<SignupApi> apiProvider) {
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public LoginPresenter2 get() {
        // Delegating here means the providers are read when a presenter is requested, not when the
        // factory is created.
        return newInstanceFromProviders(viewProvider, apiProvider);
    }

    public static PresenterFactory create(Provider<ShareView2> viewProvider, Provider<SignupApi> apiProvider) {
        return new PresenterFactory(viewProvider, apiProvider);
    }

    public static LoginPresenter2 newInstanceFromProviders(
            Provider<ShareView2> viewProvider, Provider<SignupApi> apiProvider) {
        // Each provider is called once per presenter, the view first and then the api.
        return new LoginPresenter2(viewProvider.get(), apiProvider.get());
    }

    public static LoginPresenter2 newInstance(ShareView2 view, SignupApi client) {
        return new LoginPresenter2(view, client);
    }
}
