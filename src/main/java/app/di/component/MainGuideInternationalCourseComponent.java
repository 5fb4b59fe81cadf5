/*
 * Equips MainGuideInternationalCourseFragment with a TodayCallback assembled from a
 * MainGuideModule. A Builder must receive that module and an AppComponent before build() succeeds.
 * The component exposes the InternationalCourseView from MainGuideViewFactory, a CourseRepository
 * made with new, and a TodayCallback that TodayCallbackFactory builds from both;
 * injectInternationalCourseFragment() places that callback into the fragment. Every exposed value
 * is produced on demand, with nothing stored besides the module.
 */
package app.di.component;

import app.api.CourseRepository;
import app.main.core.di.MainGuideModule;
import app.main.core.di.MainGuideViewFactory;
import app.main.core.di.TodayCallbackFactory;
import app.presenter.TodayCallback;
import app.ui.contract.InternationalCourseView;
import app.ui.listener.MainGuideInternationalCourseFragmentInjector;
import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseFragment;

public final class MainGuideInternationalCourseComponent implements InternationalCourseComponent {

    /**
     * Copied from the builder in initialize() and passed to both factories on each call.
     */
    public MainGuideModule module;

    public MainGuideInternationalCourseComponent(MainGuideInternationalCourseComponent.Builder builder) {
        initialize(builder);
    }

    public static MainGuideInternationalCourseComponent.Builder builder() {
        return new MainGuideInternationalCourseComponent.Builder();
    }

    private void initialize(final MainGuideInternationalCourseComponent.Builder builder) {
        this.module = builder.module;
    }

    @Override
    public InternationalCourseView exposeRepository() {
        return MainGuideViewFactory.provideChecked(module);
    }

    @Override
    public TodayCallback exposeService() {
        // Its CourseRepository is created right here, so it is never the object that
        // exposeConfig() returns.
        return TodayCallbackFactory.provideChecked(module, MainGuideViewFactory.provideChecked(module), new CourseRepository());
    }

    @Override
    public CourseRepository exposeConfig() {
        return new CourseRepository();
    }

    @Override
    public void injectInternationalCourseFragment(MainGuideInternationalCourseFragment instance) {
        injectMainGuideInternationalCourseFragment(instance);
    }

    /**
     * Requests exposeService() on each injection and hands the result to the fragment's injector;
     * the returned fragment is ignored by the caller.
     */
    private MainGuideInternationalCourseFragment injectMainGuideInternationalCourseFragment(MainGuideInternationalCourseFragment instance) {
        MainGuideInternationalCourseFragmentInjector.setPresenter(instance, exposeService());
        return instance;
    }

    public static final class Builder {

        public MainGuideModule module;
        public AppComponent dependency;

        public Builder() {
        }

        public InternationalCourseComponent build() {
            // A missing module is reported before a missing dependency; for example, an empty
            // builder yields the MainGuideModule canonical name followed by " must be set".
            if (module == null) {
                throw new IllegalStateException(MainGuideModule.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainGuideInternationalCourseComponent(this);
        }

        public MainGuideInternationalCourseComponent.Builder setModule(MainGuideModule module) {
            // Null is refused with NullPointerException before assignment.
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public MainGuideInternationalCourseComponent.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }

}
