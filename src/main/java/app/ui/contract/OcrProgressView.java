/*
 * Like OcrStatusView plus an int progress update, and it does not extend OcrStatusView.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OCRPaperImgStatus;

public interface OcrProgressView extends ErrorView{

    void showPaperImgStatus(OCRPaperImgStatus paperImgStatus);

    void updateProgress(int i);
}
