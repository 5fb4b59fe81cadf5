/*
 * Close listener for the OCR image submit screen. As with the back listener, a tap only calls
 * finish on the activity, so both views exit the same way.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.OCRIntelligentSubmitImageActivity;

public class OcrSubmitCloseListener2 implements View.OnClickListener {
    public final OCRIntelligentSubmitImageActivity activity;

    public OcrSubmitCloseListener2(OCRIntelligentSubmitImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
