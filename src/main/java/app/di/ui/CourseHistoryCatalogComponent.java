/*
 * Wires CourseKHistoryAndCatalogActivity by building a CatalogPresenter from a
 * CourseCatalogFactoryModule and passing it to the activity's members injector. The Builder
 * collects the module and an AppComponent, and build() throws unless both are set. The component
 * itself keeps only the module. On each inject call, getPresenter asks the module for a footer
 * view, creates a new ProgressService, and hands both with the module to CoursePresenterFactory,
 * so nothing is cached between calls.
 */
package app.di.ui;

import app.di.component.AppComponent;
import app.api.course.ProgressService;
import app.di.factory.CourseCatalogFactoryModule;
import app.di.factory.CoursePresenterFactory;
import app.ui.callback.CourseKHistoryMembersInjector;
import app.ui.contract.FooterView;
import app.presenter.CatalogPresenter;
import com.alvodex.stu.ui.activity.CourseKHistoryAndCatalogActivity;

public final class CourseHistoryCatalogComponent implements CourseKHistoryAndCatalogComponent {
    private CourseCatalogFactoryModule component;
    private CourseHistoryCatalogComponent(Builder builder){
        initialize(builder);
    }

    private void initialize(Builder builder) {
        this.component = builder.getComponent();
    }

    public static Builder builder(){
        return new Builder();
    }

    // region Dagger

    @Override
    public void inject(CourseKHistoryAndCatalogActivity activity) {
        injectActivity(activity);
    }

    private CourseKHistoryAndCatalogActivity injectActivity(CourseKHistoryAndCatalogActivity activity){
        // getPresenter runs before the injector is called, so a null footer view from the module
        // fails here and the activity receives no presenter.
        CourseKHistoryMembersInjector.injectPresenter(activity,getPresenter());
        return activity;
    }

    // endregion


    // region Factory Methods

    @Override
    public ProgressService getView() {
        // A new instance is made on every call, so each presenter built gets its own service.
        return new ProgressService();
    }

    @Override
    public FooterView getRepository() {
        // checkNotNull turns a null from provideFooterView into a NullPointerException carrying
        // this message, instead of passing null on to the presenter factory.
        return dagger.internal.Preconditions.checkNotNull(component.provideFooterView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CatalogPresenter getPresenter() {
        return CoursePresenterFactory.checkedProvide(component,getRepository(),getView());
    }

    // endregion


    public static final class Builder {
        private CourseCatalogFactoryModule component;
        private AppComponent appComponent;

        private Builder() {
        }

        public CourseKHistoryAndCatalogComponent build() {
            // The module is checked before the AppComponent, so when both are missing the message
            // names CourseCatalogFactoryModule.
            if (component == null) {
                throw new IllegalStateException(CourseCatalogFactoryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CourseHistoryCatalogComponent(this);
        }

        public Builder setComponent(CourseCatalogFactoryModule component) {
            // A null argument throws NullPointerException here, so the null checks in build() only
            // catch a setter that was never called.
            dagger.internal.Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public CourseCatalogFactoryModule getComponent() {
            return component;
        }
    }
}
