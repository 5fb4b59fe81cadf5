/*
 * Gives an OralTestDialogFragment its OralTestPresenter, built from one OralTestModule2. The
 * presenter is made by handing the module its own OralDialogView, and getPresenter exposes that
 * same factory path on its own. No result is cached, so every call goes back to the module. build
 * needs the module and an app component but keeps only the module.
 */
package app.di.component;

import app.di.OralTestDialogPresenterFactory;
import app.di.OralTestDialogViewFactory;
import app.di.OralTestModule2;
import app.presenter.OralTestPresenter;
import app.ui.contract.OralDialogView;
import app.ui.oral.OralTestDialogFragmentMembersInjector;
import com.alvodex.stu.ui.fragment.oral.OralTestDialogFragment;
import dagger.internal.Preconditions;

/**
 * Generated implementation of app.di.component.OralTestDialogComponent
 */
public final class OralTestDialogInjector implements OralTestDialogComponent {
    /**
     * Non-null once build succeeds; every provision method reads it.
     */
    public OralTestModule2 module;

    public OralTestDialogInjector(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public void inject(OralTestDialogFragment dialogFragment) {
        injectFragment(dialogFragment);
    }

    private OralTestDialogFragment injectFragment(OralTestDialogFragment instance) {
        // Uses the public getFragmentPresenter, so injection and direct callers get presenters
        // built the same way.
        OralTestDialogFragmentMembersInjector.injectPresenter(instance, getFragmentPresenter());
        return instance;
    }

    @Override
    public OralTestPresenter getFragmentPresenter() {
        // The view is requested from the module in a call separate from getPresenter, not reused
        // from it.
        return OralTestDialogPresenterFactory.proxyProvide(module, OralTestDialogViewFactory.proxyProvide(module));
    }

    @Override
    public OralDialogView getPresenter() {
        return OralTestDialogViewFactory.proxyProvide(module);
    }

    public static final class Builder {
        public OralTestModule2 module;
        public AppComponent applicationComponent;

        public Builder() {
        }

        public OralTestDialogComponent build() {
            // Checked before the app component, so this message is the one raised when both are
            // missing.
            if (module == null) {
                throw new IllegalStateException(OralTestModule2.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OralTestDialogInjector(this);
        }

        public Builder setModule(OralTestModule2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setApplicationComponent(AppComponent appComponent) {
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
