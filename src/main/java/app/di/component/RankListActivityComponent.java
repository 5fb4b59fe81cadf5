/*
 * Injects two presenters into RankListActivity using a RankListModule. Once the Builder has
 * received that module and an AppComponent, provideService() builds a TaskCallback from a task
 * store and a UserProfileService, while getRankListDataSource() asks the module itself for a
 * ShareManager built from another task store and the module's share URL API. inject() sets the
 * TaskCallback first, then the ShareManager.
 */
package app.di.component;

import app.api.UserProfileService;
import app.di.RankListModule;
import app.main.core.di.TaskCallbackFactory;
import app.main.core.di.TaskStoreFactory;
import app.main.core.di.UserProfileServiceFactory;
import app.presenter.ShareManager;
import app.presenter.TaskCallback;
import app.ui.callback.RankListMembersInjector;
import com.alvodex.stu.ui.activity.RankListActivity;

public final class RankListActivityComponent implements RankListComponent {

    /**
     * Read by all the factory calls and by the direct module calls in getRankListDataSource().
     */
    public RankListModule module;

    public RankListActivityComponent(RankListActivityComponent.Builder builder) {
        initialize(builder);
    }

    public static RankListActivityComponent.Builder builder() {
        return new RankListActivityComponent.Builder();
    }

    private void initialize(final RankListActivityComponent.Builder builder) {
        this.module = builder.module;
    }

    @Override
    public TaskCallback provideService() {
        return TaskCallbackFactory.provideChecked(module, TaskStoreFactory.provideChecked(module), UserProfileServiceFactory.provideChecked(module));
    }

    @Override
    public UserProfileService provideHelper() {
        return UserProfileServiceFactory.provideChecked(module);
    }

    private ShareManager getRankListDataSource() {
        // The task store is fetched by a factory call separate from the one inside
        // provideService().
        return dagger.internal.Preconditions.checkNotNull(module.provideShareManager(TaskStoreFactory.provideChecked(module), module.provideShareUrlApi()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void inject(RankListActivity activity) {
        injectRankListActivity(activity);
    }

    private RankListActivity injectRankListActivity(RankListActivity instance) {
        // The rank presenter is injected before the share presenter; both are requested fresh on
        // each inject().
        RankListMembersInjector.injectRankPresenter(instance, provideService());
        RankListMembersInjector.injectSharePresenter(instance, getRankListDataSource());
        return instance;
    }

    public static final class Builder {

        public RankListModule module;
        public AppComponent dependency;

        public Builder() {
        }

        public RankListComponent build() {
            // With nothing set, the module check fires first and the message names RankListModule.
            if (module == null) {
                throw new IllegalStateException(RankListModule.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RankListActivityComponent(this);
        }

        public RankListActivityComponent.Builder setModule(RankListModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public RankListActivityComponent.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }

}
