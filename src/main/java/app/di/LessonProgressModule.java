package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.LessonProgressModel;
import app.presenter.ContinueTeacherPresenter;
import app.presenter2.LessonProgressPresenter;
import app.view.LessonProgressView;

@Module
public class LessonProgressModule {

    /**
     * This field is public and non-final. provideLessonProgressView() returns its current value.
     */
    public LessonProgressView view;

    public LessonProgressModule(LessonProgressView view) {
        this.view = view;
    }


    @Provides
    public LessonProgressView provideLessonProgressView() {
        return view;
    }

    /**
     * This method has no scope annotation, so each injection creates a new LessonProgressPresenter
     * over the injected view and model.
     */
    @Provides
    public ContinueTeacherPresenter provideContinueTeacherPresenter(LessonProgressView v, LessonProgressModel model) {
        return new LessonProgressPresenter(v, model);
    }


}
