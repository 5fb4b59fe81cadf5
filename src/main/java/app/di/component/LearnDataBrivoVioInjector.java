/*
 * Injects the data-learning activity with a presenter built from ContextModule2 and a new
 * ClassApi, plus the shared helper from AppComponent, in the style of generated Dagger code. The
 * builder creates a default ContextModule2 when none is set but requires an AppComponent. The
 * injector keeps both, because injection reads the helper from the component.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;

import app.api.ClassApi;
import app.di.ContextModule2;
import app.di.ControllerFactory;
import app.presenter.CourseOrderView;
import app.brivovio.listeners.CourseLearnDataInjector;
import dagger.internal.Preconditions;

public final class LearnDataBrivoVioInjector implements CourseLearnDataBrivoVioComponent {
    private ContextModule2 learnDataModule;

    /**
     * Read during injection to fetch the helper; build guarantees it is non-null.
     */
    private AppComponent appComponent;

    private LearnDataBrivoVioInjector(LearnDataBrivoVioInjectorBuilder builder) {
        initialize(builder);
    }

    public static LearnDataBrivoVioInjectorBuilder newBuilder() {
        return new LearnDataBrivoVioInjectorBuilder();
    }

    private CourseOrderView getRepositoryLazy() {
        // Returns a new CourseOrderView around a new ClassApi on every call.
        return ControllerFactory.proxyProvide(learnDataModule, new ClassApi());
    }

    private void initialize(final LearnDataBrivoVioInjectorBuilder builder) {
        this.learnDataModule = builder.learnDataModule;
        this.appComponent = builder.appComponent;
    }

    private CourseLearnDataBrivoVioActivity injectCourseLearnDataBrivoVioActivity(CourseLearnDataBrivoVioActivity instance) {
        // The presenter is set first, so it is already assigned if the helper check on the next
        // line throws.
        CourseLearnDataInjector.injectPresenter(instance, getRepositoryLazy());
        // Throws NullPointerException with this message if AppComponent returns a null helper.
        CourseLearnDataInjector.injectPreferenceU(instance, Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(CourseLearnDataBrivoVioActivity courseLearnDataBrivoVioActivity) {
        injectCourseLearnDataBrivoVioActivity(courseLearnDataBrivoVioActivity);
    }

    public static final class LearnDataBrivoVioInjectorBuilder {
        private ContextModule2 learnDataModule;

        private AppComponent appComponent;

        private LearnDataBrivoVioInjectorBuilder() {
        }

        public CourseLearnDataBrivoVioComponent build() {
            // A missing module is replaced with a default one, so setLearnDataModule is optional.
            if (learnDataModule == null) {
                this.learnDataModule = new ContextModule2();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LearnDataBrivoVioInjector(this);
        }

        public LearnDataBrivoVioInjectorBuilder setLearnDataModule(ContextModule2 learnDataModule) {
            this.learnDataModule = Preconditions.checkNotNull(learnDataModule);
            return this;
        }

        public LearnDataBrivoVioInjectorBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
