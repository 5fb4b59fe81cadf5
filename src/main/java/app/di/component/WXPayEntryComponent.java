/*
 * Prepares WXPayEntryActivity by giving it a TextActionView presenter built from a WXPayModule.
 * The Builder needs the module and an AppComponent; then exposeRepository() returns a
 * PayVerifyView from WXPayViewFactory, exposeConfig() creates a PaymentApi, and exposeService()
 * lets WXPayEntryPresenterFactory combine a view with a PaymentApi. injectWxPayEntry() passes that
 * presenter to WxPayEntryActivityMembersInjector.
 */
package app.di.component;

import app.api.PaymentApi;
import app.main.core.di.WXPayEntryPresenterFactory;
import app.main.core.di.WXPayModule;
import app.main.core.di.WXPayViewFactory;
import app.injection.wxpay.WxPayEntryActivityMembersInjector;
import app.presenter.TextActionView;
import app.ui.contract.PayVerifyView;
import com.alvodex.stu.wxapi.WXPayEntryActivity;

public final class WXPayEntryComponent implements WxPayEntryComponent {

    /**
     * The module that every provider method passes to its factory.
     */
    public WXPayModule module;

    public WXPayEntryComponent(WXPayEntryComponent.Builder builder) {
        initialize(builder);
    }

    public static WXPayEntryComponent.Builder builder() {
        return new WXPayEntryComponent.Builder();
    }

    private void initialize(final WXPayEntryComponent.Builder builder) {
        this.module = builder.module;
    }

    @Override
    public PayVerifyView exposeRepository() {
        return WXPayViewFactory.provideChecked(module);
    }

    @Override
    public TextActionView exposeService() {
        // The PaymentApi passed in is constructed here, so it is a different object from any
        // exposeConfig() result.
        return WXPayEntryPresenterFactory.provideChecked(module, WXPayViewFactory.provideChecked(module), new PaymentApi());
    }

    @Override
    public PaymentApi exposeConfig() {
        return new PaymentApi();
    }

    @Override
    public void injectWxPayEntry(WXPayEntryActivity instance) {
        injectWXPayEntryActivity(instance);
    }

    /**
     * A presenter is requested on each injection; the activity reference returned here is not used
     * by injectWxPayEntry().
     */
    private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
        WxPayEntryActivityMembersInjector.injectPresenter(instance, exposeService());
        return instance;
    }

    public static final class Builder {

        public WXPayModule module;
        public AppComponent dependency;

        public Builder() {
        }

        public WxPayEntryComponent build() {
            // The module is checked first; an empty builder throws IllegalStateException naming
            // WXPayModule.
            if (module == null) {
                throw new IllegalStateException(WXPayModule.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WXPayEntryComponent(this);
        }

        public WXPayEntryComponent.Builder setModule(WXPayModule module) {
            // Null causes NullPointerException, and the previous value stays.
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public WXPayEntryComponent.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }

}
