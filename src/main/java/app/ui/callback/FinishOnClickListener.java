/*
 * Click listener that closes the OCR image submit screen by calling finish on its activity,
 * whatever view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.OCRSubmitImageActivity;

public class FinishOnClickListener implements View.OnClickListener {
	public final OCRSubmitImageActivity activity;

	public FinishOnClickListener(OCRSubmitImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
