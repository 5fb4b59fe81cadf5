/*
 * Wires OCRCompletResultActivity with a LoadingView2 presenter built from a CourseOcrModule.
 * getPresenter takes a CourseOcrView from CourseOcrViewFactory and a new OcrCompleteService, and
 * passes both with the module to CourseOcrPresenterFactory.proxyProvide. The Builder requires both
 * the module and an AppComponent, and the component keeps only the module. Nothing is cached, so
 * each inject call produces a new presenter.
 */
package app.di.ui;

import app.di.component.AppComponent;
import app.api.course.OcrCompleteService;
import app.di.factory.CourseOcrViewFactory;
import app.di.factory.CourseOcrModule;
import app.di.factory.CourseOcrPresenterFactory;
import app.ui.callback.OcrCompletResultInjector;
import app.ui.contract.CourseOcrView;
import app.presenter.LoadingView2;
import com.alvodex.stu.ui.activity.OCRCompletResultActivity;

public final class OcrCompletResultComponent implements OCRCompletResultComponent {
    private CourseOcrModule component;

    private OcrCompletResultComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(Builder builder) {
        this.component = builder.getComponent();
    }


    public static Builder builder() {
        return new Builder();
    }

    // region Dagger

    @Override
    public void inject(OCRCompletResultActivity activity) {
        injectActivity(activity);
    }

    private OCRCompletResultActivity injectActivity(OCRCompletResultActivity activity) {
        // The presenter is built at injection time, so every call to inject replaces the
        // activity's presenter with a new one.
        OcrCompletResultInjector.injectPresenter(activity, getPresenter());
        return activity;
    }

    // endregion

    // region Factory Methods

    @Override
    public CourseOcrView getRepository() {
        // The view is fetched anew from the stored module on each call.
        return CourseOcrViewFactory.proxyProvide(component);
    }

    @Override
    public OcrCompleteService getView() {
        return new OcrCompleteService();
    }

    @Override
    public LoadingView2 getPresenter() {
        // The arguments are evaluated left to right, so the view is obtained before the service is
        // constructed.
        return CourseOcrPresenterFactory.proxyProvide(component, getRepository(),getView());
    }

    // endregion

    public static final class Builder {
        private CourseOcrModule component;
        private AppComponent appComponent;

        private Builder() {
        }

        public OCRCompletResultComponent build() {
            // The module is checked before the AppComponent. With both missing, the message names
            // CourseOcrModule.
            if (component == null) {
                throw new IllegalStateException(CourseOcrModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                // The AppComponent is checked only after the module check passes.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new OcrCompletResultComponent(this);
        }

        public Builder setComponent(CourseOcrModule component) {
            // A null argument throws NullPointerException here, before build() can report it.
            dagger.internal.Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }


        /* package */
        CourseOcrModule getComponent() {
            // The private constructor reads the module through this accessor, which is the only
            // path from a builder to the component.
            return component;
        }
    }

}
