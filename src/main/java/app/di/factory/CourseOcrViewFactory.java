/*
 * Supplies the CourseOcrView held by a CourseOcrModule to the Dagger graph. get() runs
 * provideInstance and then proxyProvide, which returns the module's view field and throws a
 * NullPointerException if it is null. Every call returns that same object unless the module's
 * public field has been reassigned.
 */
package app.di.factory;

import app.ui.contract.CourseOcrView;

public final class CourseOcrViewFactory implements dagger.internal.Factory<CourseOcrView> {
    public final CourseOcrModule module;

    public CourseOcrViewFactory(CourseOcrModule module) {
        this.module = module;
    }

    @Override
    public CourseOcrView get() {
        return provideInstance(module);
    }

    public static CourseOcrViewFactory create(CourseOcrModule module) {
        return new CourseOcrViewFactory(module);
    }

    public static CourseOcrView provideInstance(CourseOcrModule instance) {
        return proxyProvide(instance);
    }

    public static CourseOcrView proxyProvide(CourseOcrModule instance) {
        CourseOcrView view = instance.provideView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
