/*
 * Injects the oral test result activity with an OralScoreView built from an OralTestModule, in the
 * style of generated Dagger code. The builder requires that module and an AppComponent, and the
 * injector keeps only the module. The presenter is built anew for each injection and is not
 * cached.
 */
package app.di.component;

import app.di.OralScoreApiFactory;
import app.di.OralScoreContractFactory;
import app.di.OralScoreViewFactory;
import app.di.OralTestModule;
import app.presenter.OralScoreView;
import app.oral.listeners.CourseOralTestResultInjector;
import com.alvodex.stu.ui.activity.oral.CourseOralTestResultActivity;
import dagger.internal.Preconditions;

public final class OralTestResultInjector implements CourseOralTestResultComponent {
    /**
     * The only state the injector holds; every factory call below reads it.
     */
    private OralTestModule oralTestModule;

    private OralTestResultInjector(OralTestResultInjectorBuilder builder) {
        initialize(builder);
    }

    public static OralTestResultInjectorBuilder newBuilder() {
        return new OralTestResultInjectorBuilder();
    }

    private void initialize(final OralTestResultInjectorBuilder builder) {
        this.oralTestModule = builder.oralTestModule;
    }

    private OralScoreView getOralTestRepositoryLazy() {
        // Draws a contract and an API from the same module and passes them, together with that
        // module, to the view factory, so each call yields an unrelated instance.
        return OralScoreViewFactory.proxyProvide(oralTestModule, OralScoreContractFactory.proxyProvide(oralTestModule), OralScoreApiFactory.proxyProvide(oralTestModule));
    }

    private CourseOralTestResultActivity injectCourseOralTestResultActivity(CourseOralTestResultActivity instance) {
        // Every inject call gives the activity a newly built presenter.
        CourseOralTestResultInjector.injectPresenter(instance, getOralTestRepositoryLazy());
        return instance;
    }

    @Override
    public void inject(CourseOralTestResultActivity courseOralTestResultActivity) {
        injectCourseOralTestResultActivity(courseOralTestResultActivity);
    }

    public static final class OralTestResultInjectorBuilder {
        private OralTestModule oralTestModule;

        private AppComponent appComponent;

        private OralTestResultInjectorBuilder() {
        }

        /**
         * Checks the module before the AppComponent and throws IllegalStateException naming the
         * missing type.
         */
        public CourseOralTestResultComponent build() {
            if (oralTestModule == null) {
                throw new IllegalStateException(OralTestModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OralTestResultInjector(this);
        }

        public OralTestResultInjectorBuilder setOralTestModule(OralTestModule oralTestModule) {
            this.oralTestModule = Preconditions.checkNotNull(oralTestModule);
            return this;
        }

        public OralTestResultInjectorBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
