package app.di;

import app.api.RecommendService;
import app.presenter.AmountView;
import app.presenter.CourseRecord;
import app.presenter.ScheduleRecord;
import app.presenter.StudyRecord;
import app.presenter2.CourseHistoryPresenter;
import app.presenter2.CourseSubmitPresenter;
import app.presenter2.GroupPresenter;
import app.presenter2.OwnerGroupPresenter;
import app.ui.contract.CourseRecommendView;
import app.ui.contract.OwnerListView;
import app.ui.contract.OwnerPageView;
import app.ui.contract.TeacherDayView;
import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule4 {
    public CourseRecommendView courseView;
    public OwnerPageView pageView;
    public TeacherDayView dayView;
    public OwnerListView listView;

    public void attachView(CourseRecommendView courseView) {
        this.courseView = courseView;
    }

    public void attachView(OwnerPageView pageView) {
        this.pageView = pageView;
    }

    public void attachView(TeacherDayView dayView) {
        this.dayView = dayView;
    }

    public void attachView(OwnerListView listView) {
        this.listView = listView;
    }

    @Provides
    public RecommendService provideRecommendService() {
        return new RecommendService();
    }

    @Provides
    public AmountView provideAmountView(RecommendService service) {
        return new CourseSubmitPresenter(courseView, service);
    }

    @Provides
    public StudyRecord provideStudyRecord(RecommendService service) {
        return new GroupPresenter(pageView, service);
    }

    @Provides
    public ScheduleRecord provideScheduleRecord(RecommendService service) {
        return new OwnerGroupPresenter(dayView, service);
    }

    @Provides
    public CourseRecord provideCourseRecord(RecommendService service) {
        return new CourseHistoryPresenter(listView, service);
    }
}
