/*
 * Dagger-style component that supplies KGiveMemberActivity with a VisibleCallback presenter. The
 * builder needs a GiveMemberModule and an AppComponent, and only the module is kept after
 * construction. inject() goes through provideService, which combines the module, a
 * MemberTryoutView from its factory and a new MemberTryoutApi. No field caches these between
 * calls.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.KGiveMemberActivity;

import app.ui.callback.KGiveMemberMembersInjector;
import app.di.GiveMemberModule;
import app.di.ProvideVisiblePresenterFactory;
import app.di.ProvideMemberTryoutViewFactory;
import app.api.MemberTryoutApi;
import app.ui.contract.MemberTryoutView;
import app.presenter.VisibleCallback;
import dagger.internal.Preconditions;

public final class KGiveMemberInjector implements KGiveMemberComponent {

    /**
     * Copied from the builder in initialize. provideHelper and provideService depend on it being
     * non-null, which build() enforces.
     */
    public GiveMemberModule module;

    public static KGiveMemberBuilder builder() {
        return new KGiveMemberBuilder();
    }

    public static final class KGiveMemberBuilder {

        public GiveMemberModule module;

        public AppComponent appComponent;

        public KGiveMemberBuilder() {
        }

        public KGiveMemberComponent build() {
            if (module == null) {
                throw new IllegalStateException(GiveMemberModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new KGiveMemberInjector(this);
        }

        public KGiveMemberBuilder module(GiveMemberModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public KGiveMemberBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public KGiveMemberInjector(KGiveMemberBuilder builder) {
        initialize(builder);
    }

    private void initialize(KGiveMemberBuilder builder) {
        this.module = builder.module;
    }

    /**
     * provideService is the presenter source, so whatever that method returns is what the activity
     * receives.
     */
    private KGiveMemberActivity injectActivity(KGiveMemberActivity instance) {
        KGiveMemberMembersInjector.injectPresenter(instance, provideService());
        return instance;
    }

    @Override
    public MemberTryoutApi provideNavigator() {
        // Constructed directly with no module input, so each call yields a distinct instance.
        return new MemberTryoutApi();
    }

    @Override
    public void inject(KGiveMemberActivity kGiveMemberActivity) {
        injectActivity(kGiveMemberActivity);
    }

    @Override
    public MemberTryoutView provideHelper() {
        return ProvideMemberTryoutViewFactory.provide(module);
    }


    @Override
    public VisibleCallback provideService() {
        // Passes provideHelper's view, then provideNavigator's API, after the module; each call
        // therefore creates another MemberTryoutApi.
        return ProvideVisiblePresenterFactory.provide(module, provideHelper(),
                provideNavigator());
    }

}
