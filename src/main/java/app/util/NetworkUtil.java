package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alvodex.stu.CommApplication;

/**
 * 网络类型: "WIFI", "MOBILE" 等, 无网络时为 null
 */
public class NetworkUtil {
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) CommApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? null : info.getTypeName();
    }
}
