package app.ui.callback;

import android.os.Handler;
import android.os.Message;

import com.alvodex.stu.ui.activity.OCRCompletResultActivity;
import com.alvodex.stu.views.CircleProgress;

/**
 * Handler that draws progress updates on the OCR result screen. Each message carries the target
 * CircleProgress in obj and an integer in what, used both as the ring's label text and, scaled, as
 * its value.
 */
public class OcrResultHandler extends Handler {
    public final OCRCompletResultActivity activity;

    public OcrResultHandler(OCRCompletResultActivity ocrCompletResultActivity) {
        this.activity = ocrCompletResultActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CircleProgress circleProgress = (CircleProgress) msg.obj;
        // Compared by identity: the second ring updates tvProgress2, any other ring updates
        // tvProgress.
        if (circleProgress == activity.progress2) {
            activity.tvProgress2.setText(msg.what + "");
        } else {
            activity.tvProgress.setText(msg.what + "");
        }
        // The ring is set to what times 100, so what 7 gives label 7 and value 700.
        circleProgress.setValue(msg.what * 100);
    }
}
