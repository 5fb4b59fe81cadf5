/*
 * Produces the LessonView presenter for the Dagger graph. get() hands the module and both
 * providers to provideInstance, which takes one NoOpView and one ExamService and passes them to
 * proxyProvide. proxyProvide calls NoOpModule.providePresenter and throws a NullPointerException
 * with the given message if it returns null.
 */
package app.di.factory;

import app.api.course.ExamService;
import app.presenter.LessonView;
import app.ui.contract.NoOpView;

import javax.inject.Provider;

public final class NoOpPresenterFactory implements dagger.internal.Factory<LessonView> {
    public final NoOpModule module;

    public final Provider<NoOpView> viewProvider;

    public final Provider<ExamService> dependencyProvider;

    public NoOpPresenterFactory(NoOpModule module, Provider<NoOpView> viewProvider, Provider<ExamService> dependencyProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public LessonView get() {
        return provideInstance(module, viewProvider, dependencyProvider);
    }

    public static NoOpPresenterFactory create(NoOpModule module, Provider<NoOpView> viewProvider, Provider<ExamService> dependencyProvider) {
        return new NoOpPresenterFactory(module, viewProvider, dependencyProvider);
    }

    public static LessonView provideInstance(NoOpModule instance, Provider<NoOpView> viewProvider, Provider<ExamService> dependencyProvider) {
        // Each call draws fresh values from both providers, so every get() builds a separate
        // presenter.
        return proxyProvide(instance, viewProvider.get(), dependencyProvider.get());
    }

    public static LessonView proxyProvide(NoOpModule instance, NoOpView view, ExamService dependency) {
        LessonView presenter = instance.providePresenter(view, dependency);
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
