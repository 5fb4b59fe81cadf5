/*
 * Permission-granted action that opens the custom QR capture screen from the course detail
 * activity. It sets up a ZxingConfig with beep, vibration, barcode decoding and the bottom layout
 * turned off and colours given for the scanner. It passes the config as the zxingConfig extra.
 */
package app.ui.callback;

import android.content.Intent;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.CourseStartDetailActivity;
import com.google.zxing.client.android.customoutscan.android.CustomOutCaptureActivity;
import com.yanzhenjie.permission.Action;

import com.google.zxing.client.android.customoutscan.bean.ZxingConfig;

import java.util.List;

//扫码打开二维码扫描界面
public class ScanLaunchAction implements Action {
    public final CourseStartDetailActivity activity;

    public ScanLaunchAction(CourseStartDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        Intent intent = new Intent(activity, CustomOutCaptureActivity.class);
        ZxingConfig configBuilder = new ZxingConfig();
        //一些配置
        configBuilder.setPlayBeep(false);
        configBuilder.setShake(false);
        configBuilder.setDecodeBarCode(false);
        configBuilder.setReactColor(R.color.c_ffc521);//finder的四角颜色
        configBuilder.setScanLineColor(R.color.c_f9c123);//扫码线颜色
        configBuilder.setFullScreenScan(false);//是否全屏扫描，设为false则只会在扫描框中扫描
        configBuilder.setShowbottomLayout(false);
        // The key must be exactly zxingConfig for the capture screen to find these settings.
        intent.putExtra("zxingConfig", configBuilder);
        // The activity has to match request code 1024 in onActivityResult to receive the scan
        // result.
        activity.startActivityForResult(intent, 1024);
    }
}
