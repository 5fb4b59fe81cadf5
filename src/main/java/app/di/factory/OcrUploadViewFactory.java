/*
 * Supplies the InputView held by an OcrUploadModule to the Dagger graph. get() leads through
 * provideInstance to proxyProvide, which reads the module's view and throws a NullPointerException
 * if it is null. The same object comes back on each call unless the module's field changes.
 */
package app.di.factory;

import app.ui.contract.InputView;

public final class OcrUploadViewFactory implements dagger.internal.Factory<InputView> {
    public final OcrUploadModule module;

    public OcrUploadViewFactory(OcrUploadModule module) {
        this.module = module;
    }

    @Override
    public InputView get() {
        return provideInstance(module);
    }

    public static OcrUploadViewFactory create(OcrUploadModule module) {
        return new OcrUploadViewFactory(module);
    }

    public static InputView provideInstance(OcrUploadModule instance) {
        return proxyProvide(instance);
    }

    public static InputView proxyProvide(OcrUploadModule instance) {
        InputView view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
