package app.udid;

import android.content.Context;

/**
 * 在子线程中获取广告ID并交给回调；获取失败时不回调。
 */
public class AdvertisingIdTask implements Runnable {
    public final LogUploadListener callback;
    public final Context context;
    public final LogQueue queue;

    public AdvertisingIdTask(LogUploadListener callback, Context context, LogQueue queue) {
        this.callback = callback;
        this.context = context;
        this.queue = queue;
    }

    @Override
    public void run() {
        try {
            callback.onAdvertisingId(AdvertisingIdHelper.getAdvertisingId(context));
        } catch (Throwable ignored) {
        }
    }
}
