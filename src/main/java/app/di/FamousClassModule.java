package app.di;

import app.api.FamousClassRepository;
import app.presenter.ScheduleCallback;
import app.presenter2.FamousClassPresenter;
import app.ui.contract.FamousClassScheduleView;
import dagger.Module;
import dagger.Provides;

@Module
public class FamousClassModule {
    public FamousClassScheduleView view;

    public FamousClassModule(FamousClassScheduleView view) {
        this.view = view;
    }

    @Provides
    public FamousClassScheduleView provideFamousScheduleView() {
        return view;
    }

    @Provides
    public ScheduleCallback provideScheduleCallback(FamousClassScheduleView p0, FamousClassRepository p1) {
        return new FamousClassPresenter(p0, p1);
    }
}
