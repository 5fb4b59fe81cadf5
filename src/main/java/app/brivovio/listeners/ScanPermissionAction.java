/*
 * Runs once scanning permission is granted. It builds a ZxingConfig with beep, shake, barcode
 * decoding, full-screen scanning and the bottom layout turned off, and sets the corner and
 * scan-line colours. It then starts CustomOutCaptureActivity for a result.
 */
package app.brivovio.listeners;

import android.content.Intent;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.brivoVio.LearnResultMicroOnlineBrivoVioActivity;
import com.google.zxing.client.android.customoutscan.android.CustomOutCaptureActivity;
import com.yanzhenjie.permission.Action;

import com.google.zxing.client.android.customoutscan.bean.ZxingConfig;

import java.util.List;

public class ScanPermissionAction implements Action {
    public final LearnResultMicroOnlineBrivoVioActivity activity;

    public ScanPermissionAction(LearnResultMicroOnlineBrivoVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        final Intent intent = new Intent(activity, CustomOutCaptureActivity.class);
        final ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);//是否播放扫描声音
        config.setShake(false);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setReactColor(R.color.c_ffc521);//四个角的颜色
        config.setScanLineColor(R.color.c_f9c123);//扫描线的颜色
        config.setFullScreenScan(false);//是否全屏扫描
        config.setShowbottomLayout(false);
        // putExtra only accepts a Serializable or Parcelable object here, so ZxingConfig must be
        // one of them.
        intent.putExtra("zxingConfig", config);//传入配置
        // The scan result comes back to the activity's onActivityResult under REQUEST_CODE_SCAN.
        activity.startActivityForResult(intent, activity.REQUEST_CODE_SCAN);
    }
}
