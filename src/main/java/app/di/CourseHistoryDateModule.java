package app.di;

import app.api.CourseHistoryApi;
import app.presenter.CourseHistoryDatePresenter;
import app.presenter2.CourseHistoryPresenter2;
import app.ui.contract.CourseHistoryView;
import dagger.Module;
import dagger.Provides;

@Module
public class CourseHistoryDateModule {
    public CourseHistoryView view;

    public CourseHistoryDateModule(CourseHistoryView view) {
        this.view = view;
    }

    @Provides
    public CourseHistoryApi provideCourseHistoryApi() {
        return new CourseHistoryApi();
    }

    @Provides
    public CourseHistoryView provideCourseHistoryDateView() {
        return view;
    }

    @Provides
    public CourseHistoryDatePresenter provideCourseHistoryDatePresenter(CourseHistoryView p0, CourseHistoryApi p1) {
        return new CourseHistoryPresenter2(p0, p1);
    }
}
