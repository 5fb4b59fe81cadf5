/*
 * A presenter that queries the OCR status of paper images through its own OcrPaperApi. An
 * OcrStatusCallback delivers the result to the OcrProgressView.
 */
package app.presenter2;

import app.api.OcrPaperApi;
import app.core.speech.BasePresenter;
import app.presenter.OCRSubmitPresenter;
import app.ui.contract.OcrProgressView;

public class OcrPaperPresenter extends BasePresenter implements OCRSubmitPresenter {

    public OcrProgressView view;
    public OcrPaperApi ocrApi;

    public OcrPaperPresenter(OcrProgressView view) {
        this.view = view;
        this.ocrApi = new OcrPaperApi();
    }

    @Override
    public void queryPaperStatus(String idsString) {
        ocrApi.getPaperImgQuery2(idsString,new OcrStatusCallback(this));
    }


    /**
     * A static accessor that OcrStatusCallback uses to reach the view.
     */
    public static OcrProgressView getView(OcrPaperPresenter presenter) {
        return presenter.view;
    }
}
