/*
 * Reads the Google Play services advertising ID through reflection, so no compile-time link to
 * that library is needed. Callers can check availability first, query the ID directly, or hand the
 * work to an AdvertisingIdTask on a new thread.
 */
package app.udid;

import android.content.Context;
import android.os.Handler;

import java.lang.reflect.Method;

/**
 * 用Java反射调用Google Play的服务接口来获取广告ID。
 *
 */
public class AdvertisingIdHelper {

    public static final String TAG = "AdvertisingIdAdapter";
    public static final String ADVERTISING_ID_CLIENT_CLASS = "com.google.android.gms.ads.identifier.AdvertisingIdClient";
    public static Handler handler;

    public static String getAdvertisingId(Context context) throws Throwable{
        return queryAdvertisingId(context);
    }

    /** 获取Google Play服务的广告ID */
    public static String queryAdvertisingId(Context context) throws Throwable{
        String advertisingId = null;
        Class adIdClientClazz = Class.forName(ADVERTISING_ID_CLIENT_CLASS);
        Method getAdIdMethod = adIdClientClazz.getMethod("getAdvertisingIdInfo", Context.class);
        // getAdvertisingIdInfo is static, so null is the receiver; the Play services call blocks
        // and must not run on the main thread.
        Object adIdInfo = getAdIdMethod.invoke(null, context);
        if(adIdInfo != null){
            Class infoClass = adIdInfo.getClass();
            Method getIdMethod = infoClass.getMethod("getId");
            advertisingId = (String)getIdMethod.invoke(adIdInfo);
        }
        return advertisingId;
    }

    /** 判断Google Play服务框架是否可用 */
    public static boolean isAdvertisingIdAvailable(){
        boolean result = true;
        try{
            // Only a missing class makes this false; being present does not guarantee a later
            // query succeeds.
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
        }catch (ClassNotFoundException cnfe){
            result = false;
        }
        return result;
    }

    public static void requestAdvertisingId(Context context, LogQueue queue, LogUploadListener callback) {
        // A new thread is started on every call, and nothing is returned here; the task receives
        // the callback, context and queue.
        Thread adIdThread = new Thread(new AdvertisingIdTask(callback, context, queue));
        adIdThread.start();
    }


}
