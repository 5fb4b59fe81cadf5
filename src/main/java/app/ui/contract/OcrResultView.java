/*
 * Extends ErrorView, with a single callback that renders an OCRResult.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OCRResult;

public interface OcrResultView extends ErrorView {
    void showOcrResult(OCRResult result);

}
