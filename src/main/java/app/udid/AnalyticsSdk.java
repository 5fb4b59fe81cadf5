package app.udid;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the embedded analytics SDK (a vendor event-collection service): it records nothing and sends
 * nothing, so that the app's tracking calls run.
 */
public class AnalyticsSdk {
    private static final AnalyticsSdk INSTANCE = new AnalyticsSdk();
    private boolean initialized;

    public static AnalyticsSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String serverUrl, String appKey) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void sendEvent(String key, Map<String, String> segmentation, int count) {
    }

    public void flush() {
    }

    public void reset() {
        initialized = false;
    }

    public void saveQuietly() {
    }
}
