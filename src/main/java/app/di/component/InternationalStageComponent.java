/*
 * Injects InternationalStageActivity with a ToggleStateCallback. The Builder collects a
 * LanguageItemModule and an AppComponent; once built, provideHelper() gets the LanguageItemView
 * through ProvideCaFactory, provideService() hands that view plus a repository to
 * ProvideWaFactory, and inject() passes the resulting callback to
 * InternationalStageInjector.setPresenter. Apart from the module reference, no provider keeps
 * state between calls.
 */
package app.di.component;

import app.api.InternationalCourseRepository;
import app.di.LanguageItemModule;
import app.di.ProvideCaFactory;
import app.di.ProvideWaFactory;
import app.presenter.ToggleStateCallback;
import app.ui.callback.InternationalStageInjector;
import app.ui.contract.LanguageItemView;
import com.alvodex.stu.ui.activity.InternationalStageActivity;

/**
 * Keeps the LanguageItemModule; the InternationalCourseRepository is always built
 * with new, not taken from the module.
 */
public final class InternationalStageComponent implements InternationalStageComponent2 {

    /**
     * Assigned in initialize() and read by every factory call in this class.
     */
    public LanguageItemModule module;

    public InternationalStageComponent(InternationalStageComponent.Builder builder) {
        initialize(builder);
    }

    public static InternationalStageComponent.Builder builder() {
        return new InternationalStageComponent.Builder();
    }

    private void initialize(final InternationalStageComponent.Builder builder) {
        this.module = builder.module;
    }

    @Override
    public LanguageItemView provideHelper() {
        return ProvideCaFactory.proxyProvide(module);
    }

    @Override
    public ToggleStateCallback provideService() {
        // The repository passed in is never the object provideNavigator() returns, since each side
        // creates its own with new.
        return ProvideWaFactory.proxyProvide(module, ProvideCaFactory.proxyProvide(module), new InternationalCourseRepository());
    }

    @Override
    public InternationalCourseRepository provideNavigator() {
        return new InternationalCourseRepository();
    }

    @Override
    public void inject(InternationalStageActivity activity) {
        injectInternationalStageActivity(activity);
    }

    /**
     * Builds the callback anew for each injection and discards the returned activity reference.
     */
    private InternationalStageActivity injectInternationalStageActivity(InternationalStageActivity instance) {
        InternationalStageInjector.setPresenter(instance, provideService());
        return instance;
    }

    public static final class Builder {

        public LanguageItemModule module;
        public AppComponent dependency;

        public Builder() {
        }

        public InternationalStageComponent2 build() {
            // Given builder().build() with nothing set, this throws IllegalStateException whose
            // message begins with LanguageItemModule's canonical name.
            if (module == null) {
                throw new IllegalStateException(LanguageItemModule.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new InternationalStageComponent(this);
        }

        public InternationalStageComponent.Builder setModule(LanguageItemModule module) {
            // Throws NullPointerException for null, so a failed set never clears an earlier
            // module.
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public InternationalStageComponent.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }

}
