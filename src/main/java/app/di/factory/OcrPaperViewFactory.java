/*
 * Supplies the OcrPaperView held by an OcrPaperModule to the Dagger graph. get() runs
 * provideInstance and then proxyProvide, which fetches the module's view and throws a
 * NullPointerException if it is null. Repeated calls return the same view unless the module's
 * public field is reassigned.
 */
package app.di.factory;

import app.ui.contract.OcrPaperView;

public final class OcrPaperViewFactory implements dagger.internal.Factory<OcrPaperView> {
    public final OcrPaperModule module;

    public OcrPaperViewFactory(OcrPaperModule module) {
        this.module = module;
    }

    @Override
    public OcrPaperView get() {
        return provideInstance(module);
    }

    public static OcrPaperViewFactory create(OcrPaperModule module) {
        return new OcrPaperViewFactory(module);
    }

    public static OcrPaperView provideInstance(OcrPaperModule instance) {
        return proxyProvide(instance);
    }

    public static OcrPaperView proxyProvide(OcrPaperModule instance) {
        OcrPaperView view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
