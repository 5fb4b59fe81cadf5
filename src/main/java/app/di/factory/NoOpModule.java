/*
 * Dagger module that returns the NoOpView given at construction. Each time LessonView is
 * requested, it builds a new ResourcePresenter from that view and an ExamService.
 */
package app.di.factory;

import dagger.Provides;

import app.api.course.ExamService;
import app.presenter.LessonView;
import app.presenter2.ResourcePresenter;
import app.ui.contract.NoOpView;

@dagger.Module
public class NoOpModule {

    public NoOpView view;

    public NoOpModule(NoOpView noOpView) {
        this.view = noOpView;
    }

    @Provides
    public NoOpView provideView() {
        return view;
    }

    @Provides
    public LessonView providePresenter(NoOpView view, ExamService dependency) {
        return new ResourcePresenter(view, dependency);
    }

}
