/*
 * Injects LearnResultAchievementFragment with two collaborators, a ShareDataView and a
 * ShareManager, both built from one LearnResultAchievementModule. Nothing is cached: each public
 * getter and each inject call rebuilds its objects through the module factories. AchievementApi is
 * created directly with new rather than taken from the module. The builder needs the module and an
 * app component, though only the module is kept after build.
 */
package app.di.component;

import app.api.AchievementApi;
import app.di.AchievementPresenterFactory;
import app.di.AchievementShareManagerFactory;
import app.di.AchievementShareModelFactory;
import app.di.AchievementShareViewFactory;
import app.di.AchievementViewFactory;
import app.di.LearnResultAchievementModule;
import app.presenter.ShareDataView;
import app.presenter.ShareManager;
import app.ui.contract.ShareClaimView;
import app.ui.listener.LearnResultAchievementMembersInjector;
import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;
import dagger.internal.Preconditions;

/**
 * Generated implementation of app.di.component.LearnResultAchievementComponent
 */
public final class LearnResultAchievementComponentImpl implements LearnResultAchievementComponent {
    public LearnResultAchievementModule module;

    public LearnResultAchievementComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public void inject(LearnResultAchievementFragment fragment) {
        injectFragment(fragment);
    }

    private LearnResultAchievementFragment injectFragment(LearnResultAchievementFragment instance) {
        LearnResultAchievementMembersInjector.injectPresenter(instance, getAchievementPresenter());
        // The two injected objects use different view factories, AchievementViewFactory for the
        // presenter and AchievementShareViewFactory for the share manager.
        LearnResultAchievementMembersInjector.injectAchievementPresenter(instance, getResultAchievementPresenter());
        return instance;
    }

    @Override
    public ShareDataView getAchievementPresenter() {
        // Each call builds its own AchievementApi, so the presenter never holds the instance
        // returned by getRecordPresenter.
        return AchievementPresenterFactory.proxyProvide(module, AchievementViewFactory.proxyProvide(module), new AchievementApi());
    }

    /**
     * Private because the component interface exposes no ShareManager; only injectFragment calls
     * it.
     */
    private ShareManager getResultAchievementPresenter() {
        return AchievementShareManagerFactory.proxyProvide(module, AchievementShareViewFactory.proxyProvide(module), AchievementShareModelFactory.proxyProvide(module));
    }

    @Override
    public ShareClaimView getRecorder() {
        return AchievementViewFactory.proxyProvide(module);
    }

    @Override
    public AchievementApi getRecordPresenter() {
        // Returns a new AchievementApi on every call, so two calls give two distinct objects.
        return new AchievementApi();
    }

    public static final class Builder {
        public LearnResultAchievementModule module;
        public AppComponent applicationComponent;

        public Builder() {
        }

        public LearnResultAchievementComponent build() {
            // With both fields unset, the module check fires first.
            if (module == null) {
                throw new IllegalStateException(LearnResultAchievementModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LearnResultAchievementComponentImpl(this);
        }

        public Builder setModule(LearnResultAchievementModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setApplicationComponent(AppComponent appComponent) {
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
