/*
 * Supplies the exchange-course activity with a QRCallback presenter assembled from an
 * ExchangeCourseModule, in the style of generated Dagger code. The builder needs both the module
 * and an AppComponent, but the injector copies only the module. Each accessor creates new objects
 * per call, so the OrderView2 and RewardService inside the presenter are separate from what the
 * public accessors return.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ApplyExchangeCourseActivity;

import app.api.RewardService;
import app.di.ExchangeCourseModule;
import app.di.OrderView2Factory;
import app.di.QRCallbackFactory;
import app.presenter.QRCallback;
import app.ui.callback.ApplyExchangeCourseMembersInjector;
import app.ui.contract.OrderView2;
import dagger.internal.Preconditions;

public final class ApplyExchangeInjector implements ApplyExchangeCourseComponent {
    /**
     * Read by both factory calls; build makes sure it is non-null.
     */
    private ExchangeCourseModule applyExchangeModule;

    @Override
    public OrderView2 getRepositoryLazy() {
        return OrderView2Factory.checkedProvideOrderView2(applyExchangeModule);
    }

    @Override
    public RewardService getRewardServiceLazy() {
        return new RewardService();
    }

    @Override
    public QRCallback getApplyExchangePresenterLazy() {
        // Builds its own OrderView2 and RewardService rather than calling the two accessors above,
        // so each call returns a presenter with brand-new collaborators.
        return QRCallbackFactory.checkedProvideQRCallback(applyExchangeModule, OrderView2Factory.checkedProvideOrderView2(applyExchangeModule), new RewardService());
    }

    private ApplyExchangeInjector(ApplyExchangeInjectorBuilder builder) {
        initialize(builder);
    }

    public static ApplyExchangeInjectorBuilder newBuilder() {
        return new ApplyExchangeInjectorBuilder();
    }

    private void initialize(final ApplyExchangeInjectorBuilder builder) {
        this.applyExchangeModule = builder.applyExchangeModule;
    }

    private ApplyExchangeCourseActivity injectApplyExchangeCourseActivity(ApplyExchangeCourseActivity instance) {
        // Every injection gets a freshly built presenter.
        ApplyExchangeCourseMembersInjector.injectPresenter(instance, getApplyExchangePresenterLazy());
        return instance;
    }

    @Override
    public void inject(ApplyExchangeCourseActivity applyExchangeCourseActivity) {
        injectApplyExchangeCourseActivity(applyExchangeCourseActivity);
    }

    public static final class ApplyExchangeInjectorBuilder {
        private ExchangeCourseModule applyExchangeModule;

        private AppComponent appComponent;

        private ApplyExchangeInjectorBuilder() {
        }

        /**
         * Fails with IllegalStateException if either dependency was never set, checking the module
         * first.
         */
        public ApplyExchangeCourseComponent build() {
            if (applyExchangeModule == null) {
                throw new IllegalStateException(ExchangeCourseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ApplyExchangeInjector(this);
        }

        public ApplyExchangeInjectorBuilder setApplyExchangeModule(ExchangeCourseModule applyExchangeModule) {
            this.applyExchangeModule = Preconditions.checkNotNull(applyExchangeModule);
            return this;
        }

        public ApplyExchangeInjectorBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
