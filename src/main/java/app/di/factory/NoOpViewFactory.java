/*
 * Supplies the NoOpView held by a NoOpModule to the Dagger graph. get() leads through
 * provideInstance to proxyProvide, which reads the module's view and throws a NullPointerException
 * if it is null. The same object comes back each time unless the module's field changes.
 */
package app.di.factory;

import app.ui.contract.NoOpView;

public final class NoOpViewFactory implements dagger.internal.Factory<NoOpView> {
    public final NoOpModule module;

    public NoOpViewFactory(NoOpModule module) {
        this.module = module;
    }

    @Override
    public NoOpView get() {
        return provideInstance(module);
    }

    public static NoOpViewFactory create(NoOpModule module) {
        return new NoOpViewFactory(module);
    }

    public static NoOpView provideInstance(NoOpModule instance) {
        return proxyProvide(instance);
    }

    public static NoOpView proxyProvide(NoOpModule instance) {
        NoOpView view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
