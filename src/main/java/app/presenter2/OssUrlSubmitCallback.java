/*
 * Handles the reply after OSS image URLs are submitted for OCR, saving the returned images through
 * OcrStatusChecker and refreshing the view. Both outcomes hide the loading dialog first and end
 * with onRefreshed, so the view refreshes whether or not the submit worked.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.SubmitOssUrlToService;

import app.util.OcrStatusChecker;

public class OssUrlSubmitCallback extends GsonCallback<SubmitOssUrlToService> {

    public final OcrSubmitPresenter presenter;

    public OssUrlSubmitCallback(OcrSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(SubmitOssUrlToService s) {
        OcrSubmitPresenter.getView(presenter).hideLoadingDialog();
        OcrStatusChecker.saveImages(s.getImages());
        OcrSubmitPresenter.getView(presenter).onRefreshed();
    }

    @Override
    public void failure(RetrofitError error) {
        OcrSubmitPresenter.getView(presenter).hideLoadingDialog();
        // Failure saves no images, so whatever OcrStatusChecker already holds is left unchanged.
        OcrSubmitPresenter.getView(presenter).onNetworkError(error);
        OcrSubmitPresenter.getView(presenter).onRefreshed();
    }
}
