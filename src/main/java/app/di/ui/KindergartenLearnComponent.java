/*
 * Wires CourseKindergartenLearnActivity with two values drawn from one
 * KindergartenLearnFactoryModule: a model from KindergartenLearnModelFactory and a ShareManager
 * presenter. The presenter is built from the module together with a view and a service, each taken
 * from its own factory using the same module. The Builder requires the module and an AppComponent.
 * Both injected values are created anew on each inject call.
 */
package app.di.ui;

import app.di.component.AppComponent;
import app.di.factory.KindergartenLearnFactoryModule;
import app.di.factory.KindergartenLearnModelFactory;
import app.di.factory.KindergartenLearnPresenterFactory;
import app.di.factory.KindergartenLearnServiceFactory;
import app.di.factory.KindergartenLearnViewFactory;
import app.ui.callback.CourseKindergartenMembersInjector;
import app.presenter.ShareManager;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;

public final class KindergartenLearnComponent implements CourseKindergartenLearnComponent {
    private KindergartenLearnFactoryModule component;

    private KindergartenLearnComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder(){
        return new Builder();
    }

    // region Dagger

    @Override
    public void inject(CourseKindergartenLearnActivity activity) {
        injectActivity(activity);
    }

    private CourseKindergartenLearnActivity injectActivity(CourseKindergartenLearnActivity activity){
        // The model is set before the presenter, so if the model factory throws, the presenter is
        // never set.
        CourseKindergartenMembersInjector.setModel(activity, KindergartenLearnModelFactory.checkedProvide(component));
        CourseKindergartenMembersInjector.setPresenter(activity,createPresenter());
        return activity;
    }

    // endregion


    // region Factory Methods

    private void initialize(Builder builder) {
        this.component = builder.getComponent();
    }

    private ShareManager createPresenter() {
        // All three arguments come from this.component, so the presenter, its view and its service
        // share a single module instance.
        return KindergartenLearnPresenterFactory.checkedProvide(
                component,
                KindergartenLearnViewFactory.checkedProvide(component),
                KindergartenLearnServiceFactory.checkedProvide(component));
    }

    // endregion

    public static final class Builder {
        private KindergartenLearnFactoryModule component;
        private AppComponent appComponent;

        private Builder() {
        }

        public CourseKindergartenLearnComponent build() {
            // The module is checked first, so with both missing the message names
            // KindergartenLearnFactoryModule.
            if (component == null) {
                throw new IllegalStateException(KindergartenLearnFactoryModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new KindergartenLearnComponent(this);
        }

        public Builder setComponent(KindergartenLearnFactoryModule component) {
            // A null argument throws NullPointerException here, so build() only catches a setter
            // that was never called.
            dagger.internal.Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public KindergartenLearnFactoryModule getComponent() {
            return component;
        }
    }
}
