/*
 * Produces the PictureOcrView presenter for the Dagger graph. get() passes the OcrUploadModule and
 * both providers to provideInstance, which resolves one InputView and one OcrService and hands
 * them to proxyProvide. proxyProvide calls the module's providePresenter and throws a
 * NullPointerException with the given message if it returns null.
 */
package app.di.factory;

import app.api.course.OcrService;
import app.presenter.PictureOcrView;
import app.ui.contract.InputView;

import javax.inject.Provider;

public final class OcrUploadPresenterFactory implements dagger.internal.Factory<PictureOcrView> {
    public final OcrUploadModule module;

    public final Provider<InputView> viewProvider;

    public final Provider<OcrService> dependencyProvider;

    public OcrUploadPresenterFactory(OcrUploadModule module, Provider<InputView> viewProvider, Provider<OcrService> dependencyProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public PictureOcrView get() {
        return provideInstance(module, viewProvider, dependencyProvider);
    }

    public static OcrUploadPresenterFactory create(OcrUploadModule module, Provider<InputView> viewProvider, Provider<OcrService> dependencyProvider) {
        return new OcrUploadPresenterFactory(module, viewProvider, dependencyProvider);
    }

    public static PictureOcrView provideInstance(OcrUploadModule instance, Provider<InputView> viewProvider, Provider<OcrService> dependencyProvider) {
        // Both providers are resolved on every call, including the OcrService one, so each get()
        // creates a new presenter.
        return proxyProvide(instance, viewProvider.get(), dependencyProvider.get());
    }

    public static PictureOcrView proxyProvide(OcrUploadModule instance, InputView view, OcrService dependency) {
        PictureOcrView presenter = instance.providePresenter(view, dependency);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
