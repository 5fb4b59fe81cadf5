package app.main.core.di;

import app.api.CourseRepository;
import app.presenter.TodayCallback;
import app.presenter2.CourseListPresenter;
import app.ui.contract.InternationalCourseView;
import dagger.Module;
import dagger.Provides;

@Module
public class MainGuideModule {
    public InternationalCourseView view;

    public MainGuideModule(InternationalCourseView view) {
        this.view = view;
    }

    @Provides
    public InternationalCourseView provideMainGuideView() {
        return view;
    }

    @Provides
    public TodayCallback provideTodayCallback(InternationalCourseView p0, CourseRepository p1) {
        return new CourseListPresenter(p0, p1);
    }
}
