package app.di.factory;

import app.api.course.OcrResultService;
import app.presenter.TextHandlerView;
import app.presenter2.LinkPresenter;
import app.ui.contract.OcrResultView;
import dagger.Module;
import dagger.Provides;

@Module
public class OCRResultModule {
    public OcrResultView view;

    public OCRResultModule(OcrResultView view) {
        this.view = view;
    }

    @Provides
    public OcrResultView provideOCRResultView() {
        return view;
    }

    @Provides
    public TextHandlerView provideOCRResultPresenter(OcrResultView p0, OcrResultService p1) {
        return new LinkPresenter(p0, p1);
    }
}
