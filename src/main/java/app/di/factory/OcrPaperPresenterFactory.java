/*
 * Produces the LessonContract presenter for the Dagger graph from an OcrPaperModule, an
 * OcrPaperView provider and an OcrPaperService provider. get() delegates to provideInstance, which
 * resolves both providers and passes the values to proxyProvide. proxyProvide calls the module's
 * providePresenter and throws a NullPointerException with the given message when the module
 * returns null.
 */
package app.di.factory;

import app.api.course.OcrPaperService;
import app.presenter.LessonContract;
import app.ui.contract.OcrPaperView;

import javax.inject.Provider;

public final class OcrPaperPresenterFactory implements dagger.internal.Factory<LessonContract> {
    public final OcrPaperModule module;

    public final Provider<OcrPaperView> viewProvider;

    public final Provider<OcrPaperService> dependencyProvider;

    public OcrPaperPresenterFactory(OcrPaperModule module, Provider<OcrPaperView> viewProvider, Provider<OcrPaperService> dependencyProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public LessonContract get() {
        return provideInstance(module, viewProvider, dependencyProvider);
    }

    public static OcrPaperPresenterFactory create(OcrPaperModule module, Provider<OcrPaperView> viewProvider, Provider<OcrPaperService> dependencyProvider) {
        return new OcrPaperPresenterFactory(module, viewProvider, dependencyProvider);
    }

    public static LessonContract provideInstance(OcrPaperModule instance, Provider<OcrPaperView> viewProvider, Provider<OcrPaperService> dependencyProvider) {
        // The providers are resolved on every call rather than once, so each get() builds a new
        // presenter with whatever values they supply at that moment.
        return proxyProvide(instance, viewProvider.get(), dependencyProvider.get());
    }

    public static LessonContract proxyProvide(OcrPaperModule instance, OcrPaperView view, OcrPaperService dependency) {
        LessonContract presenter = instance.providePresenter(view, dependency);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
