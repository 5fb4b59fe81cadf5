/*
 * Supplies the OcrResultView held by an OcrResultModule to the Dagger graph. get() goes through
 * provideInstance to proxyProvide, which reads the module's view and throws a NullPointerException
 * if it is null. Every call returns that same object unless the module's public field has been
 * replaced.
 */
package app.di.factory;

import app.ui.contract.OcrResultView;

public final class OcrResultViewFactory implements dagger.internal.Factory<OcrResultView> {
    public final OcrResultModule module;

    public OcrResultViewFactory(OcrResultModule module) {
        this.module = module;
    }

    @Override
    public OcrResultView get() {
        return provideInstance(module);
    }

    public static OcrResultViewFactory create(OcrResultModule module) {
        return new OcrResultViewFactory(module);
    }

    public static OcrResultView provideInstance(OcrResultModule instance) {
        return proxyProvide(instance);
    }

    public static OcrResultView proxyProvide(OcrResultModule instance) {
        OcrResultView view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
