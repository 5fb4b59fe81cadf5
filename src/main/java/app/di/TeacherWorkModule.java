/*
 * Dagger module that stores a TeacherWorkView from its constructor and serves it as the view
 * binding. It provides app.presenter.ReviewView, not the ui contract type, as a new
 * ReviewPresenter6 built over that view.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.ReviewView;
import app.presenter2.ReviewPresenter6;
import app.ui.contract.TeacherWorkView;

@Module
public class TeacherWorkModule {
    public TeacherWorkView viewInstance;
    public TeacherWorkModule(TeacherWorkView viewInstance){
        this.viewInstance = viewInstance;
    }
    @Provides
    public TeacherWorkView provideTeacherWorkView() {
        return viewInstance;
    }
    @Provides
    public ReviewView provideTeacherWorkCallback(TeacherWorkView mView){
        return new ReviewPresenter6(mView);
    }
}
