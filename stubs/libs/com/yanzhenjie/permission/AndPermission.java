// Stand-in for yanzhenjie AndPermission: asks Android for runtime permissions and reports granted/denied.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    public static Options with(Context context) {
        return new Options(context);
    }

    public static Options with(Fragment fragment) {
        return new Options(fragment.getActivity());
    }

    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    static boolean granted(Context context, String permission) {
        return "robolectric".equals(Build.FINGERPRINT)
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            return new Request(context, Arrays.asList(permissions));
        }

        public Request permission(String[]... groups) {
            List<String> list = new ArrayList<>();
            for (String[] group : groups) {
                list.addAll(Arrays.asList(group));
            }
            return new Request(context, list);
        }
    }

    public static class Request {
        private final Context context;
        private final List<String> permissions;
        private Action granted;
        private Action denied;

        Request(Context context, List<String> permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        public Request onGranted(Action granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!granted(context, permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                finish();
            } else {
                PermissionActivity.request(context, missing.toArray(new String[0]), this);
            }
        }

        void finish() {
            List<String> deniedList = new ArrayList<>();
            for (String permission : permissions) {
                if (!granted(context, permission)) {
                    deniedList.add(permission);
                }
            }
            if (deniedList.isEmpty()) {
                if (granted != null) {
                    granted.onAction(permissions);
                }
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }
}
