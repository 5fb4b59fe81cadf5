/*
 * Injects ShareAndGiveActivity with a CourseView2 presenter assembled from one
 * ShareAndGiveModule's view and a ShareApi3. The API is created with new rather than taken from
 * the module. No result is stored, so each getter or inject call yields new objects apart from
 * whatever the module returns. build requires the module and an app component and keeps only the
 * module.
 */
package app.di.component;

import app.api.ShareApi3;
import app.di.ShareAndGiveModule;
import app.di.ShareAndGivePresenterFactory;
import app.di.ShareAndGiveViewFactory;
import app.presenter.CourseView2;
import app.ui.callback.ShareAndGiveInjector;
import app.ui.contract.ShareDialogView;
import com.alvodex.stu.ui.activity.ShareAndGiveActivity;
import dagger.internal.Preconditions;

/**
 * Generated implementation of app.di.component.ShareAndGiveComponent
 */
public final class ShareAndGiveComponentImpl implements ShareAndGiveComponent {
    public ShareAndGiveModule module;

    public ShareAndGiveComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public void inject(ShareAndGiveActivity shareAndGiveActivity) {
        injectActivity(shareAndGiveActivity);
    }

    private ShareAndGiveActivity injectActivity(ShareAndGiveActivity instance) {
        // Goes through the public presenter getter, so injection and direct calls build presenters
        // the same way.
        ShareAndGiveInjector.injectPresenter(instance, getShareAndGivePresenter());
        return instance;
    }

    @Override
    public CourseView2 getShareAndGivePresenter() {
        // The ShareApi3 given to the presenter is its own instance, distinct from any returned by
        // getRecordPresenter.
        return ShareAndGivePresenterFactory.proxyProvide(module, ShareAndGiveViewFactory.proxyProvide(module), new ShareApi3());
    }

    @Override
    public ShareDialogView getRecorder() {
        return ShareAndGiveViewFactory.proxyProvide(module);
    }

    @Override
    public ShareApi3 getRecordPresenter() {
        // Two calls return two distinct ShareApi3 objects.
        return new ShareApi3();
    }

    public static final class Builder {
        public ShareAndGiveModule module;
        public AppComponent applicationComponent;

        public Builder() {
        }

        public ShareAndGiveComponent build() {
            // Module absence is checked first.
            if (module == null) {
                throw new IllegalStateException(ShareAndGiveModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ShareAndGiveComponentImpl(this);
        }

        public Builder setModule(ShareAndGiveModule module) {
            // Fails at once with NullPointerException on null.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setApplicationComponent(AppComponent appComponent) {
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
