package app.di;

import app.api.CourseDelayApi;
import app.presenter.RecordCallback;
import app.presenter2.ClassLearnPresenter;
import app.ui.contract.DelayTimeView;
import dagger.Module;
import dagger.Provides;

@Module
public class CourseDelayModule {
    public DelayTimeView view;

    public CourseDelayModule(DelayTimeView view) {
        this.view = view;
    }

    @Provides
    public DelayTimeView provideDelayTimeView() {
        return view;
    }

    @Provides
    public RecordCallback provideRecordCallback(DelayTimeView p0, CourseDelayApi p1) {
        return new ClassLearnPresenter(p0, p1);
    }
}
