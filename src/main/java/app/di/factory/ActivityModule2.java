package app.di.factory;

import app.presenter.StudyView;
import app.presenter2.MicroCoursePresenter;
import app.ui.contract.ThroughProblemsView;
import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule2 {
    public ThroughProblemsView view;

    public ActivityModule2(ThroughProblemsView view) {
        this.view = view;
    }

    @Provides
    public ThroughProblemsView provideView() {
        return view;
    }

    @Provides
    public StudyView providePresenter(ThroughProblemsView view) {
        return new MicroCoursePresenter(view);
    }
}
