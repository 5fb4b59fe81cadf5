/*
 * Produces the TextHandlerView presenter for the Dagger graph. get() hands the stored
 * OcrResultModule and both providers to provideInstance, which resolves one OcrResultView and one
 * OcrResultService and calls proxyProvide. proxyProvide invokes the module's providePresenter and
 * throws a NullPointerException with the given message if the result is null.
 */
package app.di.factory;

import app.api.course.OcrResultService;
import app.presenter.TextHandlerView;
import app.ui.contract.OcrResultView;

import javax.inject.Provider;

public final class OcrResultPresenterFactory implements dagger.internal.Factory<TextHandlerView> {
    public final OcrResultModule module;

    public final Provider<OcrResultView> viewProvider;

    public final Provider<OcrResultService> dependencyProvider;

    public OcrResultPresenterFactory(OcrResultModule module, Provider<OcrResultView> viewProvider, Provider<OcrResultService> dependencyProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public TextHandlerView get() {
        return provideInstance(module, viewProvider, dependencyProvider);
    }

    public static OcrResultPresenterFactory create(OcrResultModule module, Provider<OcrResultView> viewProvider, Provider<OcrResultService> dependencyProvider) {
        return new OcrResultPresenterFactory(module, viewProvider, dependencyProvider);
    }

    public static TextHandlerView provideInstance(OcrResultModule instance, Provider<OcrResultView> viewProvider, Provider<OcrResultService> dependencyProvider) {
        // Both providers are called again on each invocation, so every get() yields a new
        // presenter built from their current values.
        return proxyProvide(instance, viewProvider.get(), dependencyProvider.get());
    }

    public static TextHandlerView proxyProvide(OcrResultModule instance, OcrResultView view, OcrResultService dependency) {
        TextHandlerView presenter = instance.providePresenter(view, dependency);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
