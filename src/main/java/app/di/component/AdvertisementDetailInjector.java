/*
 * Wires an AdvertisementDetailActivity to a ReportCallback built from one AwardModule. The builder
 * must receive both the module and an app component before build succeeds, but the injector keeps
 * only the module. Each provision call asks the module's factories again, so nothing is cached
 * here and every call returns whatever the module hands out at that moment. inject goes through
 * getPresenter, so the activity's object is built the same way as one a direct caller gets.
 */
package app.di.component;

import app.di.AwardModule;
import app.di.SessionConfigFactory;
import app.di.SessionManagerFactory;
import app.di.SessionStoreFactory;
import app.api.GoldScoreService;
import app.presenter.ReportCallback;
import app.ui.callback.AdvertisementDetailActivityMembersInjector;
import app.ui.contract.AwardView;
import com.alvodex.stu.ui.activity.AdvertisementDetailActivity;
import dagger.internal.Preconditions;

/**
 * Generated implementation of app.di.component.AdvertisementDetailComponent
 */
public final class AdvertisementDetailInjector implements AdvertisementDetailComponent {
    /**
     * Set once in initialize and read by every provision method; build guarantees it is non-null.
     */
    public AwardModule module;

    public AdvertisementDetailInjector(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public void inject(AdvertisementDetailActivity activity) {
        injectActivity(activity);
    }

    private AdvertisementDetailActivity injectActivity(AdvertisementDetailActivity instance) {
        AdvertisementDetailActivityMembersInjector.injectUser(instance, getPresenter());
        return instance;
    }

    @Override
    public AwardView getHelper() {
        return SessionConfigFactory.proxyProvide(module);
    }

    @Override
    public ReportCallback getPresenter() {
        // The AwardView and GoldScoreService passed to the module come from separate factory
        // calls, not from getHelper or getRepository, and nothing is reused between calls.
        return SessionManagerFactory.proxyProvide(module, SessionConfigFactory.proxyProvide(module), SessionStoreFactory.proxyProvide(module));
    }

    @Override
    public GoldScoreService getRepository() {
        return SessionStoreFactory.proxyProvide(module);
    }

    public static final class Builder {
        public AwardModule module;
        public AppComponent applicationComponent;

        public Builder() {
        }

        public AdvertisementDetailComponent build() {
            // Module is checked first, so with both fields unset the message names AwardModule.
            if (module == null) {
                throw new IllegalStateException(AwardModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AdvertisementDetailInjector(this);
        }

        public Builder setModule(AwardModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setApplicationComponent(AppComponent appComponent) {
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
