package app.ui.callback

import android.content.Intent
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity
import com.google.zxing.client.android.customoutscan.android.CustomOutCaptureActivity
import com.yanzhenjie.permission.Action
import com.google.zxing.client.android.customoutscan.bean.ZxingConfig

/**
 * 相机权限已授予，打开扫码页面
 */
class TeachingMaterialScanPermissionAction(private val activity: TeachingMaterialListNewActivity) : Action {
    override fun onAction(permissions: MutableList<String>?) {
        val intent = Intent(activity, CustomOutCaptureActivity::class.java)
        val zxingConfig = ZxingConfig()
        zxingConfig.setPlayBeep(false)
        zxingConfig.setShake(false)
        zxingConfig.setDecodeBarCode(false)
        zxingConfig.setReactColor(R.color.c_ffc521)
        zxingConfig.setScanLineColor(R.color.c_f9c123)
        zxingConfig.setFullScreenScan(false)
        zxingConfig.setShowbottomLayout(false)
        intent.putExtra("zxingConfig", zxingConfig)
        // The result comes back to onActivityResult under REQUEST_CODE_SCAN.
        activity.startActivityForResult(intent, activity.REQUEST_CODE_SCAN)
    }
}
