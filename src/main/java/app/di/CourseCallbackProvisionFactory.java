/*
 * Builds a CourseCallback for Dagger by resolving a PromptView and a LessonCourseRepository from
 * their providers and passing both to ServiceModule2.provideService. The module and providers are
 * fixed at construction. Each get() resolves both providers again, so the result reflects what
 * they return at that moment. A null result from the module becomes a NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.LessonCourseRepository;
import app.presenter.CourseCallback;
import app.ui.contract.PromptView;

public final class CourseCallbackProvisionFactory implements Factory<CourseCallback> {
    public final ServiceModule2 module;
    public final Provider<PromptView> promptViewProvider;
    public final Provider<LessonCourseRepository> lessonCourseRepositoryProvider;

    public CourseCallbackProvisionFactory(ServiceModule2 module, Provider<PromptView> promptViewProvider, Provider<LessonCourseRepository> lessonCourseRepositoryProvider) {
        this.module = module;
        this.promptViewProvider = promptViewProvider;
        this.lessonCourseRepositoryProvider = lessonCourseRepositoryProvider;
    }

    public static CourseCallbackProvisionFactory create(ServiceModule2 module, Provider<PromptView> promptViewProvider, Provider<LessonCourseRepository> lessonCourseRepositoryProvider) {
        return new CourseCallbackProvisionFactory(module, promptViewProvider, lessonCourseRepositoryProvider);
    }

    /**
     * Java evaluates arguments left to right, so the PromptView provider is queried before the
     * repository provider. Either one may throw before the module is reached.
     */
    public static CourseCallback provideCourseCallback(ServiceModule2 module, Provider<PromptView> promptViewProvider, Provider<LessonCourseRepository> lessonCourseRepositoryProvider) {
        return provideCheckedCourseCallback(module, promptViewProvider.get(), lessonCourseRepositoryProvider.get());
    }

    /**
     * Takes already-resolved values, so callers that already hold instances can skip the
     * providers.
     */
    public static CourseCallback provideCheckedCourseCallback(ServiceModule2 module, PromptView promptView, LessonCourseRepository lessonCourseRepository) {
        CourseCallback courseCallback = module.provideService(promptView, lessonCourseRepository);
        Preconditions.checkNotNull(courseCallback, "Cannot return null from a non-@Nullable @Provides method");
        return courseCallback;
    }

    @Override
    public CourseCallback get() {
        return provideCourseCallback(this.module, this.promptViewProvider, this.lessonCourseRepositoryProvider);
    }
}
