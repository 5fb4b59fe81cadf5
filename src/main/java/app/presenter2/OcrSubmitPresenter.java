/*
 * Collects uploaded image URLs from OcrStatusChecker and submits them through an OcrPaperService
 * that this presenter creates itself, after opening a loading dialog. OssUrlSubmitCallback
 * receives the reply and reaches the view through the static getView.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.OCRAiSubmitImage;
import com.alvodex.stu.model.SubmitOssUrlToService;

import app.api.course.OcrPaperService;
import app.core.speech.BasePresenter;
import app.presenter.dataReady;
import app.ui.contract.RefreshView2;
import app.util.OcrStatusChecker;

import java.util.ArrayList;
import java.util.List;

public class OcrSubmitPresenter extends BasePresenter implements dataReady {
    public RefreshView2 view;
    public OcrPaperService api;

    public OcrSubmitPresenter(RefreshView2 clRefreshView) {
        view = clRefreshView;
        api = new OcrPaperService();
    }

    @Override
    public void onDismiss() {
        List<OCRAiSubmitImage> aiSubmitImages = OcrStatusChecker.getSubmitImages();
        List<String> ossUrlss = new ArrayList<>();
        // Images with an empty OSS URL are dropped. For example, three images with one missing URL
        // submit two URLs, and if every URL is empty an empty list is still submitted.
        for (int i = 0; i < aiSubmitImages.size(); i++) {
            OCRAiSubmitImage aiSubmitImage = aiSubmitImages.get(i);
            if (StringUtils.isNotEmpty(aiSubmitImage.getOssUrl())) {
                ossUrlss.add(aiSubmitImage.getOssUrl());
            }
        }
        SubmitOssUrlToService submitOssUrlToService = new SubmitOssUrlToService();
        submitOssUrlToService.setImages(ossUrlss);
        view.showLoadingDialog("");
        api.checkServiceIdentify(submitOssUrlToService, new OssUrlSubmitCallback(this));

    }

    public static RefreshView2 getView(OcrSubmitPresenter ocrSubmitPresenter) {
        return ocrSubmitPresenter.view;
    }
}
