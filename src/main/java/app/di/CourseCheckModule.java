package app.di;

import app.api.LessonCourseRepository;
import app.presenter.CoursePlanView;
import app.presenter2.CoursePresenter3;
import app.ui.contract.ResourceView;
import dagger.Module;
import dagger.Provides;

@Module
public class CourseCheckModule {
    public ResourceView view;

    public CourseCheckModule(ResourceView view) {
        this.view = view;
    }

    @Provides
    public ResourceView provideCourseCheckView() {
        return view;
    }

    @Provides
    public LessonCourseRepository provideCourseCheckHelper() {
        return new LessonCourseRepository();
    }

    @Provides
    public CoursePlanView provideCourseCheckPresenter(ResourceView p0, LessonCourseRepository p1) {
        return new CoursePresenter3(p0, p1);
    }
}
