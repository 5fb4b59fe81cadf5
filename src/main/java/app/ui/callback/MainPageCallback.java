/*
 * Routes choices from the main screen's picture sheet. Taking a picture opens the OCR camera;
 * scanning a course goes through the scan-permission request instead of opening a scanner
 * directly.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.MainActivity;

import app.guide.shade.PictureSheet;

public class MainPageCallback implements PictureSheet.PictureSheetListener {
	public final MainActivity activity;

	public MainPageCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTakePicture() {
		MainActivity.startOcrCamera(activity);
	}

	@Override
	public void onScanCourse() {
		MainActivity.requestScanPermission(activity);
	}
}
