package app.learning.core.di;

import app.api.LessonCourseRepository;
import app.presenter.CourseInfoCallback;
import app.presenter2.CoursePresenter7;
import app.ui.contract.HintView2;
import dagger.Module;
import dagger.Provides;

@Module
public class DownloadModule {
    public HintView2 view;

    public DownloadModule(HintView2 view) {
        this.view = view;
    }

    @Provides
    public HintView2 provideCourseInfoStore() {
        return view;
    }

    @Provides
    public CourseInfoCallback provideCourseInfoCallback(HintView2 p0, LessonCourseRepository p1) {
        return new CoursePresenter7(p0, p1);
    }

    @Provides
    public LessonCourseRepository provideLessonCourseRepository() {
        return new LessonCourseRepository();
    }
}
