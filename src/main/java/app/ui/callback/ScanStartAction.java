/*
 * Once permission is granted, opens the ZXing capture screen for a result. The scan runs with no
 * beep or vibration, no barcode decoding, a framed rather than full-screen area and no bottom
 * layout.
 */
package app.ui.callback;

import android.content.Intent;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.MainActivity;
import com.google.zxing.client.android.customoutscan.android.CustomOutCaptureActivity;
import com.yanzhenjie.permission.Action;

import com.google.zxing.client.android.customoutscan.bean.ZxingConfig;

import java.util.List;

public class ScanStartAction implements Action {
	public final MainActivity activity;

	public ScanStartAction(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(List<String> permissions) {
		Intent intent = new Intent(this.activity, CustomOutCaptureActivity.class);
		ZxingConfig config = new ZxingConfig();
		config.setPlayBeep(false);
		config.setShake(false);
		config.setDecodeBarCode(false);
		// Color resource ids are passed here, not resolved color values.
		config.setReactColor(R.color.c_ffc521);
		config.setScanLineColor(R.color.c_f9c123);
		config.setFullScreenScan(false);
		config.setShowbottomLayout(false);
		intent.putExtra("zxingConfig", config);
		// The caller has to handle request code 1024 in onActivityResult to receive the scan.
		this.activity.startActivityForResult(intent, 1024);
	}
}
