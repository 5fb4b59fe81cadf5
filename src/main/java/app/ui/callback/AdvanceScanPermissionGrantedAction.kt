/*
 * After permission is granted, opens the custom ZXing capture screen for a result. The screen is
 * configured with no beep, no shake, barcode decoding off, no full-screen scan and no bottom
 * layout.
 */
package app.ui.callback

import android.content.Intent
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity
import com.google.zxing.client.android.customoutscan.android.CustomOutCaptureActivity
import com.yanzhenjie.permission.Action
import com.google.zxing.client.android.customoutscan.bean.ZxingConfig

class AdvanceScanPermissionGrantedAction(private val activity: AdvanceIntelligentActivity): Action {
    override fun onAction(permissions: MutableList<String>?) {
        val intent = Intent(activity, CustomOutCaptureActivity::class.java)
        val config = ZxingConfig()
        config.setPlayBeep(false)
        config.setShake(false)
        config.setDecodeBarCode(false)
        config.setReactColor(R.color.c_ffc521)
        config.setScanLineColor(R.color.c_f9c123)
        config.setFullScreenScan(false)
        config.setShowbottomLayout(false)
        // The config rides in the Intent under the "zxingConfig" key, so ZxingConfig has to be
        // Parcelable or Serializable.
        intent.putExtra("zxingConfig", config)
        // The scan result comes back through the activity's onActivityResult, tagged with its
        // requestCodeScan.
        activity.startActivityForResult(intent, activity.requestCodeScan)
    }

}
