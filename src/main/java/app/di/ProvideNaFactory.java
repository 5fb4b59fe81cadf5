/*
 * Dagger Factory for ReviewReportCallback from ServiceModule.provideNa, fed by a ToggleView
 * provider and a ReviewAnswerApi provider. get routes through provideProxy, which resolves both
 * providers, and provideChecked, which calls the module and rejects a null result.
 */
package app.di;

import javax.inject.Provider;

import app.api.ReviewAnswerApi;
import app.presenter.ReviewReportCallback;
import app.ui.contract.ToggleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNaFactory implements Factory<ReviewReportCallback> {
    public static ReviewReportCallback provideChecked(ServiceModule instance, ToggleView service, ReviewAnswerApi v) {
        // A null from provideNa throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideNa(service, v), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideNaFactory create(ServiceModule module, Provider<ToggleView> serviceProvider, Provider<ReviewAnswerApi> reviewAnswerApiProvider) {
        return new ProvideNaFactory(module, serviceProvider, reviewAnswerApiProvider);
    }

    public static ReviewReportCallback provideProxy(ServiceModule instance, Provider<ToggleView> s, Provider<ReviewAnswerApi> r) {
        // ToggleView is resolved before ReviewAnswerApi, matching provideNa's parameter order;
        // both are fetched again on every call.
        return ProvideNaFactory.provideChecked(instance, s.get(), r.get());
    }

    public final ServiceModule module;
    public final Provider<ToggleView> serviceProvider;
    public final Provider<ReviewAnswerApi> reviewAnswerApiProvider;

    public ProvideNaFactory(ServiceModule module, Provider<ToggleView> s, Provider<ReviewAnswerApi> r) {
        this.module = module;
        this.serviceProvider = s;
        this.reviewAnswerApiProvider = r;
    }

    @Override
    public ReviewReportCallback get() {
        return ProvideNaFactory.provideProxy(module, serviceProvider, reviewAnswerApiProvider);
    }
}
