/*
 * Wires KLearnResultActivity by building a BaseLessonView from a KLearnResultFactoryModule, a
 * BlankView that the module provides, and a new CourseService. The Builder requires both the
 * module and an AppComponent. The component keeps only the module. Each inject call builds a new
 * presenter and delivers it through the members injector's setModel.
 */
package app.di.ui;

import app.di.component.AppComponent;
import app.api.course.CourseService;
import app.di.factory.KLearnResultFactoryModule;
import app.di.factory.KLearnResultPresenterFactory;
import app.ui.callback.KLearnResultMembersInjector;
import app.ui.contract.BlankView;
import app.presenter.BaseLessonView;
import com.alvodex.stu.ui.activity.KLearnResultActivity;

public final class KLearnResultComponent2 implements KLearnResultComponent {

    private KLearnResultFactoryModule component;

    private KLearnResultComponent2(Builder builder){
        initialize(builder);
    }

    private void initialize(Builder builder) {
        component = builder.getComponent();
    }

    public static Builder builder(){
        return new Builder();
    }

    // region Dagger

    @Override
    public void inject(KLearnResultActivity activity) {
        injectActivity(activity);
    }

    private KLearnResultActivity injectActivity(KLearnResultActivity activity) {
        // The BaseLessonView from getPresenter goes in through setModel, and a new one is built on
        // each inject call.
        KLearnResultMembersInjector.setModel(activity,getPresenter());
        return activity;
    }

    // endregion



    // region Factory Method

    @Override
    public CourseService getView() {
        // A new instance is created on every call, so no two presenters share a service.
        return new CourseService();
    }

    @Override
    public BlankView getRepository() {
        // The module's view is returned with no null check here, so it reaches the presenter
        // factory exactly as the module provides it.
        return component.provideView();
    }

    @Override
    public BaseLessonView getPresenter() {
       // Java evaluates the arguments left to right, so the view is fetched before the service is
       // created.
       return KLearnResultPresenterFactory.checkedProvide(component,getRepository(),getView());
    }




    // endregion


    public static final class Builder {
        private KLearnResultFactoryModule component;
        private AppComponent appComponent;

        private Builder() {
        }

        public KLearnResultComponent build() {
            // The module is checked first, so with both missing the message names
            // KLearnResultFactoryModule.
            if (component == null) {
                throw new IllegalStateException(KLearnResultFactoryModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new KLearnResultComponent2(this);
        }

        public Builder setComponent(KLearnResultFactoryModule component) {
            // A null argument throws NullPointerException at set time, not in build().
            dagger.internal.Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public KLearnResultFactoryModule getComponent() {
            return component;
        }
    }
}
