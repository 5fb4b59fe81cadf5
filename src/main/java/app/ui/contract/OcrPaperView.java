/*
 * OCR paper contract that extends ErrorView. It shows an OCRPaperList, or hides the paper view.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OCRPaperList;

public interface OcrPaperView extends ErrorView {
    void showOcrPaper(OCRPaperList ocrPaperList);

    void hideOcrPaper();
}
