/*
 * Dagger module that hands out the CourseOcrView given to its constructor. Whenever LoadingView2
 * is requested, it builds a new AccountPresenter2 from that view and an OcrCompleteService.
 */
package app.di.factory;

import dagger.Provides;

import app.api.course.OcrCompleteService;
import app.presenter.LoadingView2;
import app.presenter2.AccountPresenter2;
import app.ui.contract.CourseOcrView;

@dagger.Module
public class CourseOcrModule {
    public CourseOcrView view;

    public CourseOcrModule(CourseOcrView view) {
        this.view = view;
    }

    @Provides
    public CourseOcrView provideView() {
        return view;
    }

    @Provides
    public LoadingView2 providePresenter(CourseOcrView view, OcrCompleteService dependency) {
        return new AccountPresenter2(view, dependency);
    }
}
