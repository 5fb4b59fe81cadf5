package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.selvonia.commons.tools.ListU;

import java.util.List;

/**
 * 提供获取用户位置的方法。
 *
 */
public class LocationUtil {
    /**
     * 查找精度最高的最后已知位置。
     */
    public static Location findLastLocation(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location bestLocation = null;
        // Every enabled provider is considered, so a GPS fix is used even with network location off.
        if (locationManager != null) {
            //获取所有可用的位置提供器
            List<String> providers = locationManager.getProviders(true);
            if (ListU.notEmpty(providers)) {
                for (String provider : providers) {
                    // Permission is checked per provider; without it a single request is made and
                    // the loop stops.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // The user's answer arrives later in the activity's permission callback;
                        // this call still ends with null.
                        ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            110);
                        EventTracker.reportDebug("位置权限没有打开");
                        break;
                    } else {
                        Location location = locationManager.getLastKnownLocation(provider);
                        // getAccuracy is a radius in metres, so the smaller value is the more
                        // accurate fix.
                        if (location != null) {
                            // Select the most accurate
                            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                                bestLocation = location;
                            }
                        }
                    }
                }
            }
        }
        // Null when there is no location service, permission is
        // missing or no provider has a last fix.
        return bestLocation;
    }
}
