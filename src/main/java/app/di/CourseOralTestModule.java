package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.CourseSelectCallback;
import app.presenter2.OralTestPresenter;
import app.ui.contract.OralScoreView;

@Module
public class CourseOralTestModule {
    public OralScoreView view;

    public CourseOralTestModule(OralScoreView view) {
        this.view = view;
    }

    @Provides
    public OralScoreView provideView() {
        return view;
    }

    @Provides
    public CourseSelectCallback providePresenter(OralScoreView view) {
        return new OralTestPresenter(view);
    }
}
