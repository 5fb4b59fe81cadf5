/*
 * Runs the launch screen and acts as the view for an injected update presenter. It injects its
 * dependencies, makes the status and navigation bars translucent, tags the app's name set, stores
 * the screen size and starts background work. The presenter drives the progress, check-text and
 * version-check callbacks, and calls onNeedUpdate when a newer version exists. The update dialog
 * then installs an already downloaded package, hands the update to the presenter, or skips it.
 * Skipping leads to navigateNext unless the update is forced, in which case the screen closes.
 * navigateNext picks the new-version guide, the entry screen or the main screen from stored
 * preferences.
 */
package com.alvodex.stu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.download.update.UpdateInfo;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.VersionU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.service.DownloadStaticService;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.KeyMaps;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import app.ui.contract.UpdateView;
import app.presenter.UpdateCallback;
import app.util.AppUpdateConfig;
import app.util.ServiceUtil;
import app.util.EventTracker;
import app.util.AnalyticsTracker;
import app.util.StaticResources;
import app.dialog.CustomDialog;
import app.di.component.LoadingComponent2;
import app.di.component.AppComponent;
import app.di.ActivityModule;
import app.log.CrashReporter;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;

public class LoadingActivity extends BaseActivity implements UpdateView {

    @BindView(R.id.pb_loading)
    public ProgressBar pbLoading;

    @BindView(R.id.tv_loading_checkinfo)
    public TextView tvLoadingCheckinfo;
    @Inject
    public UpdateCallback presenter;

    @Inject
    public PreferenceU preferences;

    public int progress = 0;

    public boolean forceUpdate = false;


    @Override
    public void handleResult(AppComponent component) {
        // Builds the activity's component from the app component and injects presenter and
        // preferences; they are null until this runs.
        LoadingComponent2.builder()
                .appComponent(component)
                .activityModule(new ActivityModule(this))
                .build().inject(this);

    }

