/*
 * Builds and injects the objects that MyAchievementFragment needs. A Builder collects an
 * AppComponent and a RepositoryModule3, and build refuses to finish until both are set. The
 * component keeps only the module, and each getter calls the module-based factories again on every
 * request, so this class caches nothing. inject fills the fragment's presenter from getRepository
 * and its share service from getSecondaryRepository.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MyAchievementFragment;

import app.api.UserProfileService;
import app.di.AchievementProfileServiceFactory;
import app.di.AchievementResultCallbackFactory;
import app.di.AchievementResultViewFactory;
import app.di.AchievementShareHelperFactory;
import app.di.AchievementShareManagerFactory;
import app.di.AchievementShareViewFactory;
import app.di.RepositoryModule3;
import app.presenter.ResultCallback;
import app.presenter.ShareManager;
import app.ui.listener.MyAchievementFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class AchievementComponentImpl implements MyAchievementComponent {

    /**
     * The only state the component reads. It is assigned once in the constructor from the builder,
     * whose build method has already rejected a missing module.
     */
    private RepositoryModule3 dependency;

    private AchievementComponentImpl(Builder builder) {
      initialize(builder);
    }

    public static Builder builder() {
      return new Builder();
    }

    private void initialize(final Builder builder) {
      dependency = builder.dependency;
    }

    @Override
    public void inject(MyAchievementFragment fragment) {
        injectFragment(fragment);
    }

    @Override
    public UserProfileService getFactory() {
        return AchievementProfileServiceFactory.provideChecked(dependency);
    }

    @Override
    public ShareManager getSecondaryRepository() {
        // The view and the helper are produced first from the same module and then passed as
        // arguments to the manager factory, so all three come from one RepositoryModule3.
        return AchievementShareManagerFactory.provideChecked(dependency, AchievementShareViewFactory.provideChecked(dependency), AchievementShareHelperFactory.provideChecked(dependency));
    }

    @Override
    public ResultCallback getRepository() {
        // The profile service built here comes from its own factory call, separate from any object
        // returned by getFactory.
        return AchievementResultCallbackFactory.provideChecked(dependency, AchievementResultViewFactory.provideChecked(dependency), AchievementProfileServiceFactory.provideChecked(dependency));
    }


    /**
     * Each injection builds a new ResultCallback and ShareManager through the getters. Injecting
     * the same fragment twice therefore replaces its fields with objects from fresh factory calls.
     */
    private MyAchievementFragment injectFragment(MyAchievementFragment instance) {
        MyAchievementFragment_MembersInjector.injectPresenter(instance, getRepository());
        MyAchievementFragment_MembersInjector.injectShareService(instance, getSecondaryRepository());
        return instance;
    }

    public static final class Builder {

        private AppComponent component;
        private RepositoryModule3 dependency;

        private Builder() {}

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }


        public Builder setDependency(RepositoryModule3 dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * The module is checked before the component, so when neither was set the message names
         * RepositoryModule3. The setters already reject null through checkNotNull, so an exception
         * here only means a setter was never called.
         */
        public MyAchievementComponent build() {
            if (this.dependency == null) {
                throw new IllegalStateException(RepositoryModule3.class.getCanonicalName() + " must be set");
            }

            if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AchievementComponentImpl(this);
        }
    }

}
