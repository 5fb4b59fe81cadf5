/*
 * Single ErrorView callback for an OCR paper image status.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OCRPaperImgStatus;

public interface OcrStatusView extends ErrorView {

    void showPaperImgStatus(OCRPaperImgStatus paperImgStatus);
}