    @Override
    public int setView() {
        return R.layout.aty_loading;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            //设置透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置透明导航栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void initView() {
        // When a launcher MAIN intent reaches an activity that is not the task root, the app
        // already has a running task, so this instance closes instead of starting the launch flow
        // a second time.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            boolean isMain = intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN);
            if (isMain) {
                finish();
                return;
            }
        }
        pbLoading.setVisibility(View.GONE);
        // The shared name set gets the version and channel tags as "key#value" strings.
        Set nameSet = StudentApplication.getNameSet();
        nameSet.add("version#1015");
        nameSet.add("channel#" + StudentApplication.channel);
        setupScreenAndAnalytics();
    }

    @Override
    public void setListener() {

    }

    /**
     * 最大刷新数
     */
    @Override
    public void setMaxProgress(final int maxProgress) {
        if (!isActivityAlive()) return;
        // Posting to the UI thread lets callers on other threads use this; the null check covers
        // views already cleared by unbind.
        activity.runOnUiThread(() -> {
            if (null != pbLoading) {
                pbLoading.setMax(maxProgress);
            }
        });
    }

    @Override
    public void showProgressWithMax(int maxProgress) {
        if (!isActivityAlive()) return;
        pbLoading.setVisibility(View.VISIBLE);
        pbLoading.setMax(maxProgress);
    }

    @Override
    public void showProgress() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void incrementProgress() {
        if (!isActivityAlive()) return;
        // The counter only grows, and showProgressWithMax does not reset it, so the bar shows
        // total increments against the current max.
        progress++;
        pbLoading.setProgress(progress);
    }

    @Override
    public void hideProgress() {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            if (null != pbLoading)
                pbLoading.setVisibility(View.GONE);
        });
    }

    @Override
    public void showCheckInfo(String info) {
        if (!isActivityAlive()) return;
        tvLoadingCheckinfo.setText(info);
    }

    @Override
    public void startVersionCheck() {
        // The download service starts before the version check, so it also runs when no update is
        // found.
        if (!isActivityAlive()) return;
        startDownloadService();
        pbLoading.setVisibility(View.GONE);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        // The presenter's answer may come back through onNeedUpdate.
        presenter.checkVersion();
    }

    @Override
    public void onNeedUpdate(UpdateInfo updateInfo) {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            // The activity may finish between posting and running, so liveness and views are
            // checked again on the UI thread.
            if (!isActivityAlive() || null == pbLoading || null == tvLoadingCheckinfo) return;
            pbLoading.setVisibility(View.GONE);
            tvLoadingCheckinfo.setText(R.string.need_update);
            showUpdateDialog(updateInfo);
        });
    }

    private void showUpdateDialog(UpdateInfo updateInfo) {
        // The dialog's left button and onActivityResult read this field later to decide whether to
        // leave or continue.
        forceUpdate = updateInfo.isForceUpdate();
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        dialog
                .setContentClickable(false)
                .setTitle(getString(R.string.find_new_version))
                .setMessage(AppUpdateConfig.getMessage(StaticResources.loadVersionJson(), context))
                .setTouchOutsideCancelable(false)
                .setRightClickListener(v -> {
                    // If a download is already recorded, the target file is installed directly;
                    // otherwise the presenter starts the update.
                    if (preferences.getBoolean("updateDownload")) {
                        installApk(updateInfo.getTarget());
                    } else {
                        presenter.onUpdateFound(updateInfo);
                    }
                    dialog.dismiss();
                })
                .setLeftClickListener(v -> {
                    if (forceUpdate) finish();
                    else navigateNext();
                    dialog.dismiss();
                });
        // The same dialog instance is reused, so it is shown only when not already visible.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // Code 5 leaves a forced update and continues past an optional one when the result is
            // not RESULT_OK; a confirmed result does nothing here.
            case 5:
                // not confirmed: leave on a forced update, otherwise continue
                if (resultCode != Activity.RESULT_OK) {
                    if (forceUpdate) {
                        this.finish();
                    } else {
                        navigateNext();
                    }
                }
                break;
            case 6:
            case 7:
                // Codes 6 and 7 continue only on RESULT_OK; code 6 is the new-version guide
                // started in navigateNext.
                if (resultCode == Activity.RESULT_OK) {
                    navigateNext();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startDownloadService() {
        // The check avoids starting a second copy of the download service.
        if (!ServiceUtil.isServiceRunning(activity, DownloadStaticService.class)) {
            Intent intent = new Intent(this, DownloadStaticService.class);
            startService(intent);
        }
    }


    @Override
    public void navigateNext() {
        presenter.onUpdateCancel();
        // The current version code is saved before the comparison, so a second call goes past the
        // guide. Example: saved 3, current 4 starts the guide; when it returns RESULT_OK, this
        // method runs again with saved 4, and 4 < 4 is false.
        int savedVersionCode = preferences.getInt("saved_version_code", 0);
        int versionCode = VersionU.getVersionCode(context);
        preferences.saveInt("saved_version_code", versionCode);
        // the first start after an update shows the new version's guide; its RESULT_OK (6) comes back here
        if (savedVersionCode != 0 && savedVersionCode < versionCode) {
            startActivityForResult(new Intent(this, IntroductionNewVersionActivity.class), 6);
            return;
        }
        final String token = preferences.getString("token");
        // Auto login needs both a non-empty token and the "vlogin300" flag; otherwise the user
        // goes to the entry screen.
        if (StringUtils.isEmpty(token) || !preferences.getBoolean("vlogin300", false)) {
            startActivity(UserEntryActivity.class, new Bundle(), true);
        } else {
            preferences.saveString("login_method", "auto");
            startActivity(MainActivity.class, true);
        }
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void onStart() {
        // The launch event is reported and pending analytics are flushed before the activity
        // becomes visible.
        EventTracker.reportCriticalPath(null, "splash_screen");
        AnalyticsTracker.getInstance().flush();
        super.onStart();
    }

    @Override
    public void installApk(String file) {
        File target = new File(file);
        if (target.exists()) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= 24) {
                fileUri = FileProvider.getUriForFile(context, "com.alvodex.stu.provider", target);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                fileUri = Uri.fromFile(target);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            }
            startActivity(intent);
            // This screen closes once the installer is launched.
            finish();
        } else {
            //移除下载
            PreferenceU.getInstance(context).clear("updateDownload");
            navigateNext();
        }
    }

    @Override
    public void updateProgress(int downloadBytes) {
        // This sets an absolute value, unlike incrementProgress, against whatever max was last
        // set.
        pbLoading.setProgress(downloadBytes);
    }

    private long getChannelIdValue(String name) {
        try {
            // The named public static field of ChannelId is read by reflection; a missing or
            // non-long field is reported and 0 is returned.
            return KeyMaps.ChannelId.class.getField(name).getLong(KeyMaps.ChannelId.class);
        } catch (Exception e) {
            CrashReporter.reportException(e);
            return 0L;
        }
    }

    @Override
    public void setupScreenAndAnalytics() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        OnlineConfigAgent.getInstance().updateOnlineConfig(context);
        DisplayMetrics metrics = new DisplayMetrics();
        // The display size in pixels is stored for other screens to read from preferences.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        preferences.saveInt("screenWidth", metrics.widthPixels);
        preferences.saveInt("screenHeight", metrics.heightPixels);
        presenter.dismissDialog();
    }

}
