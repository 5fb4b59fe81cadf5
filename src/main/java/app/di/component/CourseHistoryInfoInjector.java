/*
 * Supplies a CourseHistoryInfoActivity with a CourseHistoryView whose parts all come from one
 * RepositoryModule2. build insists on both the module and an app component, but only the module is
 * kept, and every method asks its factories anew with no caching. The presenter is assembled from
 * the module's view and CourseHistoryApi, using the same factory as the standalone API getter.
 */
package app.di.component;

import app.api.CourseHistoryApi;
import app.di.CourseHistoryApiFactory;
import app.di.CourseHistoryInfoViewFactory;
import app.di.CourseHistoryPresenterFactory;
import app.di.RepositoryModule2;
import app.presenter.CourseHistoryView;
import app.ui.callback.CourseHistoryInfoActivityMembersInjector;
import com.alvodex.stu.ui.activity.CourseHistoryInfoActivity;
import dagger.internal.Preconditions;

/**
 * Generated implementation of app.di.component.CourseHistoryInfoComponent
 */
public final class CourseHistoryInfoInjector implements CourseHistoryInfoComponent {
    /**
     * Copied from the builder in initialize; non-null because build rejects a missing module.
     */
    public RepositoryModule2 module;

    public CourseHistoryInfoInjector(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public void inject(CourseHistoryInfoActivity activity) {
        injectActivity(activity);
    }

    private CourseHistoryInfoActivity injectActivity(CourseHistoryInfoActivity instance) {
        // The activity receives a newly assembled presenter on each inject call, not one stored in
        // this component.
        CourseHistoryInfoActivityMembersInjector.injectPresenter(instance, getCourseHistoryPresenter());
        return instance;
    }

    @Override
    public CourseHistoryApi getRecordPresenter() {
        return CourseHistoryApiFactory.proxyProvide(module);
    }

    @Override
    public CourseHistoryView getCourseHistoryPresenter() {
        // The view and the API are fetched by separate factory calls, so this API comes from a
        // different call than any getRecordPresenter result.
        return CourseHistoryPresenterFactory.provideChecked(module, CourseHistoryInfoViewFactory.proxyProvide(module), CourseHistoryApiFactory.proxyProvide(module));
    }

    public static final class Builder {
        public RepositoryModule2 module;
        public AppComponent applicationComponent;

        public Builder() {
        }

        public CourseHistoryInfoComponent build() {
            // A module that was never set fails here with IllegalStateException; passing null to
            // setModule fails earlier with NullPointerException.
            if (module == null) {
                throw new IllegalStateException(RepositoryModule2.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CourseHistoryInfoInjector(this);
        }

        public Builder setModule(RepositoryModule2 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setApplicationComponent(AppComponent appComponent) {
            this.applicationComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
