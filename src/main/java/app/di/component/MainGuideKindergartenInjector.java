/*
 * Dagger-style component that fills MainGuideKindergartenFragment with a StageCallback presenter
 * and a PreferenceU. It keeps the AppComponent as well as the module, because injection pulls the
 * PreferenceU from appComponent.getHelper(). The presenter comes from exposeService, which
 * combines the module, a HomeCourseView from exposeRepository and a new KindergartenRepository
 * from exposeConfig.
 */
package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.fragment.MainGuideKindergartenFragment;

import app.di.FragmentModule4;
import app.di.ProvideKindergartenPresenterFactory;
import app.di.ProvideKindergartenHelperFactory;
import app.api.KindergartenRepository;
import app.ui.contract.HomeCourseView;
import app.presenter.StageCallback;
import dagger.internal.Preconditions;

public final class MainGuideKindergartenInjector implements KindergartenComponent {

    /**
     * Kept from the builder so injectFragment can ask it for the PreferenceU. build() ensures it
     * is non-null.
     */
    public AppComponent appComponent;

    public FragmentModule4 module;

    public static MainGuideKindergartenBuilder builder() {
        return new MainGuideKindergartenBuilder();
    }

    public static final class MainGuideKindergartenBuilder {

        public FragmentModule4 module;

        public AppComponent appComponent;

        public MainGuideKindergartenBuilder() {
        }

        public KindergartenComponent build() {
            if (module == null) {
                throw new IllegalStateException(FragmentModule4.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainGuideKindergartenInjector(this);
        }

        public MainGuideKindergartenBuilder module(FragmentModule4 module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public MainGuideKindergartenBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public MainGuideKindergartenInjector(MainGuideKindergartenBuilder builder) {
        initialize(builder);
    }

    private void initialize(MainGuideKindergartenBuilder builder) {
        // Both fields must be assigned before any inject call, since injectFragment reads
        // appComponent and exposeService reads module.
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    private MainGuideKindergartenFragment injectFragment(MainGuideKindergartenFragment instance) {
        // The presenter is set before the preference, so if getHelper returns null the fragment
        // already holds its presenter when the exception is thrown.
        MainGuideKindergartenFragmentInjector.injectPresenter(instance, exposeService());
        PreferenceU preference = appComponent.getHelper();
        // getHelper is treated as non-nullable: a null result throws NullPointerException with
        // this message instead of being injected.
        Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable component method");
        MainGuideKindergartenFragmentInjector.injectPreferenceU(instance, preference);
        return instance;
    }

    @Override
    public KindergartenRepository exposeConfig() {
        return new KindergartenRepository();
    }

    @Override
    public void injectKindergartenFragment(MainGuideKindergartenFragment mainGuideKindergartenFragment) {
        injectFragment(mainGuideKindergartenFragment);
    }

    @Override
    public StageCallback exposeService() {
        // Passes the module, then the view from exposeRepository, then the new repository from
        // exposeConfig.
        return ProvideKindergartenPresenterFactory.provide(module, exposeRepository(),
                exposeConfig());
    }

    @Override
    public HomeCourseView exposeRepository() {
        return ProvideKindergartenHelperFactory.provide(module);
    }
}
