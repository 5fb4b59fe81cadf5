/*
 * Wires ChooseAccountActivity to a ChooseAccountPresenter built from a ChooseAccountModule. A
 * Builder must receive both an AppComponent and the module before build returns. After that, every
 * getter calls the module's factories afresh. The presenter is assembled from the same view and
 * SignupApi factories that provideRepository and provideHelper expose on their own, and inject
 * passes that presenter to the activity through ChooseAccountInjector.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChooseAccountActivity;

import app.api.SignupApi;
import app.di.ChooseAccountApiFactory;
import app.di.ChooseAccountModule;
import app.di.ChooseAccountPresenterFactory;
import app.di.ChooseAccountViewFactory;
import app.presenter.ChooseAccountPresenter;
import app.ui.callback.ChooseAccountInjector;
import app.ui.contract.PageStateView;
import dagger.internal.Preconditions;

public final class ChooseAccountComponentImpl implements ChooseAccountComponent {

    /**
     * The single piece of state, copied from the builder in the constructor and not changed
     * afterwards.
     */
    private ChooseAccountModule dependency;

    private ChooseAccountComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        dependency = builder.dependency;
    }

    @Override
    public void inject(ChooseAccountActivity instance) {
        injectActivity(instance);
    }

    @Override
    public ChooseAccountPresenter providePresenter() {
        // The view and API arguments come from their own factory calls, not from provideRepository
        // or provideHelper, so they are not the instances those methods return.
        return ChooseAccountPresenterFactory.provideChecked(dependency, ChooseAccountViewFactory.provideChecked(dependency), ChooseAccountApiFactory.provideChecked(dependency));
    }

    @Override
    public PageStateView provideRepository() {
        // Returns the PageStateView straight from the view factory; the name does not match the
        // type it returns.
        return ChooseAccountViewFactory.provideChecked(dependency);
    }

    @Override
    public SignupApi provideHelper() {
        return ChooseAccountApiFactory.provideChecked(dependency);
    }

    /**
     * Runs on every inject call and builds a new presenter each time.
     */
    private ChooseAccountActivity injectActivity(ChooseAccountActivity instance) {
        ChooseAccountInjector.injectPresenter(instance, providePresenter());
        return instance;
    }


    public static final class Builder {

        private AppComponent component;
        private ChooseAccountModule dependency;

        private Builder() {
        }

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }


        public Builder setDependency(ChooseAccountModule dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * The module is validated before the component. Because the setters throw on null,
         * reaching either exception means that setter was never called.
         */
        public ChooseAccountComponent build() {
            if (this.dependency == null) {
                throw new IllegalStateException(ChooseAccountModule.class.getCanonicalName() + " must be set");
            }

            if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChooseAccountComponentImpl(this);
        }
    }

}
