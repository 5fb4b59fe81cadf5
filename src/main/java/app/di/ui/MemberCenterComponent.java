/*
 * Wires KMemberCenterFragment with a MemberView presenter built from a MemberCenterFactoryModule,
 * a PaymentResultView taken from the module, and a new MembershipService. The Builder needs both
 * the module and an AppComponent. Its getComponent accessor is package-private, so only code in
 * app.di.ui can read the module back out of a builder. Each inject call builds a fresh presenter.
 */
package app.di.ui;

import app.di.component.AppComponent;
import app.api.course.MembershipService;
import app.di.factory.MemberCenterFactoryModule;
import app.di.factory.MemberPresenterFactory;
import app.di.factory.PaymentResultViewFactory;
import app.ui.contract.PaymentResultView;
import app.ui.listener.MemberCenterInjector;
import app.presenter.MemberView;
import com.alvodex.stu.ui.fragment.KMemberCenterFragment;

public final class MemberCenterComponent implements KMemberCenterComponent {
    private MemberCenterFactoryModule component;

    private MemberCenterComponent(Builder builder) {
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
    public void inject(KMemberCenterFragment fragment) {
        injectFragment(fragment);
    }

    private KMemberCenterFragment injectFragment(KMemberCenterFragment fragment){
        // getPresenter rebuilds the view and the service, so each injection hands the fragment a
        // new presenter.
        MemberCenterInjector.injectPresenter(fragment, getPresenter());
        return fragment;
    }

    // endregion

    // region Factory Methods

    @Override
    public MembershipService getView() {
        return new MembershipService();
    }

    @Override
    public PaymentResultView getRepository() {
        // The view is obtained through PaymentResultViewFactory from the stored module every time
        // this is called.
        return PaymentResultViewFactory.proxyProvide(component);
    }

    @Override
    public MemberView getPresenter() {
        // The arguments are evaluated left to right, so if the view lookup throws, no
        // MembershipService is created.
        return MemberPresenterFactory.checkedProvide(component,getRepository(),getView());
    }

    // endregion



    public static final class Builder {
        private MemberCenterFactoryModule component;
        private AppComponent appComponent;

        private Builder() {
        }

        public KMemberCenterComponent build() {
            // The module is checked first, so with both missing the message names
            // MemberCenterFactoryModule.
            if (component == null) {
                throw new IllegalStateException(MemberCenterFactoryModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new MemberCenterComponent(this);
        }

        public Builder setComponent(MemberCenterFactoryModule component) {
            // A null argument throws NullPointerException at set time.
            dagger.internal.Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
        /* package */ MemberCenterFactoryModule getComponent() {
            return component;
        }
    }
}
