/*
 * Produces the LoadingView2 presenter for the Dagger graph by calling
 * CourseOcrModule.providePresenter. get() passes the stored module and both providers to
 * provideInstance, which then calls proxyProvide. proxyProvide invokes the module and throws a
 * NullPointerException with the given message if the result is null. The static create and
 * proxyProvide let callers build the factory, or a presenter, without calling get().
 */
package app.di.factory;

import app.api.course.OcrCompleteService;
import app.presenter.LoadingView2;
import app.ui.contract.CourseOcrView;

import javax.inject.Provider;

public final class CourseOcrPresenterFactory implements dagger.internal.Factory<LoadingView2> {
    public final CourseOcrModule module;

    public final Provider<CourseOcrView> viewProvider;

    public final Provider<OcrCompleteService> dependencyProvider;

    public CourseOcrPresenterFactory(CourseOcrModule module, Provider<CourseOcrView> viewProvider, Provider<OcrCompleteService> dependencyProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public LoadingView2 get() {
        return provideInstance(module, viewProvider, dependencyProvider);
    }

    public static CourseOcrPresenterFactory create(CourseOcrModule module, Provider<CourseOcrView> viewProvider, Provider<OcrCompleteService> dependencyProvider) {
        return new CourseOcrPresenterFactory(module, viewProvider, dependencyProvider);
    }

    public static LoadingView2 provideInstance(CourseOcrModule instance, Provider<CourseOcrView> viewProvider, Provider<OcrCompleteService> dependencyProvider) {
        // Both providers are queried on every call, so each get() yields a new presenter built
        // from their current values.
        return proxyProvide(instance, viewProvider.get(), dependencyProvider.get());
    }

    public static LoadingView2 proxyProvide(CourseOcrModule instance, CourseOcrView view, OcrCompleteService dependency) {
        LoadingView2 presenter = instance.providePresenter(view, dependency);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
