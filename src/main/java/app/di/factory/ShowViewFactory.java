/*
 * Supplies the ShowView held by a ShowModule to the Dagger graph. get() leads through
 * provideInstance to proxyProvide, which reads the module's view and throws a NullPointerException
 * if it is null. The same object is returned each time unless the field changes.
 */
package app.di.factory;

import app.ui.contract.ShowView;

public final class ShowViewFactory implements dagger.internal.Factory<ShowView> {
    public final ShowModule module;

    public ShowViewFactory(ShowModule module) {
        this.module = module;
    }

    @Override
    public ShowView get() {
        return provideInstance(module);
    }

    public static ShowViewFactory create(ShowModule module) {
        return new ShowViewFactory(module);
    }

    public static ShowView provideInstance(ShowModule instance) {
        return proxyProvide(instance);
    }

    public static ShowView proxyProvide(ShowModule instance) {
        ShowView view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
