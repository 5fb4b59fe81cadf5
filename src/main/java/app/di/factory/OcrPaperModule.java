/*
 * Dagger module that returns the OcrPaperView given to its constructor. Whenever LessonContract is
 * requested, it creates a new LessonPresenter4 from that view and an OcrPaperService.
 */
package app.di.factory;

import dagger.Provides;

import app.api.course.OcrPaperService;
import app.presenter.LessonContract;
import app.presenter2.LessonPresenter4;
import app.ui.contract.OcrPaperView;

@dagger.Module
public class OcrPaperModule {
    public OcrPaperView view;

    public OcrPaperModule(OcrPaperView view) {
        this.view = view;
    }

    @Provides
    public OcrPaperView provideView() {
        return view;
    }

    @Provides
    public LessonContract providePresenter(OcrPaperView view, OcrPaperService dependency) {
        return new LessonPresenter4(view, dependency);
    }
}
