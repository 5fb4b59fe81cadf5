/*
 * Builds a LessonContract presenter for OCRHistoryFragment from an OcrPaperModule, an OcrPaperView
 * taken through OcrPaperViewFactory, and a new OcrPaperService. The presenter is handed to the
 * fragment through OCRHistoryFragmentInjector.injectDatabase. Nothing is cached, so each inject
 * call and each direct getPresenter call builds fresh objects.
 */
package app.di.ui;

import app.api.course.OcrPaperService;
import app.di.factory.OcrPaperModule;
import app.di.factory.OcrPaperPresenterFactory;
import app.di.factory.OcrPaperViewFactory;
import app.ui.contract.OcrPaperView;
import app.presenter.LessonContract;
import com.alvodex.stu.ui.fragment.OCRHistoryFragment;

/**
 * Wires OCRHistoryFragment. Its builder needs only the OcrPaperModule and accepts no
 * AppComponent.
 */
public final class OcrHistoryComponent implements OCRHistoryComponent {
    private OcrPaperModule component;

    private OcrHistoryComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(Builder builder) {
        component = builder.getComponent();
    }

    public static Builder builder() {
        return new Builder();
    }
    // region Dagger

    @Override
    public void inject(OCRHistoryFragment fragment) {
        injectFragment(fragment);
    }

    private OCRHistoryFragment injectFragment(OCRHistoryFragment fragment) {
        // The presenter goes in through injectDatabase, and a new one is built on each call.
        OCRHistoryFragmentInjector.injectDatabase(fragment, getPresenter());
        return fragment;
    }


    // endregion

    // region Factory Methods

    @Override
    public OcrPaperView getRepository() {
        // The view is taken anew from the same stored module on every call.
        return OcrPaperViewFactory.proxyProvide(component);
    }

    @Override
    public OcrPaperService getView() {
        return new OcrPaperService();
    }

    @Override
    public LessonContract getPresenter() {
        // The arguments are evaluated left to right, so the view is obtained before the
        // OcrPaperService is created.
        return OcrPaperPresenterFactory.proxyProvide(component, getRepository(),getView());
    }

    // endregion


    public static final class Builder {
        private OcrPaperModule component;

        private Builder() {
        }

        public OCRHistoryComponent build() {
            // This is the only requirement. The message reads
            // "app.di.factory.OcrPaperModule must be set".
            if (component == null) {
                throw new IllegalStateException(OcrPaperModule.class.getCanonicalName() + " must be set");
            }
            return new OcrHistoryComponent(this);
        }

        public Builder setComponent(OcrPaperModule component) {
            // A null argument throws NullPointerException here, so the check in build() only
            // catches a setter that was never called.
            dagger.internal.Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }
        /* package */
        OcrPaperModule getComponent() {
            // The private constructor reads the module through this accessor.
            return component;
        }
    }
}
