/*
 * Back button listener for the OCR image submit screen; a tap only calls finish on the activity.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.OCRIntelligentSubmitImageActivity;

public class OcrSubmitBackListener implements View.OnClickListener {
    public final OCRIntelligentSubmitImageActivity activity;

    public OcrSubmitBackListener(OCRIntelligentSubmitImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
