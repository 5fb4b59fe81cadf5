/*
 * Injects the micro-online learning-result activity with a review presenter and a share manager,
 * both built from one ClassComponent held as the module, in the style of generated Dagger code.
 * The builder requires that object and an AppComponent, but the injector keeps only the former.
 * Each accessor builds a fresh object graph per call, so the presenter and share manager share no
 * parts.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;

import app.di.ClassComponent;
import app.di.LearnResultBundleFactory;
import app.di.LearnResultShareContractFactory;
import app.di.LearnResultShareManagerFactory;
import app.di.ReviewClassApiFactory;
import app.di.ReviewClassContractFactory;
import app.di.ReviewClassFactory;
import app.presenter.ReviewClassView;
import app.presenter.ShareManager;
import app.ui.callback.LearnResultInjector;
import dagger.internal.Preconditions;

public final class LearnResultMicroOnlineInjector implements LearnResultMicroOnlineComponent {
    /**
     * Passed as the module argument to all six factory calls; build guarantees it is non-null.
     */
    private ClassComponent learnResultModule;

    private LearnResultMicroOnlineInjector(LearnResultMicroOnlineInjectorBuilder builder) {
        initialize(builder);
    }

    public static LearnResultMicroOnlineInjectorBuilder newBuilder() {
        return new LearnResultMicroOnlineInjectorBuilder();
    }

    private void initialize(final LearnResultMicroOnlineInjectorBuilder builder) {
        this.learnResultModule = builder.learnResultModule;
    }

    private ReviewClassView getRepositoryLazy() {
        // Builds a contract and an API from the module and combines them into a new
        // ReviewClassView on each call.
        return ReviewClassFactory.provideChecked(learnResultModule, ReviewClassContractFactory.provideChecked(learnResultModule), ReviewClassApiFactory.proxyProvide(learnResultModule));
    }

    private ShareManager getDataLazy() {
        // Assembles a new ShareManager from a share contract and a bundle, both drawn from the
        // same module.
        return LearnResultShareManagerFactory.provideChecked(learnResultModule, LearnResultShareContractFactory.provideChecked(learnResultModule), LearnResultBundleFactory.proxyProvide(learnResultModule));
    }

    private LearnResultMircoOnlineActivity injectLearnResultMircoOnlineActivity(LearnResultMircoOnlineActivity instance) {
        // The presenter is assigned before the share data, and both are built anew for this
        // injection.
        LearnResultInjector.injectPresenter(instance, getRepositoryLazy());
        LearnResultInjector.injectData(instance, getDataLazy());
        return instance;
    }

    @Override
    public void inject(LearnResultMircoOnlineActivity learnResultMircoOnlineActivity) {
        injectLearnResultMircoOnlineActivity(learnResultMircoOnlineActivity);
    }

    public static final class LearnResultMicroOnlineInjectorBuilder {
        private ClassComponent learnResultModule;

        private AppComponent appComponent;

        private LearnResultMicroOnlineInjectorBuilder() {
        }

        /**
         * Fails with IllegalStateException if either dependency is unset, naming the module's type
         * first.
         */
        public LearnResultMicroOnlineComponent build() {
            if (learnResultModule == null) {
                throw new IllegalStateException(ClassComponent.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LearnResultMicroOnlineInjector(this);
        }

        public LearnResultMicroOnlineInjectorBuilder setLearnResultModule(ClassComponent learnResultModule) {
            this.learnResultModule = Preconditions.checkNotNull(learnResultModule);
            return this;
        }

        public LearnResultMicroOnlineInjectorBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
