/*
 * Injects the course learning, listen-test and exercises activities in the style of generated
 * Dagger code. Each activity gets one or two objects built from the AppModule plus the shared
 * helper from AppComponent.getHelper, which is checked for null at every injection. The builder
 * creates a default AppModule when none is set but refuses to build without an AppComponent. No
 * value is cached: each injection builds its module objects anew.
 */
package app.di.component;

import app.api.ClassApi;
import app.di.AppModule;
import app.di.BundleFactory;
import app.di.ProvideTFactory;
import app.di.CourseShareContractFactory;
import app.di.CourseShareManagerFactory;
import app.di.ExercisesServiceFactory;
import app.di.ListenTestPresenterFactory;
import app.presenter.UploadView;
import app.presenter.ShareManager;
import app.ui.callback.CourseExercisesInjector;
import app.ui.callback.CourseLearnActivityMembersInjector;
import app.ui.callback.CourseListenTestInjector;
import com.alvodex.stu.ui.activity.CourseExercisesActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.CourseListenTestActivity;
import dagger.internal.Preconditions;

public final class CourseActivityInjector implements CourseActivitiesComponent {
    private UploadView getCourseGuideLazy() {
        // Wraps a new ClassApi with the module's provider; called once per CourseLearnActivity
        // injection.
        return ProvideTFactory.proxyProvide(appModule, new ClassApi());
    }

    private AppComponent appComponent;
    private AppModule appModule;

    private ShareManager getCourseStoreLazy() {
        // Draws a share contract and a bundle from the same module and combines them into a new
        // ShareManager on each call.
        return CourseShareManagerFactory.provideChecked(appModule, CourseShareContractFactory.provideChecked(appModule), BundleFactory.proxyProvide(appModule));
    }

    private CourseActivityInjector(CourseActivityInjectorBuilder builder) {
        initialize(builder);
    }

    public static CourseActivityInjectorBuilder newBuilder() {
        return new CourseActivityInjectorBuilder();
    }

    private void initialize(final CourseActivityInjectorBuilder builder) {
        this.appModule = builder.appModule;
        // Kept, unlike in several sibling injectors, because all three injection methods read
        // getHelper from it.
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(CourseLearnActivity courseLearnActivity) {
        injectCourseLearnActivity(courseLearnActivity);
    }

    @Override
    public void inject(CourseListenTestActivity courseListenTestActivity) {
        injectCourseListenTestActivity(courseListenTestActivity);
    }

    private CourseLearnActivity injectCourseLearnActivity(CourseLearnActivity instance) {
        // Fields are set in this order, so if the helper check below throws, the repository has
        // already been assigned while the course store has not.
        CourseLearnActivityMembersInjector.injectRepository(instance, getCourseGuideLazy());
        // A null helper raises NullPointerException with this message instead of leaving the field
        // null.
        CourseLearnActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method"));
        CourseLearnActivityMembersInjector.injectCourseStore(instance, getCourseStoreLazy());
        return instance;
    }

    private CourseListenTestActivity injectCourseListenTestActivity(CourseListenTestActivity instance) {
        // The presenter comes straight from the module factory, with no local accessor in between.
        CourseListenTestInjector.injectPresenter(instance, ListenTestPresenterFactory.provideChecked(appModule));
        CourseListenTestInjector.injectPreference(instance, Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(CourseExercisesActivity courseExercisesActivity) {
        injectCourseExercisesActivity(courseExercisesActivity);
    }

    private CourseExercisesActivity injectCourseExercisesActivity(CourseExercisesActivity instance) {
        // The service is built per injection from the module; the helper below goes through the
        // same null check as the other activities.
        CourseExercisesInjector.injectService(instance, ExercisesServiceFactory.proxyProvide(appModule));
        CourseExercisesInjector.injectPreferenceUtil(instance, Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class CourseActivityInjectorBuilder {
        private AppModule appModule;

        private AppComponent appComponent;

        private CourseActivityInjectorBuilder() {
        }

        public CourseActivitiesComponent build() {
            // A missing AppModule is replaced with a new default instance, so setAppModule is
            // optional and only setAppComponent is mandatory.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CourseActivityInjector(this);
        }

        public CourseActivityInjectorBuilder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public CourseActivityInjectorBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
