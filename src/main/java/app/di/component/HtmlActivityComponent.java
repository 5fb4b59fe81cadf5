/*
 * Prepares HtmlActivity by building a LoginCallback from a ConfigComponent held as this
 * component's module. The Builder needs that module and an AppComponent before build() returns;
 * after that, provideService() combines the HTML view and a MemberOrderApi from their factories,
 * and inject() stores the result in the activity via injectHtmlService.
 */
package app.di.component;

import app.api.MemberOrderApi;
import app.di.ConfigComponent;
import app.main.core.di.HtmlViewFactory;
import app.main.core.di.MemberOrderApiFactory;
import app.main.core.di.LoginCallbackFactory;
import app.presenter.LoginCallback;
import app.ui.callback.HtmlActivityMembersInjector;
import com.alvodex.stu.ui.activity.HtmlActivity;

public final class HtmlActivityComponent implements HtmlComponent {

    public ConfigComponent module;

    public HtmlActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public LoginCallback provideService() {
        // The MemberOrderApi here comes from its own factory call, separate from the one inside
        // provideHelper().
        return LoginCallbackFactory.provideChecked(module, HtmlViewFactory.provideChecked(module), MemberOrderApiFactory.provideChecked(module));
    }

    @Override
    public MemberOrderApi provideHelper() {
        return MemberOrderApiFactory.provideChecked(module);
    }

    @Override
    public void inject(HtmlActivity activity) {
        injectHtmlActivity(activity);
    }

    /**
     * Calls provideService() on every injection rather than reusing an earlier result.
     */
    private HtmlActivity injectHtmlActivity(HtmlActivity instance) {
        HtmlActivityMembersInjector.injectHtmlService(instance, provideService());
        return instance;
    }

    public static final class Builder {

        public ConfigComponent module;
        public AppComponent dependency;

        public Builder() {
        }

        public HtmlComponent build() {
            // The order of the checks matters only for the message: an empty builder reports
            // ConfigComponent, not AppComponent.
            if (module == null) {
                throw new IllegalStateException(ConfigComponent.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HtmlActivityComponent(this);
        }

        public HtmlActivityComponent.Builder setModule(ConfigComponent module) {
            // Null fails fast with NullPointerException, and the stored value is left untouched.
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public HtmlActivityComponent.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }

}
