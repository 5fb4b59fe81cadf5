/*
 * Assembles the AlvoDexActivity dependencies in the shape of a Dagger component. A builder
 * collects a module and an AppComponent, and inject() hands the activity a LimitCallback
 * presenter. The presenter is put together from the module, the ClaimAwardView from provideHelper
 * and a new DerivedHolder from provideNavigator. No field caches any of these. Callers must set
 * both builder inputs, call build(), then inject the activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.AlvoDexActivity;

import app.ui.callback.AlvoDexMembersInjector;
import app.di.AlvoDexModule;
import app.di.ProvideLimitPresenterFactory;
import app.di.ProvideClaimViewFactory;
import app.api.DerivedHolder;
import app.ui.contract.ClaimAwardView;
import app.presenter.LimitCallback;
import dagger.internal.Preconditions;

/**
 * Wires a AlvoDexActivity from a AlvoDexModule. The AppComponent the builder requires is checked
 * but not kept after building.
 */
public final class AlvoDexActivityInjector implements AlvoDexActivityComponent {

    /**
     * Set once in initialize. provideHelper and providePresenter read it, and build() ensures it
     * is non-null.
     */
    public AlvoDexModule module;

    public static AlvoDexActivityBuilder builder() {
        return new AlvoDexActivityBuilder();
    }

    public static final class AlvoDexActivityBuilder {

        public AlvoDexModule module;

        public AppComponent appComponent;

        public AlvoDexActivityBuilder() {
        }

        /**
         * The module is checked before the AppComponent, so with neither set the message names the
         * module, e.g. "app.di.AlvoDexModule must be set".
         */
        public AlvoDexActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(AlvoDexModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AlvoDexActivityInjector(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException straight away on null, so a null
         * module fails here rather than in build().
         */
        public AlvoDexActivityBuilder module(AlvoDexModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public AlvoDexActivityBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public AlvoDexActivityInjector(AlvoDexActivityBuilder builder) {
        initialize(builder);
    }

    private void initialize(AlvoDexActivityBuilder builder) {
        this.module = builder.module;
    }

    /**
     * Calls providePresenter, so every injection runs the whole factory chain again.
     */
    private AlvoDexActivity injectActivity(AlvoDexActivity instance) {
        AlvoDexMembersInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    @Override
    public ClaimAwardView provideHelper() {
        return ProvideClaimViewFactory.provide(module);
    }


    @Override
    public DerivedHolder provideNavigator() {
        return new DerivedHolder();
    }

    @Override
    public void inject(AlvoDexActivity alvoDexActivity) {
        injectActivity(alvoDexActivity);
    }

    @Override
    public LimitCallback providePresenter() {
        return ProvideLimitPresenterFactory.provide(module, provideHelper(),
                provideNavigator());
    }

}
