/*
 * Builds a set of device and request parameters by appending key/value fields through addField,
 * inherited from BaseRequestParams; subclasses turn the collected fields into a map in
 * buildParams. The constructor looks up the telephony and wifi services once, and getOperatorCode
 * and addWifiInfo reuse them. The add methods each append at most one field from their argument or
 * from those services. The set methods only store a value on a public field and return this for
 * chaining.
 */
package app.tracking;

import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.Map;

import app.util.Logger;

public abstract class BaseParamsBuilder extends BaseRequestParams {
    public static final String CODE_00 = "00";
    public static final String CODE_01 = "01";
    public static final String CODE_03 = "03";
    public Context context;
    public Location location;
    public String appVersion;
    public String sdkVersion;
    public TelephonyManager telephonyManager;
    public WifiManager wifiManager;

    public BaseParamsBuilder(Context context) {
        this.context = context;
        // Looked up once here so later calls don't query the context again.
        telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    @Deprecated
    public BaseParamsBuilder setLegacyFlag(boolean flag) {
        return this;
    }

    public abstract Map<String, String> buildParams();

    /**
     * Reads only its argument, not the location field that setLocation stores, so callers must
     * pass the location in themselves; null adds nothing.
     */
    public void addLocation(Location location) {
        if (location != null) {
            // Latitude 48.5 and longitude 2.25 give the value "48.5,2.25".
            addField("ll", location.getLatitude() + "," + location.getLongitude());
            // The int cast drops the fraction, so an accuracy of 12.9 metres is sent as "12".
            addField("", "" + ((int) location.getAccuracy()));
        }
    }

    public BaseParamsBuilder setLocation(Location location) {
        this.location = location;
        return this;
    }

    /**
     * Only true adds a field ("1"); false adds nothing at all rather than a "0".
     */
    public void addFlag(boolean flag) {
        if (flag) {
            addField("", "1");
        }
    }

    public void addAppKey(String value) {
        addField("appKey", value);
    }

    public void addPlainValue1(String value) {
        addField("", value);
    }

    public void addImei(String value) {
        addField("imei", value);
    }

    public void addIsoCode(String value) {
        addField("iso", value);
    }

    public void addPlainValue2(String value) {
        addField("", value);
    }

    /**
     * Sends the first three characters, or the whole string if it is shorter; "310260" gives "310"
     * here and "260" from addSuffix, while "12" gives "12" and an empty suffix. Null sends an
     * empty string.
     */
    public void addPrefix(String value) {
        addField("", value == null ? "" : value.substring(0, prefixLength(value)));
    }

    public void addSuffix(String value) {
        addField("", value == null ? "" : value.substring(prefixLength(value)));
    }

    /**
     * Capping at the length keeps both substring calls in bounds for strings shorter than three
     * characters.
     */
    private int prefixLength(String value) {
        return Math.min(3, value.length());
    }

    public void addPlainValue3(String value) {
        addField("", value);
    }

    public void addPlainValue4(String value) {
        addField("", value);
    }

    public void addPlainValue5(String value) {
        addField("", value);
    }

    public void addPlainValue6(String value) {
        addField("", value);
    }

    public BaseParamsBuilder setAppVersion(String value) {
        appVersion = value;
        return this;
    }

    public BaseParamsBuilder setSdkVersion(String value) {
        sdkVersion = value;
        return this;
    }

    public String getOperatorCode() {
        String networkOperator = telephonyManager.getNetworkOperator();
        // A CDMA phone with a ready SIM reports the SIM operator; every other case reports the
        // network operator.
        return (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY)
                ? telephonyManager.getSimOperator()
                : networkOperator;
    }

    /**
     * Adds nothing if the manager is missing, if getConnectionInfo throws (the error is only
     * logged) or if it returns null.
     */
    public void addWifiInfo() {
        if (wifiManager == null) {
            return;
        }
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            Logger.log("Unable to fectch connection wifi info", e);
        }
        if (wifiInfo == null) {
            return;
        }
        // The value is the MAC address, a comma, then the SSID, with an empty SSID when it is
        // null.
        addField("wifi", new StringBuilder().append(wifiInfo.getMacAddress()).append(",").append(wifiInfo.getSSID() != null ? wifiInfo.getSSID() : "").toString());
    }

    public void addFloatValue(float f) {
        // Uses the float's string form, so 1.5f is sent as "1.5".
        addField("", "" + f);
    }

    public void addObjectValue(ParamValue paramValue) {
        addObjectField("", paramValue);
    }

    public void addIntValue(int i) {
        addField("", String.valueOf(i));
    }

    private void addObjectField(String key, ParamValue paramValue) {
        // A null paramValue throws NullPointerException here.
        addField(key, paramValue.toString());
    }

}
