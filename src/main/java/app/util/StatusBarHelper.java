package app.util;

import android.app.Activity;
import android.os.Build;

public class StatusBarHelper {
    private final Activity activity;
    private boolean enabled;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTranslucent(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }

    public void setStatusBarTintResource(int colorRes) {
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }

    public void setStatusColor(int colorRes) {
        setStatusBarTintResource(colorRes);
    }
}
