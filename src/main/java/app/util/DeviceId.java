package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alvodex.stu.StudentApplication;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceId {

    public static final String DEVICE_ID_KEY       = "device_id";
    public static final String DEVICE_ID_PREF_NAME = "device_id";
    public static       UUID   deviceId;
    private static final UUID  PUBLIC_DEVICE_ID    = UUID.nameUUIDFromBytes("examplecorp".getBytes());

    public DeviceId(Context context) {
        // Until the dialog check passes, every construction overwrites the shared static id with
        // the same name-based UUID built from constant bytes. Nothing is stored to prefs on this
        // path.
        if (!StudentApplication.isPrivacyDialogShown()) {
            //隐私协议弹窗未同意时 用一个公共 device id
            deviceId = PUBLIC_DEVICE_ID;
        } else {
            //同意后 才使用 android_id
            if (deviceId == null || PUBLIC_DEVICE_ID.equals(deviceId)) {
                // Checked again under the lock so only one thread reads prefs and computes the id.
                synchronized (DeviceId.class) {
                    if (deviceId == null || PUBLIC_DEVICE_ID.equals(deviceId)) {
                        final SharedPreferences prefs = context.getSharedPreferences(DEVICE_ID_PREF_NAME, Context.MODE_PRIVATE);
                        final String id = prefs.getString(DEVICE_ID_KEY, null);

                        // A stored id wins, which keeps the value stable across launches. A
                        // malformed stored string makes UUID.fromString throw
                        // IllegalArgumentException.
                        if (id != null) {
                            // Use the ids previously computed and stored in the prefs file
                            deviceId = UUID.fromString(id);
                        } else {

                            final String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");

                            // Use the Android ID unless it's broken, in which case fallback on deviceId,
                            // unless it's not available, then fallback on a random number which we store
                            // to a prefs file
                            try {
                                if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                    deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                                } else {
                                    // This local shadows the static field, hence the qualified
                                    // DeviceId.deviceId on the next line.
                                    final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                    DeviceId.deviceId = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                                }
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 support is required on every Java platform, so this is not
                                // expected to be reached.
                                throw new RuntimeException(e);
                            }

                            // Write the value out to the prefs file
                            prefs.edit().putString(DEVICE_ID_KEY, deviceId.toString()).commit();
                        }
                    }
                }
            }
        }
    }

    public String getDeviceIdString() {
        // Reads the static field, so all instances return the same value.
        return deviceId.toString();
    }
}
