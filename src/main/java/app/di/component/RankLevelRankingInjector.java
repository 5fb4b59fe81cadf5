/*
 * Dagger-style component that injects RankLevelRankingActivity with two values: a ClaimCallback as
 * its model and a ShareManager as its presenter. The builder needs a RepositoryModule and an
 * AppComponent, and only the module is retained. The ClaimCallback is built from a UserClassView
 * factory and a new RankLimitApiLite. The ShareManager is built from a progress view factory plus
 * the module's provideCache result. Both are rebuilt on every inject call.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.RankLevelRankingActivity;

import app.ui.callback.RankLevelRankingMembersInjector;
import app.di.RepositoryModule;
import app.di.ProvideClaimCallbackFactory;
import app.di.ProvideShareManagerFactory;
import app.di.ProvideUserClassViewFactory;
import app.di.ProvideProgressViewFactory;
import app.api.RankLimitApiLite;
import app.ui.contract.UserClassView;
import app.presenter.ClaimCallback;
import app.presenter.ShareManager;
import dagger.internal.Preconditions;

public final class RankLevelRankingInjector implements RankLevelRankingComponent {

    public RepositoryModule module;

    public static RankLevelRankingBuilder builder() {
        return new RankLevelRankingBuilder();
    }


    /**
     * Private and not on the component interface; injectActivity is its one caller here.
     */
    private ShareManager getRankingPresenter() {
        // Reads the cache straight from module.provideCache, while the progress view goes through
        // its factory's proxy method.
        return ProvideShareManagerFactory.proxyProvideShareManager(module,
                ProvideProgressViewFactory.proxyProvideProgressView(module),
                module.provideCache());
    }

    public static final class RankLevelRankingBuilder {

        public RepositoryModule module;

        public AppComponent appComponent;

        public RankLevelRankingBuilder() {
        }

        public RankLevelRankingComponent build() {
            if (module == null) {
                throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RankLevelRankingInjector(this);
        }

        public RankLevelRankingBuilder module(RepositoryModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public RankLevelRankingBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public RankLevelRankingInjector(RankLevelRankingBuilder builder) {
        initialize(builder);
    }

    private void initialize(RankLevelRankingBuilder builder) {
        this.module = builder.module;
    }

    private RankLevelRankingActivity injectActivity(RankLevelRankingActivity instance) {
        // The model is set before the presenter, and each injection builds its own ClaimCallback
        // chain through provideService.
        RankLevelRankingMembersInjector.setModel(instance, provideService());
        RankLevelRankingMembersInjector.setPresenter(instance, getRankingPresenter());
        return instance;
    }

    @Override
    public RankLimitApiLite provideNavigator() {
        // Takes no module input; a new instance per call feeds provideService.
        return new RankLimitApiLite();
    }

    @Override
    public void inject(RankLevelRankingActivity rankLevelRankingActivity) {
        injectActivity(rankLevelRankingActivity);
    }

    @Override
    public UserClassView provideHelper() {
        return ProvideUserClassViewFactory.provide(module);
    }

    @Override
    public ClaimCallback provideService() {
        // After the module, passes the UserClassView from provideHelper and then the
        // RankLimitApiLite from provideNavigator.
        return ProvideClaimCallbackFactory.proxyProvideClaimCallback(module, provideHelper(),
                provideNavigator());
    }

}
