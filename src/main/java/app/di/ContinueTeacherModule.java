package app.di;

import app.api.LessonProgressModel;
import app.presenter.ContinueTeacherPresenter;
import app.presenter2.LessonProgressPresenter;
import app.ui.contract.RefreshView;
import dagger.Module;
import dagger.Provides;

@Module
public class ContinueTeacherModule {
    public RefreshView view;

    public ContinueTeacherModule(RefreshView view) {
        this.view = view;
    }

    @Provides
    public RefreshView provideRefreshView() {
        return view;
    }

    @Provides
    public ContinueTeacherPresenter provideContinueTeacherPresenter(RefreshView p0, LessonProgressModel p1) {
        return new LessonProgressPresenter(p0, p1);
    }
}
