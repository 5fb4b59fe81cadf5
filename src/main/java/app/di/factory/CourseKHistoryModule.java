package app.di.factory;

import app.api.course.KindergartenHistoryService;
import app.presenter.ScoreView;
import app.presenter2.TeacherListPresenter;
import app.ui.contract.KindergartenView;
import dagger.Module;
import dagger.Provides;

@Module
public class CourseKHistoryModule {
    public KindergartenView view;

    public CourseKHistoryModule(KindergartenView view) {
        this.view = view;
    }

    @Provides
    public KindergartenView provideCourseKHistoryView() {
        return view;
    }

    @Provides
    public ScoreView provideCourseKHistoryPresenter(KindergartenView p0, KindergartenHistoryService p1) {
        return new TeacherListPresenter(p0, p1);
    }
}
