/*
 * Dagger-style component that supplies VipMemberThirdFragment with a VipMemberThirdPresenter.
 * Callers set a ViewModule and an AppComponent on the builder; build() verifies both, but only the
 * module is retained. exposeVipService feeds the module, a RecordListView from exposeVipRepository
 * and a new ComboForecastInjectableC from exposeVipConfig into the presenter factory, rebuilding
 * them on every call.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.VipMemberThirdFragment;

import app.ui.listener.VipMemberThirdFragmentInjector;
import app.di.ViewModule;
import app.di.ProvideVipMemberThirdPresenterFactory;
import app.di.ProvideRecordListViewFactory;
import app.api.ComboForecastInjectableC;
import app.ui.contract.RecordListView;
import app.presenter.VipMemberThirdPresenter;
import dagger.internal.Preconditions;

public final class VipMemberThirdInjector implements VipMemberThirdComponent {

    /**
     * Read by exposeVipService and exposeVipRepository. It is non-null once build() has returned.
     */
    public ViewModule module;

    public static VipMemberThirdBuilder builder() {
        return new VipMemberThirdBuilder();
    }

    public static final class VipMemberThirdBuilder {

        public ViewModule module;

        public AppComponent appComponent;

        public VipMemberThirdBuilder() {
        }

        /**
         * Throws IllegalStateException naming the missing input, e.g. "app.di.ViewModule must be
         * set" when module() was never called.
         */
        public VipMemberThirdComponent build() {
            if (module == null) {
                throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new VipMemberThirdInjector(this);
        }

        public VipMemberThirdBuilder module(ViewModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public VipMemberThirdBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public VipMemberThirdInjector(VipMemberThirdBuilder builder) {
        initialize(builder);
    }

    private void initialize(VipMemberThirdBuilder builder) {
        this.module = builder.module;
    }

    /**
     * Only the presenter is injected, and injectVipMemberThird ignores the return value.
     */
    private VipMemberThirdFragment injectFragment(VipMemberThirdFragment instance) {
        VipMemberThirdFragmentInjector.injectPresenter(instance, exposeVipService());
        return instance;
    }

    @Override
    public void injectVipMemberThird(VipMemberThirdFragment vipMemberThirdFragment) {
        injectFragment(vipMemberThirdFragment);
    }

    @Override
    public VipMemberThirdPresenter exposeVipService() {
        // The "repository" argument is a RecordListView and the "config" argument a
        // ComboForecastInjectableC, passed in that order.
        return ProvideVipMemberThirdPresenterFactory.provide(module, exposeVipRepository(),
                exposeVipConfig());
    }

    @Override
    public RecordListView exposeVipRepository() {
        return ProvideRecordListViewFactory.provide(module);
    }

    @Override
    public ComboForecastInjectableC exposeVipConfig() {
        // Created with its no-argument constructor and no module input on each call.
        return new ComboForecastInjectableC();
    }
}
