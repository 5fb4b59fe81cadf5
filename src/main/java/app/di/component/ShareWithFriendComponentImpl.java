/*
 * Injects ShareWithFriendActivity with a ClaimView presenter built from one ActivityModule3 and
 * with the PreferenceU held by the app component. It keeps the app component after build and reads
 * from it at injection time. The presenter's parts come from the module's view factory and from a
 * ClaimResultApiExt made with new. None of these is cached, so every getter and inject call
 * rebuilds them.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.ClaimResultApiExt;
import app.di.ActivityModule3;
import app.di.ShareWithFriendPresenterFactory;
import app.di.ShareWithFriendViewFactory;
import app.presenter.ClaimView;
import app.ui.callback.ShareWithFriendInjector;
import app.ui.contract.ShareInfoView;
import cn.selvonia.commons.tools.PreferenceU;
import com.alvodex.stu.ui.activity.ShareWithFriendActivity;

/**
 * Generated implementation of app.di.component.ShareWithFriendComponent
 */
public final class ShareWithFriendComponentImpl implements ShareWithFriendComponent {
    /**
     * Stored so preferencesFromAppComponent can query it during injection; build guarantees it is
     * non-null.
     */
    public AppComponent applicationComponent;

    public ActivityModule3 module;

    public ShareWithFriendComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        this.module = builder.module;
    }

    @Override
    public void inject(ShareWithFriendActivity shareWithFriendActivity) {
        injectActivity(shareWithFriendActivity);
    }

    private ShareWithFriendActivity injectActivity(ShareWithFriendActivity instance) {
        ShareWithFriendInjector.setPresenter(instance, getShareWithFriendPresenter());
        // Preferences are fetched after the presenter is set, so a null from the app component
        // throws here with the presenter already injected.
        ShareWithFriendInjector.setPreferences(instance, preferencesFromAppComponent());
        return instance;
    }

    @Override
    public ClaimView getShareWithFriendPresenter() {
        return ShareWithFriendPresenterFactory.proxyProvide(module, ShareWithFriendViewFactory.proxyProvide(module), new ClaimResultApiExt());
    }

    @Override
    public ShareInfoView getRecorder() {
        return ShareWithFriendViewFactory.proxyProvide(module);
    }

    @Override
    public ClaimResultApiExt getRecordPresenter() {
        // A new ClaimResultApiExt on each call, separate from the one inside the presenter.
        return new ClaimResultApiExt();
    }

    private PreferenceU preferencesFromAppComponent() {
        PreferenceU preferences = applicationComponent.getHelper();
        // Throws NullPointerException with this message when getHelper returns null, so the
        // activity never receives a null PreferenceU.
        checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    public static final class Builder {
        public AppComponent applicationComponent;

        public ActivityModule3 module;

        public Builder() {
        }

        public ShareWithFriendComponent build() {
            // A missing module is reported before a missing app component.
            if (module == null) {
                throw new IllegalStateException(ActivityModule3.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ShareWithFriendComponentImpl(this);
        }

        public Builder setApplicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = checkNotNull(applicationComponent);
            return this;
        }

        public Builder setModule(ActivityModule3 module) {
            this.module = checkNotNull(module);
            return this;
        }
    }
}
