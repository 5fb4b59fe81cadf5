/*
 * Dagger Factory producing an OralContract from OaModule.provideJa. get pulls an ErrorView from
 * the held provider, then passes it and the module to provideChecked, which calls provideJa and
 * refuses a null result.
 */
package app.di;

import javax.inject.Provider;

import app.presenter.OralContract;
import app.core.speech.ErrorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideJaFactory implements Factory<OralContract> {
    public static OralContract provideChecked(OaModule instance, ErrorView errorView) {
        return Preconditions.checkNotNull(instance.provideJa(errorView), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideJaFactory create(OaModule module, Provider<ErrorView> errorViewProvider) {
        return new ProvideJaFactory(module, errorViewProvider);
    }

    public static OralContract provideProxy(OaModule instance, Provider<ErrorView> errorViewProvider) {
        // The ErrorView is fetched from its provider on each call, so whatever that provider
        // returns at that moment is what provideJa receives.
        return ProvideJaFactory.provideChecked(instance, errorViewProvider.get());
    }

    public final OaModule module;
    public final Provider<ErrorView> errorViewProvider;

    public ProvideJaFactory(OaModule module, Provider<ErrorView> errorViewProvider) {
        this.module = module;
        this.errorViewProvider = errorViewProvider;
    }

    @Override
    public OralContract get() {
        return ProvideJaFactory.provideProxy(module, errorViewProvider);
    }
}
