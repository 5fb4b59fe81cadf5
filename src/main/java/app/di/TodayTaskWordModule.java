package app.di;

import app.api.TodayTaskService;
import app.presenter.ReloadView;
import app.presenter2.HomeCoursePresenter;
import app.ui.contract.TaskCourseView;
import dagger.Module;
import dagger.Provides;

@Module
public class TodayTaskWordModule {
    public TaskCourseView view;

    public TodayTaskWordModule(TaskCourseView view) {
        this.view = view;
    }

    @Provides
    public TaskCourseView provideTaskCourseView() {
        return view;
    }

    @Provides
    public ReloadView provideReloadView(TaskCourseView p0, TodayTaskService p1) {
        return new HomeCoursePresenter(p0, p1);
    }
}
