/*
 * Shows a parsed OCR completion result on the TaskPresenter's view and skips a null result. A
 * failure logs the error message at debug level and passes the error to onNetworkError.
 */
package app.presenter2;

import app.util.Logger;
import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.OCRCompletResult;

public class OcrResultCallback extends GsonCallback<OCRCompletResult> {
    public final TaskPresenter presenter;

    public OcrResultCallback(TaskPresenter presenter2) {
    presenter = presenter2;
    }

    @Override
    public void success(OCRCompletResult ocrCompletResult) {
        if (ocrCompletResult != null) {
            presenter.view.showOcrComplete(ocrCompletResult);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        Logger.logDebug(error.getMessage());
        presenter.view.onNetworkError(error);
    }
}
