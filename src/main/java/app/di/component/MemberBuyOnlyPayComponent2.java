/*
 * Gives MemberBuyOnlyPayFragment its ProductCallback, built from a StoreModule. The Builder
 * demands that module and an AppComponent; the component then uses MemberPayViewFactory for the
 * view, new for each MemberOrderApi, and ProductCallbackFactory to join the two, and inject() sets
 * the joined result on the fragment through MemberBuyOnlyPayFragmentMembersInjector.
 */
package app.di.component;

import app.api.MemberOrderApi;
import app.main.core.di.MemberPayViewFactory;
import app.main.core.di.ProductCallbackFactory;
import app.di.StoreModule;
import app.presenter.ProductCallback;
import app.ui.contract.MemberPayView;
import com.alvodex.stu.ui.fragment.MemberBuyOnlyPayFragment;

public final class MemberBuyOnlyPayComponent2 implements MemberBuyOnlyPayComponent {

    /**
     * The one piece of state shared by getService() and getRepository().
     */
    public StoreModule module;

    public MemberBuyOnlyPayComponent2(MemberBuyOnlyPayComponent2.Builder builder) {
        initialize(builder);
    }

    public static MemberBuyOnlyPayComponent2.Builder builder() {
        return new MemberBuyOnlyPayComponent2.Builder();
    }

    private void initialize(final MemberBuyOnlyPayComponent2.Builder builder) {
        this.module = builder.module;
    }

    @Override
    public MemberPayView getService() {
        return MemberPayViewFactory.checkedProvide(module);
    }

    @Override
    public ProductCallback getRepository() {
        // A new MemberOrderApi is made for this callback alone, distinct from any that
        // getFactory() returns.
        return ProductCallbackFactory.checkedProvide(module, MemberPayViewFactory.checkedProvide(module), new MemberOrderApi());
    }

    @Override
    public MemberOrderApi getFactory() {
        return new MemberOrderApi();
    }

    @Override
    public void inject(MemberBuyOnlyPayFragment fragment) {
        injectMemberBuyOnlyPayFragment(fragment);
    }

    /**
     * Passes the ProductCallback from getRepository(), not the view from getService(), to the
     * fragment's presenter injector; a new one is requested on each call.
     */
    private MemberBuyOnlyPayFragment injectMemberBuyOnlyPayFragment(MemberBuyOnlyPayFragment instance) {
        MemberBuyOnlyPayFragmentMembersInjector.injectPresenter(instance, getRepository());
        return instance;
    }

    public static final class Builder {

        public StoreModule module;
        public AppComponent dependency;

        public Builder() {
        }

        public MemberBuyOnlyPayComponent build() {
            // An empty builder fails on this first check, naming StoreModule in the
            // IllegalStateException message.
            if (module == null) {
                throw new IllegalStateException(StoreModule.class.getCanonicalName() + " must be set");
            }
            if (dependency == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MemberBuyOnlyPayComponent2(this);
        }

        public MemberBuyOnlyPayComponent2.Builder setModule(StoreModule module) {
            // Null triggers NullPointerException, so this setter never records a null module.
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public MemberBuyOnlyPayComponent2.Builder setDependency(AppComponent dependency) {
            dagger.internal.Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }

}
