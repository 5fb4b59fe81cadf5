package app.di;

import app.presenter.StateCallback;
import app.presenter2.CoursePresenter2;
import app.ui.contract.CourseJsonView;
import dagger.Module;
import dagger.Provides;

@Module
public class CourseTestModule {
    public CourseJsonView view;

    public CourseTestModule(CourseJsonView view) {
        this.view = view;
    }

    @Provides
    public CourseJsonView provideCourseTestView() {
        return view;
    }

    @Provides
    public StateCallback provideCourseTestPresenter(CourseJsonView p0) {
        return new CoursePresenter2(p0);
    }
}
