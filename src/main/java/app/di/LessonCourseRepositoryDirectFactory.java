/*
 * Supplies a LessonCourseRepository from ServiceModule2.provideLessonCourseRepository(), which
 * constructs a new repository on each call, so every get() yields a distinct instance. It fits the
 * repository-provider slot of CourseCallbackProvisionFactory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.LessonCourseRepository;

public final class LessonCourseRepositoryDirectFactory implements Factory<LessonCourseRepository> {
    public final ServiceModule2 module;

    public LessonCourseRepositoryDirectFactory(ServiceModule2 module) {
        this.module = module;
    }

    public static LessonCourseRepositoryDirectFactory create(ServiceModule2 module) {
        return new LessonCourseRepositoryDirectFactory(module);
    }

    public static LessonCourseRepository provideLessonCourseRepository(ServiceModule2 module) {
        return provideCheckedLessonCourseRepository(module);
    }

    /**
     * ServiceModule2.provideLessonCourseRepository returns a newly constructed object, so for that
     * class the NullPointerException branch is not reached. A subclass overriding it could still
     * return null.
     */
    public static LessonCourseRepository provideCheckedLessonCourseRepository(ServiceModule2 module) {
        LessonCourseRepository lessonCourseRepository = module.provideLessonCourseRepository();
        Preconditions.checkNotNull(lessonCourseRepository, "Cannot return null from a non-@Nullable @Provides method");
        return lessonCourseRepository;
    }

    @Override
    public LessonCourseRepository get() {
        return provideLessonCourseRepository(this.module);
    }
}
