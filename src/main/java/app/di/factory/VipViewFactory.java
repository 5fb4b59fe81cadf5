/*
 * Supplies the VipView2 held by a VipModule to the Dagger graph. get() goes through
 * provideInstance to proxyProvide, which reads the module's view and throws a NullPointerException
 * if it is null. The same object comes back each time unless the field changes.
 */
package app.di.factory;

import app.ui.contract.VipView2;

public final class VipViewFactory implements dagger.internal.Factory<VipView2> {
    public final VipModule module;

    public VipViewFactory(VipModule module) {
        this.module = module;
    }

    @Override
    public VipView2 get() {
        return provideInstance(module);
    }

    public static VipViewFactory create(VipModule module) {
        return new VipViewFactory(module);
    }

    public static VipView2 provideInstance(VipModule instance) {
        return proxyProvide(instance);
    }

    public static VipView2 proxyProvide(VipModule instance) {
        VipView2 view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
