package app.di.factory;

import app.api.course.ExamService;
import app.presenter.LessonView;
import app.presenter2.ResourcePresenter;
import app.ui.contract.NoOpView;
import dagger.Module;
import dagger.Provides;

@Module
public class CourseHistoryAndCatalogModule {
    public NoOpView view;

    public CourseHistoryAndCatalogModule(NoOpView view) {
        this.view = view;
    }

    @Provides
    public NoOpView provideCourseHistoryAndCatalogView() {
        return view;
    }

    @Provides
    public LessonView provideCourseHistoryAndCatalogPresenter(NoOpView p0, ExamService p1) {
        return new ResourcePresenter(p0, p1);
    }
}
