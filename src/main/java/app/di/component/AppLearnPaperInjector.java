/*
 * Wires presenters into the two paper-learning activities from a single AuthModule, in the style
 * of generated Dagger code. A caller gets a builder from newBuilder, sets the module and an
 * AppComponent, then calls build; the finished injector keeps only the module. Every provision and
 * inject call builds fresh objects, so nothing is cached, and no two activities or calls share an
 * instance.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.AppLearnPaperActivity;
import com.alvodex.stu.ui.activity.AppLearnPaperWordActivity;

import app.api.ContentRepository;
import app.di.AuthModule;
import app.di.LessonCallbackFactory;
import app.di.PaperCourseViewFactory;
import app.presenter.LessonCallback;
import app.ui.contract.IntelligentPaperCourseView;
import app.ui.callback.AppLearnPaperWordMembersInjector;
import dagger.internal.Preconditions;

public final class AppLearnPaperInjector implements AppLearnPaperComponent {
    /**
     * Copied from the builder in initialize and read by every factory call below; build guarantees
     * it is non-null.
     */
    private AuthModule appModule;

    @Override
    public LessonCallback getHelperLazy() {
        // Builds a new view from the module and a new ContentRepository on each call, so this
        // repository is never the one getRepositoryLazy returns.
        return LessonCallbackFactory.provideChecked(appModule, PaperCourseViewFactory.provideChecked(appModule), new ContentRepository());
    }

    @Override
    public ContentRepository getRepositoryLazy() {
        return new ContentRepository();
    }

    @Override
    public IntelligentPaperCourseView getPresenterLazy() {
        return PaperCourseViewFactory.provideChecked(appModule);
    }

    private AppLearnPaperInjector(AppLearnPaperInjectorBuilder builder) {
        initialize(builder);
    }

    public static AppLearnPaperInjectorBuilder newBuilder() {
        return new AppLearnPaperInjectorBuilder();
    }

    private void initialize(final AppLearnPaperInjectorBuilder builder) {
        this.appModule = builder.appModule;
    }

    private AppLearnPaperActivity injectAppLearnPaperActivity(AppLearnPaperActivity instance) {
        // The callback-side injector is written with its package because its simple name is the
        // same as this class's.
        app.ui.callback.AppLearnPaperInjector.injectPresenter(instance, getHelperLazy());
        return instance;
    }

    @Override
    public void inject(AppLearnPaperActivity appLearnPaperActivity) {
        injectAppLearnPaperActivity(appLearnPaperActivity);
    }

    private AppLearnPaperWordActivity injectAppLearnPaperWordActivity(AppLearnPaperWordActivity instance) {
        AppLearnPaperWordMembersInjector.injectPresenter(instance, getHelperLazy());
        return instance;
    }

    @Override
    public void inject(AppLearnPaperWordActivity appLearnPaperWordActivity) {
        injectAppLearnPaperWordActivity(appLearnPaperWordActivity);
    }

    public static final class AppLearnPaperInjectorBuilder {
        private AuthModule appModule;

        private AppComponent appComponent;

        private AppLearnPaperInjectorBuilder() {
        }

        /**
         * Checks the module before the AppComponent, so a builder with neither set reports the
         * module; each failure names the missing type.
         */
        public AppLearnPaperComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AuthModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AppLearnPaperInjector(this);
        }

        public AppLearnPaperInjectorBuilder setAppModule(AuthModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppLearnPaperInjectorBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
