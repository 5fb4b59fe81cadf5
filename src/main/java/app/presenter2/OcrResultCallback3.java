/*
 * Delivers a parsed OCRCompletResult to AccountPresenter2's view, and logs and reports network
 * failures.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.OCRCompletResult;

import app.util.Logger;

public class OcrResultCallback3 extends GsonCallback<OCRCompletResult> {
    public final AccountPresenter2 presenter;

    public OcrResultCallback3(AccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(OCRCompletResult ocrCompletResult) {
        // A null result is dropped silently, so the view gets neither the result nor an error.
        if (ocrCompletResult != null) {
            presenter.view.showOcrComplete(ocrCompletResult);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Logger.logDebug(retrofitError.getMessage());
        presenter.view.onNetworkError(retrofitError);
    }
}
