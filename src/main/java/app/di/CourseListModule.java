package app.di;

import app.ui.contract.CourseListView;
import dagger.Module;
import dagger.Provides;

@Module
public class CourseListModule {
    public CourseListView view;

    public CourseListModule(CourseListView view) {
        this.view = view;
    }

    @Provides
    public CourseListView provideCourseListView() {
        return view;
    }
}
