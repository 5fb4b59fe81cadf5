package app.di;

import app.api.IntensifyExerciseRepository;
import app.presenter.TodayPlayerCallback;
import app.presenter2.CourseListPresenter2;
import app.ui.contract.IntensifyExerciseView;
import dagger.Module;
import dagger.Provides;

@Module
public class MainGuideInternationalModule {
    public IntensifyExerciseView view;

    public MainGuideInternationalModule(IntensifyExerciseView view) {
        this.view = view;
    }

    @Provides
    public TodayPlayerCallback provideKingPresenter(IntensifyExerciseView p0, IntensifyExerciseRepository p1) {
        return new CourseListPresenter2(p0, p1);
    }

    @Provides
    public IntensifyExerciseView provideIntensifyView() {
        return view;
    }
}
