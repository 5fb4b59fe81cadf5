/*
 * Supplies the VipPurchaseView held by a VipPurchaseModule to the Dagger graph. get() runs
 * provideInstance and then proxyProvide, which fetches the module's view and throws a
 * NullPointerException if it is null. Every call returns the same view unless the module's public
 * field has been reassigned.
 */
package app.di.factory;

import app.ui.contract.VipPurchaseView;

public final class VipPurchaseViewFactory implements dagger.internal.Factory<VipPurchaseView> {
    public final VipPurchaseModule module;

    public VipPurchaseViewFactory(VipPurchaseModule module) {
        this.module = module;
    }

    @Override
    public VipPurchaseView get() {
        return provideInstance(module);
    }

    public static VipPurchaseViewFactory create(VipPurchaseModule module) {
        return new VipPurchaseViewFactory(module);
    }

    public static VipPurchaseView provideInstance(VipPurchaseModule instance) {
        return proxyProvide(instance);
    }

    public static VipPurchaseView proxyProvide(VipPurchaseModule instance) {
        VipPurchaseView view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
