/*
 * Dagger module that returns the OcrResultView passed in at construction. Each time
 * TextHandlerView is requested, it builds a new LinkPresenter from that view and an
 * OcrResultService.
 */
package app.di.factory;

import dagger.Provides;

import app.api.course.OcrResultService;
import app.presenter.TextHandlerView;
import app.presenter2.LinkPresenter;
import app.ui.contract.OcrResultView;

@dagger.Module
public class OcrResultModule {
    public OcrResultView view;

    public OcrResultModule(OcrResultView view) {
        this.view = view;
    }

    @Provides
    public OcrResultView provideView() {
        return view;
    }

    @Provides
    public TextHandlerView providePresenter(OcrResultView view, OcrResultService dependency) {
        return new LinkPresenter(view, dependency);
    }
}
