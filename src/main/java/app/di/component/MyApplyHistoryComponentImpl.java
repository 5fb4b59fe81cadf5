/*
 * Wires MyApplyHistoryActivity to a SearchCallback presenter. The presenter is built from a
 * MyApplyHistoryModule, a view and a RelationshipRepository taken from that module. A Builder
 * requires both an AppComponent and the module before build returns. After that, each getter
 * reruns the module's factories without caching, and inject gives the activity the presenter from
 * getHelper.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.MyApplyHistoryActivity;

import app.api.RelationshipRepository;
import app.di.MyApplyHistoryModule;
import app.di.MyApplyHistoryPresenterFactory;
import app.di.MyApplyHistoryRepositoryFactory;
import app.di.MyApplyHistoryViewFactory;
import app.presenter.SearchCallback;
import dagger.internal.Preconditions;

public final class MyApplyHistoryComponentImpl implements MyApplyHistoryComponent {

    /**
     * The only state; assigned once from the builder and non-null after a successful build.
     */
    private MyApplyHistoryModule dependency;

    private MyApplyHistoryComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        dependency = builder.dependency;
    }

    @Override
    public void inject(MyApplyHistoryActivity instance) {
        injectActivity(instance);
    }

    @Override
    public RelationshipRepository getRepository() {
        return MyApplyHistoryRepositoryFactory.provideChecked(dependency);
    }

    @Override
    public SearchCallback getHelper() {
        // The repository passed in comes from its own factory call, not from getRepository, so the
        // two are not the same object.
        return MyApplyHistoryPresenterFactory.provideChecked(dependency, MyApplyHistoryViewFactory.provideChecked(dependency), MyApplyHistoryRepositoryFactory.provideChecked(dependency));
    }

    /**
     * A new presenter is created for every injection.
     */
    private MyApplyHistoryActivity injectActivity(MyApplyHistoryActivity instance) {
        MyApplyHistoryActivityMembersInjector.injectPresenter(instance, getHelper());
        return instance;
    }


    public static final class Builder {

        private AppComponent component;
        private MyApplyHistoryModule dependency;

        private Builder() {
        }

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }


        public Builder setDependency(MyApplyHistoryModule dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * The module check precedes the component check, so a builder missing both reports the
         * module.
         */
        public MyApplyHistoryComponent build() {
            if (this.dependency == null) {
                throw new IllegalStateException(MyApplyHistoryModule.class.getCanonicalName() + " must be set");
            }

            if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyApplyHistoryComponentImpl(this);
        }
    }

}
