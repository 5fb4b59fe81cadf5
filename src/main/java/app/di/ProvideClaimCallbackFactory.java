/*
 * Dagger factory that builds a ClaimCallback through RepositoryModule. get() resolves a
 * UserClassView and a RankLimitApiLite from their providers, passes them to the module's
 * provideAc, and throws if the result is null. The static provideInstance and
 * proxyProvideClaimCallback let callers skip the factory object, and create is the constructor in
 * static form.
 */
package app.di;

import app.api.RankLimitApiLite;
import app.presenter.ClaimCallback;
import app.ui.contract.UserClassView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideClaimCallbackFactory implements Factory<ClaimCallback> {
    public final RepositoryModule module;

    /**
     * Both providers are stored unresolved and read once per get() call, never at construction.
     */
    public final Provider<UserClassView> userClassViewProvider;

    public final Provider<RankLimitApiLite> rankLimitApiLiteProvider;

    public ProvideClaimCallbackFactory(RepositoryModule module, Provider<UserClassView> userClassViewProvider, Provider<RankLimitApiLite> rankLimitApiLiteProvider) {
        this.module = module;
        this.userClassViewProvider = userClassViewProvider;
        this.rankLimitApiLiteProvider = rankLimitApiLiteProvider;
    }

    @Override
    public ClaimCallback get() {
        return provideInstance(module, userClassViewProvider, rankLimitApiLiteProvider);
    }

    /**
     * Java evaluates arguments left to right, so the UserClassView provider runs before the
     * RankLimitApiLite provider. Neither value is cached between calls.
     */
    public static ClaimCallback provideInstance(RepositoryModule module, Provider<UserClassView> userClassViewProvider, Provider<RankLimitApiLite> rankLimitApiLiteProvider) {
        return proxyProvideClaimCallback(module, userClassViewProvider.get(), rankLimitApiLiteProvider.get());
    }

    public static ProvideClaimCallbackFactory create(RepositoryModule module, Provider<UserClassView> userClassViewProvider, Provider<RankLimitApiLite> rankLimitApiLiteProvider) {
        return new ProvideClaimCallbackFactory(module, userClassViewProvider, rankLimitApiLiteProvider);
    }

    /**
     * Proxies {@link RepositoryModule#provideClaimCallback(UserClassView, RankLimitApiLite)}.
     */
    public static ClaimCallback proxyProvideClaimCallback(RepositoryModule instance,
                                                          UserClassView userClassView,
                                                          RankLimitApiLite rankLimitApiLite) {
        // A null from provideAc surfaces here as a NullPointerException carrying the message
        // below, instead of reaching the injected field.
        return Preconditions.checkNotNull(
                instance.provideAc(userClassView, rankLimitApiLite),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
