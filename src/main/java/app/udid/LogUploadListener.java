package app.udid;

/**
 * 设备标识回调：广告ID获取完成后通知
 */
public interface LogUploadListener {
    void onAdvertisingId(String advertisingId);
}
