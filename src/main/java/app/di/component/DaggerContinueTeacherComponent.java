/*
 * Builds and holds the object graph behind ContinueTeacherComponent. A Builder collects a
 * ContinueTeacherModule and an AppComponent, and build() throws IllegalStateException unless both
 * were supplied. The constructor then copies the module, the one piece of state the providers
 * read. Provider methods cache nothing: each call goes back to the static factories, and the
 * LessonProgressModel is constructed anew every time. inject() gets a presenter through
 * provideService and passes it to ContinueTeacherInjector.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ContinueTeacherActivity;

import app.api.LessonProgressModel;
import app.di.ContinueTeacherModule;
import app.di.ContinueTeacherPresenterFactory;
import app.di.RefreshViewFactory;
import app.ui.callback.ContinueTeacherInjector;
import app.ui.contract.RefreshView;
import app.presenter.ContinueTeacherPresenter;
import dagger.internal.Preconditions;

public final class DaggerContinueTeacherComponent implements ContinueTeacherComponent {
    /**
     * Set once during construction from the builder. build() has already rejected null, so the
     * providers use it without checks.
     */
    private ContinueTeacherModule module;

    private DaggerContinueTeacherComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.module = builder.module;
    }

    @Override
    public void inject(ContinueTeacherActivity activity) {
        injectActivity(activity);
    }

    @Override
    public RefreshView provideHelper() {
        return RefreshViewFactory.provideView(module);
    }

    @Override
    public LessonProgressModel provideNavigator() {
        return new LessonProgressModel();
    }

    @Override
    public ContinueTeacherPresenter provideService() {
        // The view and model are produced again here instead of through provideHelper and
        // provideNavigator. So the LessonProgressModel inside the presenter is a different object
        // from any that provideNavigator returns.
        return ContinueTeacherPresenterFactory.provideChecked(
                module, RefreshViewFactory.provideView(module),new LessonProgressModel());
    }

    private ContinueTeacherActivity injectActivity(ContinueTeacherActivity instance) {
        ContinueTeacherInjector.injectPresenter(instance, provideService());
        return instance;
    }

    public static final class Builder {
        private AppComponent dependencies;
        private ContinueTeacherModule module;

        private Builder() {
        }

        public ContinueTeacherComponent build() {
            // The module is checked before dependencies, so a builder missing both reports
            // ContinueTeacherModule.
            if (module == null) {
                throw new IllegalStateException(ContinueTeacherModule.class.getCanonicalName() + " must be set");
            }
            if (dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerContinueTeacherComponent(this);
        }

        public Builder dependencies(AppComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public Builder module(ContinueTeacherModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
