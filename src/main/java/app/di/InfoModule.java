/*
 * Dagger module that exposes the TeacherView given at construction. On each request it wraps that
 * view in a new ReviewQueuePresenter, bound as ReviewStateBaseView.
 */
package app.di;

import dagger.Provides;

import app.presenter.ReviewStateBaseView;
import app.presenter2.ReviewQueuePresenter;
import app.ui.contract.TeacherView;

@dagger.Module
public class InfoModule {
    public TeacherView info;

    public InfoModule(TeacherView info) {
        this.info = info;
    }

    @Provides
    public TeacherView provideInfo() {
        return info;
    }

    @Provides
    public ReviewStateBaseView provideReviewStateBaseView(TeacherView teacherView) {
        return new ReviewQueuePresenter(teacherView);
    }

}
