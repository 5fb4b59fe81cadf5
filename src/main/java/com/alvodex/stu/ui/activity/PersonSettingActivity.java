/*
 * Runs a settings screen with four throttled taps: back, clear data, check for update and about. A
 * device-check button stays visible while microphone, camera or storage permission is missing.
 * Clearing data empties several stores after a confirm dialog, posts message 0 to the nested
 * handler to show a loading tip, and finishes file cleanup on a background thread using a callback
 * object. The handler turns messages 0, 1 and 2 into loading, success and failure feedback. Update
 * checking compares the installed version code with one read from a version JSON. On confirm it
 * downloads the package with progress shown and then opens the installer.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.download.update.UpdateAppManager;
import cn.selvonia.commons.download.update.UpdateInfo;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.VersionU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.LoadingDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.PersonSettingCallback;
import app.util.AppUpdateConfig;
import app.util.StoragePaths;
import app.util.PermissionUtils;
import app.util.Logger;
import app.util.LearnProgressStore2;
import app.util.FileUtil2;
import app.util.AnalyticsTracker;
import app.util.StaticResources;
import app.animation.AnimationType;
import app.dialog.CustomDialog;
import app.audio.StartSuccessCallback;
import app.di.component.AppComponent;
import app.config.CourseListManager;
import app.config.CourseUpdateManager;
import app.config.ResourcesStore;
import app.config.StudentConfigStore;
import app.event.PermissionRefreshEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PersonSettingActivity extends BaseActivity {

    /**
     * Holds the activity only through a weak reference, so queued messages do not keep a finished
     * screen in memory. Other classes can also reach it through getHandler.
     */
    public final PersonSettingHandler handler = new PersonSettingHandler(this);
    @BindView(R.id.ib_check_devie)
    public ImageButton ibCheckDevice;
    @BindView(R.id.rl_person_setting_clear_data)
    public RelativeLayout rlPersonSettingClearData;
    @BindView(R.id.rl_person_setting_update_version)
    public RelativeLayout rlPersonSettingUpdateVersion;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_new_setting)
    public TextView tvNewSetting;
    @BindView(R.id.rl_about)
    public RelativeLayout rlAbout;
    /**
     * Set in initView; its deleteAll is the last store cleared in the clear-data sequence.
     */
    public CourseUpdateManager dataSyncManager;
    public boolean loading = false;
    public File tempFile;
    /**
     * Handed to FileUtil2.clearCacheFiles on the cleanup thread.
     */
    public StartSuccessCallback presenter = new PersonSettingCallback(this);

    @Override
    public void initView() {
        dataSyncManager = CourseUpdateManager.getInstance();
        tvHeaderTitle.setText(getString(R.string.person_setting));
        // Sets the starting state of the device-check button; permissionRefresh repeats this check
        // when an event arrives.
        updateDeviceCheckVisibility();
    }

    @Override
    public void onDestroy() {
        // Drops pending messages so none reach the handler after destruction. handleMessage also
        // skips any message that arrives while the activity is not alive.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Subscribe
    public void permissionRefresh(PermissionRefreshEvent event) {
        // Re-evaluates the button after a permission change, so granting all three permissions
        // hides it.
        updateDeviceCheckVisibility();
    }


    @Override
    public void setListener() {
        // Each row's clicks pass through throttleFirst(500 ms). The first tap in a half-second
        // window is handled and later taps in that window are dropped, so a double tap does not
        // open two dialogs or start two checks. Errors go to Logger.reportThrowable.
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> finish(), Logger::reportThrowable);
        RxView.clicks(rlPersonSettingClearData).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            dialog = new CustomDialog(activity);
            dialog.setTouchOutsideCancelable(false)
                    .setMessageRes(R.string.confirm_clear_data)
                    .setCancelableFlag(false)
                    .setAnimOffset(700)
                    .setAnimType(AnimationType.Slidetop)
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.clean))
                    .setLeftClickListener(null)
                    .setRightClickListener(view -> {
                        // Confirm order: clear the course list, resource, progress and course-type
                        // config stores, then dismiss the dialog. Next, post message 0 so the
                        // loading tip appears, and clear the sync manager. File deletion runs last
                        // on a new thread to keep disk work off the main thread.
                        CourseListManager.getInstance().deleteAll();
                        ResourcesStore.getInstance().deleteAll();
                        LearnProgressStore2.getInstance().clearProgress();
                        StudentConfigStore.getInstance().deleteByType("course");
                        dialog.dismiss();
                        handler.sendEmptyMessage(0);
                        dataSyncManager.deleteAll();
                        new Thread(() -> {
                            FileU.deleteFile(new File(Environment.getExternalStorageDirectory().getPath() + "/tencent/com/tencent/mobileqq"));
                            FileUtil2.clearCacheFiles(presenter);
                        }).start();
                    });
            dialog.show();
        }, Logger::reportThrowable);
        RxView.clicks(rlPersonSettingUpdateVersion).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                    // Reuses one LoadingDialog across checks. It must exist before checkForUpdate
                    // runs, because that method dismisses it unconditionally at the end.
                    if (loadingDialog == null)
                        loadingDialog = new LoadingDialog(activity);
                    loadingDialog.setTip(getString(R.string.checking_update));
                    loadingDialog.show();
                    checkForUpdate();
                }

                , Logger::reportThrowable);
        RxView.clicks(rlAbout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                    startActivity(AlvodexAboutAty.class);
                }

                , Logger::reportThrowable);
    }

    /**
     * Runs synchronously inside the click handler, so reading the version JSON and deciding on the
     * dialog both happen before the loading dialog is dismissed.
     */
    private void checkForUpdate() {
        if (!StudentApplication.checkNetwork()) {
            // With no network only a tip is shown; the loading dialog is still dismissed at the
            // end.
            onTip(getString(R.string.server_error));
        } else {
            String downloadPath = "";
            String versionJsonString = StaticResources.loadVersionJson();
            if (!StringUtils.isEmpty(versionJsonString)) {
                int currentVersion = VersionU.getVersionCode(context);
                int newVersion = AppUpdateConfig.getNewVersion(versionJsonString, context);
                String newVersionUrl = AppUpdateConfig.getConfigString(versionJsonString, context, StudentApplication.channel + "_url");
                // The target file is named after the new version code, for example 42.apk in the
                // storage files directory.
                downloadPath = StoragePaths.getInstance().getFilesPath() + File.separator + newVersion + ".apk";
                // An update is offered only when the remote version code is strictly greater and a
                // URL exists under the key channel + "_url" for this build's channel. For example,
                // installed 41 and remote 42 with a URL shows the dialog, while 42 against 42
                // shows the already-new-version tip.
                boolean hasNewVersion = currentVersion < newVersion && !StringUtils.isEmpty(newVersionUrl);
                if (hasNewVersion) {
                    UpdateInfo info = new UpdateInfo();
                    info.setCurrentVersionCode(currentVersion);
                    info.setNewVersionCode(newVersion);
                    info.setUrl(newVersionUrl);
                    info.setForceUpdate(false);
                    info.setTarget(downloadPath);
                    showUpdateDialog(info);
                } else {
                    onTip(getString(R.string.already_new_version));
                }
            }
            FileU.deleteFile(new File(downloadPath));
        }
        loadingDialog.dismiss();
    }

    private void updateDeviceCheckVisibility() {
        if (PermissionUtils.hasMicPermission(this) &&
                PermissionUtils.hasCameraPermission(this) &&
                PermissionUtils.hasStoragePermission(this)) {
            ibCheckDevice.setVisibility(View.GONE);
        } else {
            ibCheckDevice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The message is read again from the version JSON rather than taken from info. Confirm starts
     * the download and then closes the dialog; both buttons dismiss it.
     */
    private void showUpdateDialog(final UpdateInfo info) {
        dialog = new CustomDialog(activity);
        dialog.setTouchOutsideCancelable(false)
                .setTitle(getString(R.string.find_new_version))
                .setMessage(AppUpdateConfig.getMessage(StaticResources.loadVersionJson(), context))
                .setCancelableFlag(false)
                .setRightClickListener(view -> {
                    startUpdate(info);
                    dialog.dismiss();
                })
                .setLeftClickListener(view -> dialog.dismiss());
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The progress callback reports the downloaded amount, the total size and a finished flag.
     * While unfinished it rewrites the loading tip with a percentage; when finished it hides the
     * tip and opens the installer for the target path.
     */
    private void startUpdate(UpdateInfo info) {
        UpdateAppManager.getInstance().updateApp(info, null, (downloaded, fileSize, finished) -> {
            if (finished) {
                hideLoadingDialog();
                installApk(info.getTarget());
            } else {
                // Formats the percentage with one decimal place and HALF_DOWN rounding, and the
                // CHINA locale gives a dot separator. For example, 300 of 1200 gives 25.0, shown
                // as "25.0%", and 1 of 3 shows "33.3%".
                DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.CHINA);
                df.applyPattern("##0.0");
                df.setRoundingMode(RoundingMode.HALF_DOWN);
                showLoadingDialog(getString(R.string.downloading) + " " + df.format(((float) downloaded / fileSize * 100)) + "%");
            }

        });
    }

    /**
     * Called by the handler on message 1, after the success tip.
     */
    public static void onCacheCleared() {
        trackClearCache();
    }

    /**
     * Records a clear_cache event tagged reason=manual through AnalyticsTracker.
     */
    public static void trackClearCache() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("reason", "manual");
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "clear_cache", properties);
    }

    /**
     * Static accessor that gives other classes this activity's handler.
     */
    public static PersonSettingHandler getHandler(PersonSettingActivity target) {
        return target.handler;
    }

    private void installApk(String apkPath) {
        File apkfile = new File(apkPath);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type routes the file to the platform installer. Any result
        // comes back with request code 5.
        i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        startActivityForResult(i, 5);
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity, only the weak one
     * below.
     */
    public static class PersonSettingHandler extends Handler {

        public final WeakReference<PersonSettingActivity> activityRef;

        public PersonSettingHandler(PersonSettingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PersonSettingActivity target = activityRef.get();
            // Returns early if the activity has been garbage-collected or is no longer alive, so
            // no dialog is shown on a dead window.
            if (target == null) return;

            if (!target.isActivityAlive()) return;

            // 0: clearing started, 1: cleared, 2: clearing failed
            switch (msg.what) {
                case 0:
                    // Creates the loading dialog lazily and shares the instance with the update
                    // flow.
                    if (target.loadingDialog == null)
                        target.loadingDialog = new LoadingDialog(target.activity);
                    target.loadingDialog.setTip(target.getString(R.string.clearing_data));
                    target.loadingDialog.show();
                    break;
                case 1:
                    if (target.loadingDialog != null) target.loadingDialog.dismiss();
                    target.onTip(target.getString(R.string.clear_data_success));
                    onCacheCleared();
                    break;
                case 2:
                    if (target.loadingDialog != null) target.loadingDialog.dismiss();
                    target.onTip(target.getString(R.string.clear_data_fail));
                    break;
                default:
                    // Any other code only closes the loading dialog.
                    if (target.loadingDialog != null) target.loadingDialog.dismiss();
                    break;
            }
        }
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }

    @Override
    public int setView() {
        // Layout that every @BindView id above is looked up in.
        return R.layout.aty_person_setting;
    }

    @Override
    public void handleResult(AppComponent component) {

    }
}
