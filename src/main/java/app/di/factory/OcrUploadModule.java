/*
 * Dagger module that returns the InputView passed to its constructor and builds a new
 * PictureOcrUploader from that view whenever PictureOcrView is requested. The graph must still be
 * able to supply an OcrService for providePresenter to be called.
 */
package app.di.factory;

import dagger.Provides;

import app.api.course.OcrService;
import app.presenter.PictureOcrView;
import app.presenter2.PictureOcrUploader;
import app.ui.contract.InputView;

@dagger.Module
public class OcrUploadModule {
    public InputView view;

    public OcrUploadModule(InputView view) {
        this.view = view;
    }

    @Provides
    public InputView provideView() {
        return view;
    }

    @Provides
    public PictureOcrView providePresenter(InputView view, OcrService dependency) {
        return new PictureOcrUploader(view);
    }
}
