/*
 * Dagger module that returns the app.ui.contract RefreshView it was constructed with. It wraps
 * that view, together with a LessonProgressModel taken from the component graph, in a
 * LessonProgressPresenter bound as ContinueTeacherPresenter.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.LessonProgressModel;
import app.presenter.ContinueTeacherPresenter;
import app.presenter2.LessonProgressPresenter;
import app.ui.contract.RefreshView;

@Module
public class LessonProgressModule {

    public RefreshView view;

    public LessonProgressModule(RefreshView view) {
        this.view = view;
    }


    @Provides
    public RefreshView provideLessonProgressView() {
        return view;
    }

    /**
     * The binding is unscoped, so every request creates a new LessonProgressPresenter.
     */
    @Provides
    public ContinueTeacherPresenter provideContinueTeacherPresenter(RefreshView v, LessonProgressModel model) {
        return new LessonProgressPresenter(v, model);
    }


}
