/*
 * Dagger-style component that gives MainGuideInternationalCourseTheKingFragment its
 * TodayPlayerCallback presenter. A builder must receive a MainGuideInternationalModule and an
 * AppComponent before build(), and the injector keeps just the module. injectKingFragment goes
 * through injectFragment to exposeService. exposeService feeds the module, the
 * IntensifyExerciseView from exposeRepository and a new IntensifyExerciseRepository from
 * exposeConfig into the presenter factory.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseTheKingFragment;

import app.ui.listener.MainGuideInternationalCourseTheKingFragmentInjector;
import app.di.MainGuideInternationalModule;
import app.di.ProvideKingPresenterFactory;
import app.di.ProvideIntensifyViewFactory;
import app.api.IntensifyExerciseRepository;
import app.ui.contract.IntensifyExerciseView;
import app.presenter.TodayPlayerCallback;
import dagger.internal.Preconditions;

public final class MainGuideInternationalInjector implements InternationalKingComponent {

    /**
     * Read by exposeService and exposeRepository; exposeConfig needs no module.
     */
    public MainGuideInternationalModule module;

    public static MainGuideInternationalBuilder builder() {
        return new MainGuideInternationalBuilder();
    }

    public static final class MainGuideInternationalBuilder {

        public MainGuideInternationalModule module;

        public AppComponent appComponent;

        public MainGuideInternationalBuilder() {
        }

        /**
         * Throws IllegalStateException if either setter was skipped. The module is checked first.
         */
        public InternationalKingComponent build() {
            if (module == null) {
                throw new IllegalStateException(MainGuideInternationalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainGuideInternationalInjector(this);
        }

        public MainGuideInternationalBuilder module(MainGuideInternationalModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public MainGuideInternationalBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public MainGuideInternationalInjector(MainGuideInternationalBuilder builder) {
        initialize(builder);
    }

    private void initialize(MainGuideInternationalBuilder builder) {
        this.module = builder.module;
    }

    /**
     * Returns the same instance it was given, and injectKingFragment discards that return value.
     */
    private MainGuideInternationalCourseTheKingFragment injectFragment(MainGuideInternationalCourseTheKingFragment instance) {
        MainGuideInternationalCourseTheKingFragmentInjector.injectPresenter(instance, exposeService());
        return instance;
    }

    @Override
    public IntensifyExerciseRepository exposeConfig() {
        // Constructed anew on every call and not held in a field.
        return new IntensifyExerciseRepository();
    }

    @Override
    public void injectKingFragment(MainGuideInternationalCourseTheKingFragment mainGuideInternationalCourseTheKingFragment) {
        injectFragment(mainGuideInternationalCourseTheKingFragment);
    }

    @Override
    public TodayPlayerCallback exposeService() {
        // The method names do not match the types: exposeRepository supplies the view and
        // exposeConfig the repository, passed in that order.
        return ProvideKingPresenterFactory.provide(module, exposeRepository(),
                exposeConfig());
    }

    @Override
    public IntensifyExerciseView exposeRepository() {
        // Delegates entirely to the factory, passing only the module.
        return ProvideIntensifyViewFactory.provide(module);
    }
}
