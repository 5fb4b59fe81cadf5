/*
 * Shows the status of photographed homework pages. uploadPaper asks the server for a paper's page
 * images. fillImageUrls then takes that result and gives a local image path to each page the
 * server has no image URL for, before showing the status. The local paths come from the submit
 * images held by StudentApplication, matched to pages by page id.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OCRPaperImgStatus;
import com.alvodex.stu.model.OCRSubmitImage;
import com.alvodex.stu.model.PaperImgStatus;

import app.api.OcrPaperApi;
import app.core.speech.BasePresenter;
import app.presenter.OCRSubmitResultPresenter;
import app.ui.contract.OcrStatusView;

import java.util.List;

/**
 * 拍照做作业
 * */
public class OcrPaperPresenter2 extends BasePresenter implements OCRSubmitResultPresenter {

    public OcrStatusView view;
    public OcrPaperApi uploader;

    public OcrPaperPresenter2(OcrStatusView view) {
        this.view = view;
        uploader = new OcrPaperApi();
    }

    @Override
    public void uploadPaper(String paperId) {
        uploader.getPaperImgQuery2(paperId, new OcrPaperStatusCallback(this));
    }

    @Override
    public void fillImageUrls(OCRPaperImgStatus result) {
        // A null result returns without showing anything.
        if (null == result) return;
        List<PaperImgStatus> list = result.getList();
        List<OCRSubmitImage> submitImages = StudentApplication.getInstance().getSubmitImages();
        if (ListU.notEmpty(submitImages) && ListU.notEmpty(list)) {
            for (PaperImgStatus paperStatus : list) {
                // ready is true when the page has no remote image URL; only such pages receive a
                // local path.
                boolean ready = StringUtils.isEmpty(paperStatus.getImageUrl());
                if (ready) {
                    for (OCRSubmitImage submitImage : submitImages) {
                        // Every matching submit image writes the local URL, so with several
                        // matches the last one in the list wins. Example: a page with id "p2" and
                        // an empty image URL takes the local URL of the submit image whose paper
                        // page is "p2".
                        boolean needFilling = StringUtils.equals(paperStatus.getPageId(), submitImage.getPaperPage());
                        if (needFilling) paperStatus.setLocalUrl(submitImage.getLocalUrl());
                    }
                }
            }
        }
        // Reached even when either list is empty, in which case the status is shown unchanged.
        view.showPaperImgStatus(result);
    }

    /**
     * Static accessor that lets callbacks reach this presenter's view.
     */
    public static OcrStatusView viewOf(OcrPaperPresenter2 self) {
        return self.view;
    }
}
