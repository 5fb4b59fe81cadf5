/*
 * Receives the OCR status of paper images and passes it to the view of an OcrPaperPresenter. When
 * recognition is FINISHED, the page id of each item with an empty image URL is gathered into the
 * error page list before showing.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.OCRPaperImgStatus;
import com.alvodex.stu.model.PaperImgStatus;

import java.util.ArrayList;
import java.util.List;

public class OcrStatusCallback extends GsonCallback<OCRPaperImgStatus> {


    public final OcrPaperPresenter presenter;

    public OcrStatusCallback(OcrPaperPresenter presenterImpl) {
        this.presenter = presenterImpl;
    }

    @Override
    public void success(OCRPaperImgStatus data) {
        if (StringUtils.equals(data.getRecognitionStatus(), "FINISHED")) {
            List<PaperImgStatus> list = data.getList();
            List<String> errorList = new ArrayList<>();
            for (PaperImgStatus item : list) {
                if (StringUtils.isEmpty(item.getImageUrl())) {
                    errorList.add(item.getPageId());
                }
            }
            data.setErrorPageList(errorList);
        }
        // Statuses other than FINISHED are shown as they arrive, without an error list being set.
        OcrPaperPresenter.getView(presenter).showPaperImgStatus(data);
    }

    @Override
    public void failure(RetrofitError e) {
        OcrPaperPresenter.getView(presenter).onNetworkError(e);
        // The error's code is passed to updateProgress after onNetworkError has reported it.
        int code = e.getCode();
        OcrPaperPresenter.getView(presenter).updateProgress(code);
    }
}
