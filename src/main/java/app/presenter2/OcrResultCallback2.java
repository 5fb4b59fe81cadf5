/*
 * Receives the OCR reply, already parsed by Gson into an OCRResult, and passes it to
 * ImageDownloadPresenter's view. A null model or a failure leaves the view untouched.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.OCRResult;

/**
 * OCR 识别结果回调
 */
public class OcrResultCallback2 extends GsonCallback<OCRResult> {
    public final ImageDownloadPresenter presenter;

    public OcrResultCallback2(ImageDownloadPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void success(OCRResult model) {
        if (model != null) {
            presenter.view.showOcrResult(model);
        }
    }

    @Override
    public void failure(RetrofitError err) {

    }
}
