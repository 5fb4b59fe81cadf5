/*
 * Presenter that forwards an OCR result id to OcrResultService. OcrCallback receives the response
 * and updates the OcrResultView held here. It does no work of its own before the request.
 */
package app.presenter2;

import app.api.course.OcrResultService;
import app.core.speech.BasePresenter;
import app.presenter.TextHandlerView;
import app.ui.contract.OcrResultView;

public class LinkPresenter extends BasePresenter implements TextHandlerView {

    public OcrResultView view;
    public OcrResultService model;
    public LinkPresenter(OcrResultView view, OcrResultService model) {
        this.view = view;
        this.model = model;
    }


    @Override
    public void handle(final String resultId) {

        model.fetchOcrResult(
                resultId,
                new OcrCallback(LinkPresenter.this));


    }
}
