/*
 * Extends EventTracker with one method taking an OCRPaperImgStatus and another taking a content
 * string.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.OCRPaperImgStatus;

public interface OCRSubmitResultPresenter extends EventTracker {
    public void fillImageUrls(OCRPaperImgStatus ocrPaperImgStatus);
    public void uploadPaper(String content);
}
