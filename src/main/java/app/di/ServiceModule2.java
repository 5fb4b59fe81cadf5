/*
 * Dagger module that holds a PromptView and pairs it with a LessonCourseRepository to build a
 * CoursePresenter bound as CourseCallback.
 */
package app.di;

import dagger.Provides;

import app.api.LessonCourseRepository;
import app.presenter.CourseCallback;
import app.presenter2.CoursePresenter;
import app.ui.contract.PromptView;

@dagger.Module
public class ServiceModule2 {
    public PromptView source;

    public ServiceModule2(PromptView source) {
        this.source = source;
    }


    @Provides
    public CourseCallback provideService(PromptView promptView, LessonCourseRepository lessonCourseRepository) {
        return new CoursePresenter(promptView, lessonCourseRepository);
    }

    @Provides
    public PromptView provideSource() {
        return source;
    }

    /**
     * Unscoped: each request constructs a new repository, so a CourseCallback and another
     * injection site get different instances.
     */
    @Provides
    public LessonCourseRepository provideLessonCourseRepository() {
        return new LessonCourseRepository();
    }


}
