/*
 * Supplies the Dagger graph with the BlankView that a BlankViewModule returns. get() goes through
 * provideInstance to proxyProvide, which asks the module for its view and throws a
 * NullPointerException with the given message if the module returns null.
 */
package app.di.factory;

import app.ui.contract.BlankView;

public final class BlankViewFactory implements dagger.internal.Factory<BlankView> {
    public final BlankViewModule module;

    public BlankViewFactory(BlankViewModule module) {
        this.module = module;
    }

    @Override
    public BlankView get() {
        return provideInstance(module);
    }

    public static BlankViewFactory create(BlankViewModule module) {
        return new BlankViewFactory(module);
    }

    public static BlankView provideInstance(BlankViewModule instance) {
        return proxyProvide(instance);
    }

    public static BlankView proxyProvide(BlankViewModule instance) {
        BlankView view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
