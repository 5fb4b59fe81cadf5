package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.OCRIntelligentSubmitImageActivity;

/**
 * Click listener that closes the OCR image-submit screen when its bound view is tapped.
 */
public class OcrSubmitCloseListener implements View.OnClickListener {
    public final OCRIntelligentSubmitImageActivity activity;

    public OcrSubmitCloseListener(OCRIntelligentSubmitImageActivity ocrIntelligentSubmitImageActivity) {
        this.activity = ocrIntelligentSubmitImageActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
