/*
 * Wires CourseKindergartenResultActivity with a CourseShareView model and a ShareManager
 * presenter, both constructed directly with new. Each receives the module's view field.
 * KindergartenResultPresenter pairs it with a new KindergartenService, and ShareTrackPresenter
 * pairs it with a new ShareUrlApi. The Builder requires both an ActivityModule and an
 * AppComponent, and the component keeps only the module.
 */
package app.di.ui;

import app.di.component.AppComponent;
import app.api.course.KindergartenService;
import app.di.factory.ActivityModule;
import app.api.ShareUrlApi;
import app.presenter2.KindergartenResultPresenter;
import app.presenter2.ShareTrackPresenter;
import app.di.ShareManagerFactory;
import app.api.course.ShareServiceFactory;
import app.ui.callback.CourseKindergartenResultActivityMembersInjector;
import app.presenter.CourseShareView;
import app.presenter.ShareManager;
import com.alvodex.stu.ui.activity.CourseKindergartenResultActivity;

public final class KindergartenResultComponent implements CourseKindergartenResultComponent {
    private ActivityModule component;

    private KindergartenResultComponent(Builder builder){
        initialize(builder);
    }

    public static Builder builder(){
        return new Builder();
    }

    // region Dagger

    @Override
    public void inject(CourseKindergartenResultActivity activity) {
        injectActivity(activity);
    }

    private CourseKindergartenResultActivity injectActivity(CourseKindergartenResultActivity activity){
        // The model is injected before the presenter, and the two objects receive the same view
        // instance read from component.view.
        CourseKindergartenResultActivityMembersInjector.injectModel(activity,createRepository());
        CourseKindergartenResultActivityMembersInjector.injectPresenter(activity,createPresenter());
        return activity;
    }

    // endregion


    // region Factory Method

    private void initialize(Builder builder) {
        this.component = builder.getComponent();
    }

    private CourseShareView createRepository(){
        // component.view is read when inject runs, not when build() runs, so a view assigned to
        // the module after the component is built is still the one passed.
        return new KindergartenResultPresenter(component.view,
                new KindergartenService());
    }

    private ShareManager createPresenter() {
        // A new ShareUrlApi is created for each presenter, so presenters built on separate inject
        // calls share no API instance.
        return new ShareTrackPresenter(component.view, new ShareUrlApi());
    }

    // endregion



    public static final class Builder {
        private ActivityModule component;
        private AppComponent appComponent;

        private Builder() {
        }

        public CourseKindergartenResultComponent build() {
            // The module is checked before the AppComponent, so with both missing the message
            // names ActivityModule.
            if (component == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new KindergartenResultComponent(this);
        }

        public Builder setComponent(ActivityModule component) {
            // A null argument throws NullPointerException immediately.
            dagger.internal.Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public ActivityModule getComponent() {
            return component;
        }
    }

}
