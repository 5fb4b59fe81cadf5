package app.di;

import app.api.TeacherCourseApi;
import app.presenter.TimeSlotCallback;
import app.presenter2.EventReportPresenter;
import app.ui.contract.TeacherSelectView;
import dagger.Module;
import dagger.Provides;

@Module
public class SelectTeacherModule {
    public TeacherSelectView view;

    public SelectTeacherModule(TeacherSelectView view) {
        this.view = view;
    }

    @Provides
    public TeacherSelectView provideSelectTeacherView() {
        return view;
    }

    @Provides
    public TimeSlotCallback provideSelectTeacherPresenter(TeacherSelectView p0, TeacherCourseApi p1) {
        return new EventReportPresenter(p0, p1);
    }
}
