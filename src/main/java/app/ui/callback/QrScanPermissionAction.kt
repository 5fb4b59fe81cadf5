/*
 * After scan permission is granted, opens the custom capture screen with a configuration. Its
 * result comes back to the activity under REQUEST_CODE_SCAN.
 */
package app.ui.callback

import android.content.Intent
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.WeekPaperActivity
import com.google.zxing.client.android.customoutscan.android.CustomOutCaptureActivity
import com.yanzhenjie.permission.Action
import com.google.zxing.client.android.customoutscan.bean.ZxingConfig

class QrScanPermissionAction(private val activity: WeekPaperActivity) : Action {
    override fun onAction(permissions: List<String>) {
        val intent = Intent(activity, CustomOutCaptureActivity::class.java)
        val zxingConfig = ZxingConfig()
        // Silences the beep and vibration, turns off barcode decoding, sets the frame and
        // scan-line colors, disables full-screen scanning and hides the bottom layout.
        zxingConfig.setPlayBeep(false)
        zxingConfig.setShake(false)
        zxingConfig.setDecodeBarCode(false)
        zxingConfig.setReactColor(R.color.c_ffc521)
        zxingConfig.setScanLineColor(R.color.c_f9c123)
        zxingConfig.setFullScreenScan(false)
        zxingConfig.setShowbottomLayout(false)
        intent.putExtra("zxingConfig", zxingConfig)
        activity.startActivityForResult(intent, activity.REQUEST_CODE_SCAN)
    }
}
