/*
 * Receives an OCR result from a Gson-converted request and forwards it to the LinkPresenter's
 * view. A null result shows nothing.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.OCRResult;

public class OcrCallback extends GsonCallback<OCRResult> {
    public final LinkPresenter presenter;

    public OcrCallback(LinkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(OCRResult ocrResult) {
        if (ocrResult != null) {
            presenter.view.showOcrResult(ocrResult);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
    }
}
