package app.di.factory;

import app.api.course.CourseService;
import app.presenter.BaseLessonView;
import app.presenter2.ExamPresenter;
import app.ui.contract.BlankView;
import dagger.Module;
import dagger.Provides;

@Module
public class KLearnResultFactoryModule {
    public BlankView view;

    public KLearnResultFactoryModule(BlankView view) {
        this.view = view;
    }

    @Provides
    public BlankView provideView() {
        return view;
    }

    @Provides
    public BaseLessonView provideKLearnResultPresenter(BlankView p0, CourseService p1) {
        return new ExamPresenter(p0, p1);
    }
}
