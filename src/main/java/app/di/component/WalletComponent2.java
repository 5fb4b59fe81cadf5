/*
 * Supplies WalletFragment with an AwardView presenter built from a WalletModule. The Builder
 * requires that module and an AppComponent; afterwards getFactory() fetches a PaymentRepository
 * through PaymentRepositoryFactory, and getRepository() has AwardFactory combine a view from
 * AwardViewFactory with a repository from that same factory. inject() passes that AwardView to
 * WalletFragmentInjector.
 */
package app.di.component;

import app.api.PaymentRepository;
import app.main.core.di.AwardFactory;
import app.main.core.di.AwardViewFactory;
import app.main.core.di.PaymentRepositoryFactory;
import app.main.core.di.WalletModule;
import app.presenter.AwardView;
import app.ui.listener.WalletFragmentInjector;
import com.alvodex.stu.ui.fragment.WalletFragment;

public final class WalletComponent2 implements WalletComponent {

    public WalletModule module;

    public WalletComponent2(WalletComponent2.Builder builder) {
        initialize(builder);
    }

    public static WalletComponent2.Builder builder() {
        return new WalletComponent2.Builder();
    }

    private void initialize(final WalletComponent2.Builder builder) {
        this.module = builder.module;
    }

    @Override
    public PaymentRepository getFactory() {
        return PaymentRepositoryFactory.provideChecked(module);
    }

    @Override
    public AwardView getRepository() {
        // The repository is fetched through PaymentRepositoryFactory, not new; whether it is the
        // object getFactory() returns depends on what the module provides.
        return AwardFactory.provideChecked(module, AwardViewFactory.provideChecked(module), PaymentRepositoryFactory.provideChecked(module));
    }

    @Override
    public void inject(WalletFragment fragment) {
        injectWalletFragment(fragment);
    }

    /**
     * Calls getRepository() on every injection, so each injection gets the results of fresh
     * factory calls.
     */
    private WalletFragment injectWalletFragment(WalletFragment instance) {
        WalletFragmentInjector.injectPresenter(instance, getRepository());
        return instance;
    }

    public static final class Builder {

        public WalletModule module;
        public AppComponent dependency;

        public Builder() {
        }

        public WalletComponent build() {
            // An empty builder fails here first, with the message naming WalletModule.
            if (module == null) {
                throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WalletComponent2(this);
        }

        public WalletComponent2.Builder setModule(WalletModule module) {
            // Throws NullPointerException on null, before any assignment.
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public WalletComponent2.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }

    }

}
