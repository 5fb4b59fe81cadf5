/*
 * Dagger-style component that injects TeacherGuidanceFragment with a SeatListCallback presenter
 * and a PreferenceU. The builder needs a TeacherGuidanceModule and an AppComponent. Both are
 * stored, because injection reads the PreferenceU from appComponent.getHelper(). The presenter is
 * built from the module, a helper produced inline by ProvideTeacherHelperFactory and the
 * CommentApi from provideRepository.
 */
package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.fragment.TeacherGuidanceFragment;

import app.ui.listener.TeacherGuidanceFragmentInjector;
import app.di.TeacherGuidanceModule;
import app.di.ProvidePresenterFactory;
import app.di.ProvideTeacherHelperFactory;
import app.di.ProvideTeacherRepositoryFactory;
import app.presenter.SeatListCallback;
import app.api.CommentApi;
import dagger.internal.Preconditions;

public final class TeacherGuidanceInjector implements TeacherGuidanceComponent {

    /**
     * Kept after build so injectFragment can call getHelper on it. build() guarantees it is
     * non-null.
     */
    public AppComponent appComponent;

    public TeacherGuidanceModule module;

    public static TeacherGuidanceBuilder builder() {
        return new TeacherGuidanceBuilder();
    }

    public static final class TeacherGuidanceBuilder {

        public TeacherGuidanceModule module;

        public AppComponent appComponent;

        public TeacherGuidanceBuilder() {
        }

        public TeacherGuidanceComponent build() {
            if (module == null) {
                throw new IllegalStateException(TeacherGuidanceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TeacherGuidanceInjector(this);
        }

        public TeacherGuidanceBuilder module(TeacherGuidanceModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public TeacherGuidanceBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public TeacherGuidanceInjector(TeacherGuidanceBuilder builder) {
        initialize(builder);
    }

    private void initialize(TeacherGuidanceBuilder builder) {
        // initialize must run before injection, because injectFragment dereferences appComponent
        // and providePresenter reads module.
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    private TeacherGuidanceFragment injectFragment(TeacherGuidanceFragment instance) {
        // Presenter injection happens first, so if getHelper returns null the fragment already
        // holds its presenter when the exception is thrown.
        TeacherGuidanceFragmentInjector.injectPresenter(instance, providePresenter());
        PreferenceU preference = appComponent.getHelper();
        // Turns a null from the non-nullable component method into a NullPointerException carrying
        // this message.
        Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable component method");
        TeacherGuidanceFragmentInjector.injectPreference(instance, preference);
        return instance;
    }

    @Override
    public CommentApi provideRepository() {
        // Comes from the module through its factory. The helper, by contrast, has no provider
        // method of its own and is built inline in providePresenter.
        return ProvideTeacherRepositoryFactory.provide(module);
    }

    @Override
    public void inject(TeacherGuidanceFragment teacherGuidanceFragment) {
        injectFragment(teacherGuidanceFragment);
    }

    @Override
    public SeatListCallback providePresenter() {
        return ProvidePresenterFactory.provide(module, ProvideTeacherHelperFactory.provide(module),
                provideRepository());
    }

}
