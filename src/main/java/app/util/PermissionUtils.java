/*
 * Checks and requests Android permissions. Below API 23 (M) there are no runtime checks, so the
 * storage check and the batch check return true, while camera and microphone are probed by
 * actually opening the hardware. From M on, each check asks the permission checker.
 * requestPermissions2 first validates the caller with checkCaller, then dispatches the request to
 * an Activity, a support Fragment or a platform Fragment. openAppSettings sends the user to the
 * app's system settings page and tags the result with REQUEST_CODE_SETTINGS.
 */
package app.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;

/**
 * 6.0 权限检查工具类
 */
public class PermissionUtils {

    /**
     * Request code for the return from the settings page, so the activity's onActivityResult can
     * tell it apart from other results.
     */
    public static final int REQUEST_CODE_SETTINGS = 16061;

    /**
     * 检查相机权限
     *
     * @param context context
     * @return 如果有相机权限返回 true 否则都返回 false
     */
    public static boolean hasCameraPermission(Context context) {
        Logger.logInfo("相机权限执行几遍?");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            boolean available = true;
            try {
                // Camera.open() returns null when there is no back camera, and then release()
                // throws. That case and any failure to open land in the catch and give false.
                Camera camera = Camera.open();
                camera.release();
            } catch (Exception e) {
                available = false;
            }
            return available;
        } else {
            return isPermissionGranted(context, Manifest.permission.CAMERA);
        }
    }

    /**
     * 检查存储权限
     *
     * @param context context
     * @return 如果都有存储权限返回 true 否则都返回 false
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // Both read and write must be granted; either one alone yields false.
            boolean write = isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean read = isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);

            return write && read;
        }
    }

    /**
     * 检查录音权限
     *
     * @param context context
     * @return 如果有麦克风权限返回 true 否则都返回 false
     */
    public static boolean hasMicPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AudioRecord audioRecord = null;
            try {
                //检测是否在使用麦克风
                int recordState;
                // Opens the microphone at 22050 Hz, mono, 16-bit PCM. If getMinBufferSize reports
                // an error as a negative value, the constructor throws and the catch returns
                // false.
                audioRecord = new AudioRecord(
                        MediaRecorder.AudioSource.MIC,
                        22050,
                        AudioFormat.CHANNEL_CONFIGURATION_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        AudioRecord.getMinBufferSize(
                                22050,
                                AudioFormat.CHANNEL_IN_MONO,
                                AudioFormat.ENCODING_PCM_16BIT
                        )
                );
                audioRecord.startRecording();
                recordState = audioRecord.getRecordingState();
                // A recorder that is still stopped after startRecording() means the microphone
                // could not be taken.
                if (recordState == AudioRecord.RECORDSTATE_STOPPED) {
                    audioRecord.release();
                    return false;
                }

                //6.0之前可以调用audioRecord.startRecording() 来检测麦克风是否可用
                //若不可用会报异常，但凡事无绝对,有些设备上不一定可靠....
                int frequency = 22050;
                int channelConfiguration = AudioFormat.CHANNEL_IN_MONO;
                int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

                int bufferSize = AudioRecord.getMinBufferSize(frequency, channelConfiguration, audioEncoding);
                short[] buffer = new short[bufferSize];
                // Reading real samples is the second probe; a result of zero or a negative error
                // code counts as no microphone access.
                int audioRecordReadSize = audioRecord.read(buffer, 0, buffer.length);

                if (audioRecordReadSize <= 0) {
                    //如果检测到音频不合法或者没有数据，那就是没有可用录音权限
                    audioRecord.stop();
                    audioRecord.release();
                    return false;
                }
                audioRecord.stop();
                audioRecord.release();
                return true;
            }catch (Exception e){
                // Releases the recorder on any failure so the microphone is not left held.
                if(null != audioRecord){
                    audioRecord.release();
                }
                return false;
            }
        } else {
            return isPermissionGranted(context, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * 是否一个都没授权
     *
     * @param context 上下文
     * @param arrs    要检查的权限们
     * @return 如果一个都没授权就返回 true 其他情况都返回 false
     */
    public static boolean noneGranted(Context context, String... arrs) {
        // Stops at the first granted permission. With no permissions passed, the loop never runs
        // and the result is true. For example, CAMERA granted with RECORD_AUDIO denied returns
        // false.
        for (String s : arrs) {
            if (isPermissionGranted(context, s)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        boolean granted = false;
        try {
            // PermissionChecker also reports app-op denials. Any result other than
            // PERMISSION_GRANTED, or a RuntimeException thrown by the check, counts as not
            // granted.
            granted = PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
        }
        return granted;
    }

    /**
     * 打开应用详情设置页
     *
     * @param activity activity
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void openAppSettings(Activity activity) {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a package: URI from this app's package name, which the details settings screen
        // uses to pick the app.
        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(localIntent, REQUEST_CODE_SETTINGS);
    }

    public static boolean hasAllPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Returns false at the first missing permission, and an empty list gives true. Unlike
        // isPermissionGranted, exceptions thrown by the check are not caught here.
        for (String perm : perms) {
            boolean hasPerm = (ContextCompat.checkSelfPermission(context, perm) ==
                    PackageManager.PERMISSION_GRANTED);
            if (!hasPerm) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions2(Object object, String[] array, int requestCode){
        // Throws IllegalArgumentException before any request is made for an unsupported caller.
        checkCaller(object);

        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, array, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(array, requestCode);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).requestPermissions(array, requestCode);
        }
    }

    public static void checkCaller(Object object){
        boolean isActivity = object instanceof Activity;
        boolean isSupportFragment = object instanceof Fragment;
        boolean isAppFragment = object instanceof android.app.Fragment;
        boolean isMinSdkM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        // Accepts any Activity, a support Fragment, or a platform Fragment only when running on
        // API 23 or later. Anything else throws, and a platform Fragment on an older device gets
        // its own message.
        if (!(isSupportFragment || isActivity || (isAppFragment && isMinSdkM))) {
            if (isAppFragment) {
                throw new IllegalArgumentException(
                        "Target SDK needs to be greater than 23 if caller is android.app.Fragment");
            } else {
                throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
            }
        }
    }

}
