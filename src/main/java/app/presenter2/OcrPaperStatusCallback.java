/*
 * Handles the paper image status reply for OcrPaperPresenter2. A null reply or null list only
 * shows a fixed tip. Otherwise it collects the page ids of entries that lack an image URL into the
 * error-page list, asks OcrImageStore to load the listed images and passes the annotated status to
 * the view. A failed request shows both the network error and the same fixed tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.OCRPaperImgStatus;
import com.alvodex.stu.model.PaperImgStatus;

import app.util.OcrImageStore;

import java.util.ArrayList;
import java.util.List;

public class OcrPaperStatusCallback extends GsonCallback<OCRPaperImgStatus> {
    public final OcrPaperPresenter2 presenter;

    public OcrPaperStatusCallback(OcrPaperPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(OCRPaperImgStatus ocrPaperImgStatus) {
        if (ocrPaperImgStatus == null || ocrPaperImgStatus.getList() == null) {
            OcrPaperPresenter2.viewOf(presenter).onTip("获取数据失败请检查网络");
            return;
        }
        final List<PaperImgStatus> list = ocrPaperImgStatus.getList();
        List<String> errorList = new ArrayList<>();
        // Example: with three pages where only the second has an empty URL, errorList holds just
        // that page's id. An empty list yields an empty errorList and is still shown.
        for (PaperImgStatus model : list) {
            if (StringUtils.isEmpty(model.getImageUrl())) {
                errorList.add(model.getPageId());
            }
        }
        ocrPaperImgStatus.setErrorPageList(errorList);
        OcrImageStore.loadRemoteImages(list);
        OcrPaperPresenter2.viewOf(presenter).showPaperImgStatus(ocrPaperImgStatus);
    }

    @Override
    public void failure(RetrofitError error) {
        OcrPaperPresenter2.viewOf(presenter).onNetworkError(error);
        OcrPaperPresenter2.viewOf(presenter).onTip("获取数据失败请检查网络");
    }
}
