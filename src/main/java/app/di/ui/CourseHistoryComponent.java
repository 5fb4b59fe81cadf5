/*
 * Wires CourseKHistoryFragment by building a ScoreView from a CourseKHistoryModule and injecting
 * it into the fragment's presenter slot. The Builder needs both the module and an AppComponent
 * before build() succeeds, and the component holds only the module. Each inject call derives a
 * view from the module, creates a new KindergartenHistoryService, and passes both with the module
 * to CourseKHistoryPresenterFactory.
 */
package app.di.ui;

import app.di.component.AppComponent;
import app.api.course.KindergartenHistoryService;
import app.di.factory.CourseKHistoryModule;
import app.di.factory.CourseKHistoryPresenterFactory;
import app.di.factory.CourseKHistoryViewFactory;
import app.ui.kindergarden.CourseKHistoryFragmentMembersInjector;
import app.presenter.ScoreView;
import com.alvodex.stu.ui.fragment.kindergarden.CourseKHistoryFragment;

public final class CourseHistoryComponent implements CourseKHistoryComponent {
    private CourseKHistoryModule component;

    private CourseHistoryComponent(Builder builder){
        initialize(builder);
    }

    public static Builder builder(){
        return new Builder();
    }

    // region

    @Override
    public void inject(CourseKHistoryFragment fragment) {
        injectFragment(fragment);
    }

    private CourseKHistoryFragment injectFragment(CourseKHistoryFragment fragment){
        // The ScoreView returned by createRepository is the value that goes into the presenter
        // slot, and a new one is built on every inject call.
        CourseKHistoryFragmentMembersInjector.injectPresenter(fragment,createRepository());
        return fragment;
    }

    // endregion

    // region Factory

    private void initialize(Builder builder) {
        this.component = builder.getComponent();
    }

    private ScoreView createRepository(){
        // The view is derived from the same module instance that is passed first, so the presenter
        // and its view both come from one module.
        return CourseKHistoryPresenterFactory.provideCoursePresenter(component,
                CourseKHistoryViewFactory.getView(component)
                ,new KindergartenHistoryService());
    }

    // endregion


    public static final class Builder {
        private CourseKHistoryModule component;
        private AppComponent appComponent;

        private Builder() {
        }

        public CourseKHistoryComponent build() {
            // The module check comes before the AppComponent check, so with both missing the
            // message names CourseKHistoryModule.
            if (component == null) {
                throw new IllegalStateException(CourseKHistoryModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new CourseHistoryComponent(this);
        }
        public Builder setComponent(CourseKHistoryModule component) {
            // A null argument fails here with NullPointerException rather than later in build().
            dagger.internal.Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public CourseKHistoryModule getComponent() {
            return component;
        }
    }
}
