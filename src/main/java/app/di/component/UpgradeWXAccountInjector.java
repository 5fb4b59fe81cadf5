/*
 * Dagger-style component that gives UpgradeWXAccountActivity a PairView as its presenter. The
 * builder requires an UpgradeWxAccountModule and an AppComponent, and only the module is kept.
 * provideService combines the module, a ChatView from provideNavigator and the SignupApi from
 * provideRepository. injectUpgradeWxAccount hands that result to the activity, and no field caches
 * it.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.UpgradeWXAccountActivity;

import app.di.UpgradeWxAccountModule;
import app.di.ProvidePairPresenterFactory;
import app.di.ProvideChatViewFactory;
import app.api.SignupApi;
import app.ui.contract.ChatView;
import app.presenter.PairView;
import dagger.internal.Preconditions;

public final class UpgradeWXAccountInjector implements UpgradeWxAccountComponent {

    /**
     * Source for all three provider methods; build() guarantees it is set.
     */
    public UpgradeWxAccountModule module;

    public static UpgradeWXAccountBuilder builder() {
        return new UpgradeWXAccountBuilder();
    }

    public static final class UpgradeWXAccountBuilder {

        public UpgradeWxAccountModule module;

        public AppComponent appComponent;

        public UpgradeWXAccountBuilder() {
        }

        public UpgradeWxAccountComponent build() {
            if (module == null) {
                throw new IllegalStateException(UpgradeWxAccountModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UpgradeWXAccountInjector(this);
        }

        public UpgradeWXAccountBuilder module(UpgradeWxAccountModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public UpgradeWXAccountBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public UpgradeWXAccountInjector(UpgradeWXAccountBuilder builder) {
        initialize(builder);
    }

    private void initialize(UpgradeWXAccountBuilder builder) {
        this.module = builder.module;
    }

    /**
     * The presenter slot receives provideService's PairView, so each injection calls the factories
     * again.
     */
    private UpgradeWXAccountActivity injectActivity(UpgradeWXAccountActivity instance) {
        UpgradeWXAccountMembersInjector.injectPresenter(instance, provideService());
        return instance;
    }

    @Override
    public SignupApi provideRepository() {
        // Calls the module's @Provides method directly and rejects a null result with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideSignupApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void injectUpgradeWxAccount(UpgradeWXAccountActivity upgradeWXAccountActivity) {
        injectActivity(upgradeWXAccountActivity);
    }

    @Override
    public PairView provideService() {
        // Passes the module, then the ChatView, then the SignupApi. provideRepository's null check
        // therefore runs inside this call.
        return ProvidePairPresenterFactory.provide(module, provideNavigator(),
                provideRepository());
    }

    @Override
    public ChatView provideNavigator() {
        // Despite its name, supplies the ChatView that provideService passes to the presenter
        // factory.
        return ProvideChatViewFactory.provide(module);
    }
}
