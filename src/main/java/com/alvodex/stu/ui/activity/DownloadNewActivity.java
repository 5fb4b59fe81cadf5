/*
 * Runs a course's resource download screen and, once the resources are in place, hands off to the
 * lesson screen. In course-plan mode it checks storage and network, MD5-checks every resource the
 * course lists, deletes mismatched files and queues one DLTask per missing module on a thread
 * pool. DownloadHandler counts per-file results on the main thread and either re-verifies or
 * switches to the start state. A Timer polls the byte counter each second to refresh the UI. Back,
 * the back icon and showRetry cancel every queued URL, post CourseDownloadAbortEvent and finish;
 * starting the lesson first requests RECORD_AUDIO.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.DefaultItemAnimator;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.download.model.DLTask;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import cn.selvonia.commons.http.TaskManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.DownloadModel;
import com.alvodex.stu.model.ReadTargetAdapterBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.ValueMaps;
import com.alvodex.stu.views.textview.AdjustTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.api.LessonCourseRepository;
import app.adapter.ReadingTargetAdapter;
import app.config.CourseUpdateManager;
import app.di.component.AppComponent;
import app.dialog.CustomDialog;
import app.dialog.SingleButtonDialog;
import app.animation.AnimationType;
import app.download.DownloadManager;
import app.event.IndexFlag;
import app.event.CourseDownloadAbortEvent;
import app.event.TaskRecord;
import app.event.TextHolder2;
import app.guide.shade.RoundedCornersTransform;
import app.log.CrashReporter;
import app.network.RetrofitFactory;
import app.presenter.CourseInfoCallback;
import app.presenter2.CoursePresenter7;
import app.ui.callback.DownloadCallbackRunnable;
import app.ui.callback.DownloadFinishTimer;
import app.ui.callback.DownloadProgressListener3;
import app.ui.callback.ReadTargetCallback;
import app.ui.contract.HintView2;
import app.util.AnalyticsTracker;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.FileUtil;
import app.util.FileUtil2;
import app.util.FilePaths;
import app.util.FrescoImageLoader;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PriceFormatter;
import app.util.StaticResources;
import app.util.StoragePaths;

import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

import kotlin.collections.CollectionsKt;

public class DownloadNewActivity extends BaseActivity implements HintView2 {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.circularProgressBar)
    public CircularProgressBar npbDownload;
    @BindView(R.id.tvStartExercise)
    public TextView tvStartExercise;
    @BindView(R.id.rlDownload)
    public RelativeLayout rlDownload;
    @BindView(R.id.sdvBg)
    public SimpleDraweeView sdvBg;
    @BindView(R.id.iv_course)
    public ImageView ivCourse;
    @BindView(R.id.tv_class_type)
    public TextView tvClassType;
    @BindView(R.id.tv_course_english_name)
    public AdjustTextView tvCourseEnglishName;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.viewBg)
    public View viewBg;
    @BindView(R.id.ivResult)
    public ImageView ivResult;
    @BindView(R.id.tvResult)
    public TextView tvResult;
    /**
     * Set to false in getArgs, and the exercise button is shown only when it is true.
     */
    public boolean exerciseEnabled;
    @BindView(R.id.ervContent)
    public EasyRecyclerView ervContent;
    public ReadingTargetAdapter adapter;
    /**
     * Holds the low-storage dialog so its button can dismiss it before finishing.
     */
    public SingleButtonDialog downloadDialog;
    /**
     * Holds the first module queued by startDownloads, or "" before any; it is sent as
     * file_to_download by trackEvent.
     */
    public String fileToDownload;
    public CourseCheck courseCheck;
    public String courseId;
    public CustomDialog progressDialog = null;
    //handler设部为内部静态类以避免内存泄漏
    public static class DownloadHandler extends Handler {
        /**
         * Weak reference, so queued messages do not keep a finished activity in memory;
         * handleMessage drops them once it is cleared or the activity is no longer alive.
         */
        public final WeakReference<DownloadNewActivity> activityRef;

        public DownloadHandler(DownloadNewActivity downloadNewActivity) {
            this.activityRef = new WeakReference<>(downloadNewActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final DownloadNewActivity wrapper = activityRef.get();
            if (wrapper == null) return;
            if (!wrapper.isActivityAlive()) return;
            switch (msg.what) {
                // Cancels every queued URL, clears both URL lists, then shows the error with the
                // "download_error" key.
                case 1000401:
                    for (String s : wrapper.downloadUrls) {
                        DownloadManager.getInstance(CommApplication.getAppContext()).cancel(s);
                        Logger.logInfo(s.split("\\?")[0] + "第 " + wrapper.downloadUrls.indexOf(s) + " 个取消");
                    }
                    wrapper.downloadUrls.clear();
                    wrapper.pendingUrls.clear();
                    wrapper.showTokenError("download_error");
                    break;
                case ValueMaps.DOWNLOAD_OK://单个文件下载结束
                    if (wrapper.activity == null || wrapper.activity.isFinishing()) break;
                    // Counts a file as done whether it succeeded or failed. Example with
                    // totalFiles 5: success 3 and fail 1 gives 4 < 5, so the bar shows 3; success
                    // 3 and fail 2 reaches 5, so isTranslucent re-verifies. With no missing files,
                    // 0 + 0 is not below 0 and failures are 0, so the start state is shown at
                    // once.
                    if (wrapper.failCount.get() + wrapper.successCount.get() < wrapper.totalFiles) {
                        Log.i("DownloadActivity", "成功：" + wrapper.successCount.get()
                                + ";失败：" + wrapper.failCount.get());
                        wrapper.npbDownload.setProgress(wrapper.successCount.get());
                    } else if (wrapper.failCount.get() > 0) {
                        wrapper.isTranslucent();
                    } else {
                        wrapper.npbDownload.setProgress(wrapper.totalFiles);
                        wrapper.showStartState();
                    }
                    break;
                case ValueMaps.DOWNLOAD_DETAIL: {
                    // msg.obj must be the decimal byte count as text; Long.parseLong throws on
                    // anything else. The sum is read by ProgressTimerTask on the Timer thread.
                    wrapper.bytesDownloaded += Long.parseLong(msg.obj.toString());
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Created with the activity; startDownloads and the download listeners post DOWNLOAD_OK and
     * DOWNLOAD_DETAIL here.
     */
    public final DownloadHandler handler = new DownloadHandler(this);
    public ProgressTimerTask progressTask;
    /**
     * Runs ProgressTimerTask once a second after download starts; onDestroy cancels it.
     */
    public Timer timer = new Timer();
    public boolean downloadActive = true;
    public CourseInfo courseInfo;
    public List<DLTask> downloadTasks;
    public CourseUpdateManager downloadManager;
    public boolean coursePlan;
    /**
     * Cancelled by showStartState and cancelCountDown; cancelCountDown also nulls it so later
     * calls do nothing.
     */
    public CountDownTimer countDownTimer = new DownloadFinishTimer(this,
            ValueMaps.TIME_TO_FINISH_DOWNLOAD, ValueMaps.REMOTE.TIME_INTERVAL);
    public CourseInfoCallback presenter;
    public List<ReadTargetAdapterBean> readTargets;

    /**
     * Reads the launch extras: "CHECK" and "INFO" are JSON strings parsed with GsonU, and
     * "course_plan" picks download mode. courseId stays null when "CHECK" does not parse, and
     * loadReadingSummary and the download URLs use it.
     */
    @Override
    public void getArgs(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        String json = extras.getString("CHECK");
        courseInfoJson = extras.getString("INFO");
        coursePlan = extras.getBoolean("course_plan");
        courseCheck = GsonU.convert(json, CourseCheck.class);
        if (courseCheck != null) {
            courseId = courseCheck.getCourseID();
        }
        courseInfo = GsonU.convert(courseInfoJson, CourseInfo.class);
        exerciseEnabled = false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // Test courses hide the back icon, so back is only reachable through the system key.
        if (courseInfo.isTestCourse()) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
        presenter = new CoursePresenter7(this, new LessonCourseRepository());
        // Download mode shows only the progress area and starts the download; otherwise the start
        // button and, for a finished course, the grade badge are shown.
        if (coursePlan) {
            tvStart.setVisibility(View.GONE);
            tvStartExercise.setVisibility(View.GONE);
            rlDownload.setVisibility(View.VISIBLE);
            checkStorageAndDownload();
        } else {
            tvStart.setVisibility(View.VISIBLE);
            if (exerciseEnabled) {
                tvStartExercise.setVisibility(View.VISIBLE);
            }
            rlDownload.setVisibility(View.GONE);
            if (courseInfo.isFinish()) {
                viewBg.setVisibility(View.VISIBLE);
                ivResult.setVisibility(View.VISIBLE);
                tvResult.setVisibility(View.VISIBLE);
                switch (courseInfo.getCompletion_grade()) {
                    case "A_PLUS":
                        ivResult.setImageResource(R.drawable.speech_result_a_plus);
                        break;
                    case "A":
                        ivResult.setImageResource(R.drawable.speech_result_a);
                        break;
                    case "B":
                        ivResult.setImageResource(R.drawable.speech_result_b);
                        break;
                    case "C":
                        ivResult.setImageResource(R.drawable.speech_result_c);
                        break;
                    // Grade "D" uses the same image as "C"; any other grade leaves the image
                    // unchanged.
                    case "D":
                        ivResult.setImageResource(R.drawable.speech_result_c);
                        break;
                    default:
                        break;
                }
            } else {
                Logger.logInfo("----" + courseInfo.getCompletion_grade());
                viewBg.setVisibility(View.GONE);
                ivResult.setVisibility(View.GONE);
                tvResult.setVisibility(View.GONE);
            }
        }
        // The touch listener returns false, so item touches are not consumed.
        adapter = new ReadingTargetAdapter(this, (v, event) -> false);
        loadReadingSummary();
        coverUrl = courseInfo.getCover();
        tvClassType.setText(courseInfo.getType());
        tvCourseEnglishName.setText(courseInfo.getName());
        // Both branches build the same blurred background (radius 80); only the logging differs.
        if (StringUtils.isNotEmpty(coverUrl)) {
            Logger.logInfo("1111111111" + StaticResources.getImageUrl(coverUrl));
            sdvBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getImageUrl(coverUrl),
                    new BlurPostprocessor(80)));
        } else {
            sdvBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getImageUrl(coverUrl),
                    new BlurPostprocessor(80)));
        }
        // With no cover URL the course image falls back to the bundled default, rounded 12 on the
        // left corners.
        if (StringUtils.isNotEmpty(coverUrl)) {
            Logger.logInfo("1111111111" + StaticResources.getImageUrl(coverUrl));
            ImageLoader.INSTANCE.loadRoundedUrl(context, StaticResources.getImageUrl(coverUrl), ivCourse, 12.0F,
                    RoundedCornersTransform.CornerType.LEFT, R.drawable.bg_default_course,
                    R.drawable.bg_default_course);
        } else {
            ImageLoader.INSTANCE.loadRoundedResourceWithCorner(context, R.drawable.bg_default_course, ivCourse, 12.0F,
                    RoundedCornersTransform.CornerType.LEFT, R.drawable.bg_default_course,
                    R.drawable.bg_default_course);
        }
        ervContent.setLayoutManager(new LinearLayoutManager(context));
        // A 30dp gap between items only; the start, edge and header/footer padding are turned off.
        SpaceDecoration spaceDecoration = new SpaceDecoration(DensityU.dip2px(context, 30.0F));
        spaceDecoration.setPaddingStart(false);
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingHeaderFooter(false);
        ervContent.addItemDecoration(spaceDecoration);
        ervContent.setAdapter(adapter);
        ervContent.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Starts with an empty readTargets list and fetches the reading summary for courseId with the
     * access token; ReadTargetCallback receives the response.
     */
    private void loadReadingSummary() {
        readTargets = new ArrayList<>();
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getReadingSummary(courseId, StudentApplication.getAccessToken())
                .enqueue(new ReadTargetCallback(this));
    }

    private void checkStorageAndDownload() {
        // Low storage shows a dialog that cannot be dismissed from outside, and its only button
        // finishes the activity, so no download starts.
        if (!hasEnoughStorage()) {
            EventTracker.reportDebug("设备存储空间不足，无法下载课程，请先清理一下吧～");
            downloadDialog = new SingleButtonDialog(this);
            downloadDialog.setDismissOnTouchOutside(false).setTitleText(getString(R.string.tip))
                    .setMessageText(getString(R.string.available_not_enough)).setDismissable(false)
                    .setButtonText((CharSequence) getString(R.string.confirm)).setButtonClickListener(v -> {
                if (downloadDialog != null && downloadDialog.isShowing())
                    downloadDialog.dismiss();
                finish();
            }).show();
            return;
        }
        String network = NetworkUtil.getNetworkType();
        // On any network other than "WIFI" the user must confirm first: cancel finishes, continue
        // runs the same start sequence as the WIFI branch below.
        if (!StringUtils.equals(network, "WIFI")) {
            showTwoButtonDialog(getString(R.string.tip), getString(R.string.download_message)
                    , getString(R.string.download_cancel)
                    , getString(R.string.download_goon), v -> {
                        dismissDialog();
                        finish();
                    }, v -> {
                        dismissDialog();
                        fileToDownload = "";
                        progressTask = new ProgressTimerTask();
                        downloadManager = CourseUpdateManager.getInstance();
                        trackEvent("download_course");
                        DownloadManager.getInstance(CommApplication.getAppContext()).start();
                        // resetDownloadState must run before startDownloads because it fills
                        // missingFiles and sets totalFiles and the progress maximum.
                        resetDownloadState();
                        startDownloads();
                        playDownloadingAudio();
                        // First tick after 1 s, then every 1 s.
                        timer.schedule(progressTask, 1000, 1000);
                    });
        } else {
            fileToDownload = "";
            progressTask = new ProgressTimerTask();
            downloadManager = CourseUpdateManager.getInstance();
            trackEvent("download_course");
            DownloadManager.getInstance(CommApplication.getAppContext()).start();
            resetDownloadState();
            startDownloads();
            playDownloadingAudio();
            timer.schedule(progressTask, 1000, 1000);
        }
    }

    /**
     * Posts a type-1 TaskRecord naming "downloading_before.mp3" through the activity's event
     * poster.
     */
    private void playDownloadingAudio() {
        TaskRecord record = new TaskRecord();
        record.setType(1);
        record.setFileName("downloading_before.mp3");
        this.postEvent(record);
    }

    private void trackEvent(String event) {
        // Sends nothing when analytics is off or courseInfo is null. Book fields are added only
        // when the course has a non-empty book ID.
        if (StudentApplication.isAnalyticsEnabled() && courseInfo != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("course_id", courseId);
            data.put("course_name", courseInfo.getName());
            data.put("course_type", courseInfo.getType());
            data.put("difficulty", PriceFormatter.formatDifficulty(courseInfo.getDiff()));
            data.put("entry_method", courseInfo.getFrom());
            if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
                data.put("book_id", courseInfo.getBookID());
                data.put("book_name", courseInfo.getBookName());
            }
            data.put("file_to_download", fileToDownload);
            AnalyticsTracker.getInstance().trackEventWithProperties("track", event, data);
        }
    }

    /**
     * Reports the course as skipped through the presenter, posts an empty TextHolder2, then
     * aborts, which also finishes the activity.
     */
    @Override
    public void showRetry() {
        presenter.showCourseInfo(courseInfo, "skip_course", "learning");
        OttoManager.getInstance().post(new TextHolder2(null));
        abortDownload();
    }

    /**
     * Resets the task list and both counters, then queues one task per entry in missingFiles; call
     * resetDownloadState first.
     */
    private void startDownloads() {
        downloadTasks = new ArrayList<>();
        successCount = new AtomicInteger(0);
        failCount = new AtomicInteger(0);
        for (String module : missingFiles) {
            // Records only the first module, so file_to_download names where this download
            // started.
            if (StringUtils.isEmpty(fileToDownload)) {
                fileToDownload = module;
            }
            String cachePath = FileUtil2.buildCachePath(module);
            // Example: course "42" and module "m.zip" give host +
            // "student/publication/42/data/m.zip?access_token=" + token. The same string is kept
            // in downloadUrls so it can be cancelled later.
            String url = StudentApplication.getInstance().getServerHost() + "student/publication/" + courseId +
                    "/data/" + module + "?access_token=" + StudentApplication.getAccessToken();
            downloadUrls.add(url);
            String saveDir = StoragePaths.getInstance().getResourcePath() + cachePath;
            DLTask downloadTask = new DLTask();
            downloadTask.setListener(new DownloadProgressListener3(this));
            downloadTask.setSaveDir(saveDir);
            downloadTask.setUrl(url);
            downloadTask.setBaseUrl(StudentApplication.getInstance().getServerHost());
            downloadTasks.add(downloadTask);
            TaskManager.getPoolProxy().execute(downloadTask);
        }
        // Nothing to fetch: posting DOWNLOAD_OK straight away lets the handler see 0 of 0 done and
        // show the start state.
        if (missingFiles.isEmpty()) {
            handler.sendEmptyMessage(ValueMaps.DOWNLOAD_OK);
        }
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Delegates to abortDownload, so it cancels downloads, posts the abort event and finishes.
     */
    public void resetActivityOrientation() {
        abortDownload();
    }

    /**
     * Called when every file has reported and at least one failed. It verifies every listed
     * resource again rather than trusting the failure count.
     */
    public void isTranslucent() {
        boolean ifExist = false;
        List<String> resources;
        try {
            resources = CourseHelper.readDatas(courseCheck.getCourseID());
        } catch (JSONException e) {
            // An unreadable resource list deletes the whole course directory and closes the screen
            // instead of retrying.
            EventTracker.reportDebug(e.toString());
            CrashReporter.reportException(e);
            FileU.deleteFile(new File(FilePaths.getCourseDirFor(courseCheck.getCourseID())));
            finish();
            return;
        }
        // Stops at the first file whose MD5 does not match; one bad file is enough to restart the
        // download.
        if (ListU.notEmpty(resources)) {
            for (String resource : resources) {
                String saveDir = StoragePaths.getInstance().getResourcePath() +
                        FileUtil.getSavePath(resource);
                if (!MD5.checkFileMd5(saveDir, resource, null)) {
                    ifExist = true;
                    break;
                }
            }
        }
        // A retry rebuilds missingFiles from disk, so only the files that are still bad are
        // fetched again.
        if (ifExist) {
            resetDownloadState();
            startDownloads();
        } else {
            // All files are good: request RECORD_AUDIO, and only a grant opens the lesson. A
            // denial just logs and shows a tip.
            AndPermission.with(activity).permission("android.permission.RECORD_AUDIO").onDenied(permissions -> {
                String hintText = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ", "[", "]", -1, "...", null);
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    EventTracker.reportDebug("永久禁止了" + hintText + "权限");
                } else {
                    EventTracker.reportDebug("拒绝了" + hintText + "权限");
                }
                if (permissions.contains("android.permission.RECORD_AUDIO")) {
                    onTip("未授予录音权限,将会影响语音朗读");
                }
            }).onGranted(permissions -> {
                // Unlike the start button, this path passes only "INFO" and no "CHECK" flag.
                Bundle bundle = new Bundle();
                bundle.putString("INFO", courseInfoJson);
                startActivity(CourseLearnSelfActivity.class, bundle, true);
            }).start();
        }
    }

    /**
     * 及时断网
     */
    @Subscribe
    public void netChanged(IndexFlag event) {
        // Losing the network cancels every queued URL and shows the server-error dialog, whose
        // button posts the abort event and finishes.
        if (!event.isEnabled()) {
            for (String s : downloadUrls) {
                DownloadManager.getInstance(CommApplication.getAppContext()).cancel(s);
                Logger.logInfo(s.split("\\?")[0] + "第 " + downloadUrls.indexOf(s) + " 个取消");
            }
            downloadUrls.clear();
            pendingUrls.clear();
            startEyeProtectTimer();
        } else {
            // Index 0 is treated as a non-WIFI connection and only shows a tip; downloads
            // continue.
            int netType = event.getIndex();
            if (netType == 0) {
                onTip("正在使用非WIFI网络下载");
            }
        }
    }

    /**
     * Skipped once the activity is no longer alive; dismisses the loading dialog held by the base
     * class, if any.
     */
    private void dismissProgress() {
        if (!isActivityAlive()) return;
        com.alvodex.stu.views.dialog.LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Left empty; this screen takes nothing from the AppComponent.
     */
    @Override
    public void handleResult(AppComponent appComponent) {

    }

    /**
     * Back does more than close the screen: it cancels downloads, posts CourseDownloadAbortEvent and finishes.
     */
    @Override
    public void onBackPressed() {
        resetActivityOrientation();
    }

    @Override
    public int setView() {
        return R.layout.aty_app_target_download;
    }

    /**
     * Each click stream keeps only the first tap within 800 ms, so a quick double tap opens one
     * screen. Errors in a handler go to CrashReporter.
     */
    @Override
    public void setListener() {
        // The start button opens the lesson with "CHECK" false, and only after RECORD_AUDIO is
        // granted.
        RxView.clicks(tvStart).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> {
            AndPermission.with(activity).permission("android.permission.RECORD_AUDIO").onDenied(permissions -> {
                String hintText = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ", "[", "]", -1, "...", null);
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    EventTracker.reportDebug("永久禁止了" + hintText + "权限");
                } else {
                    EventTracker.reportDebug("拒绝了" + hintText + "权限");
                }
                if (permissions.contains("android.permission.RECORD_AUDIO")) {
                    onTip("未授予录音权限,将会影响语音朗读");
                }
            }).onGranted(permissions -> {
                Bundle bundle = new Bundle();
                bundle.putString("INFO", courseInfoJson);
                bundle.putBoolean("CHECK", false);
                startActivity(CourseLearnSelfActivity.class, bundle, true);
            }).start();
        }, CrashReporter::reportException);
        // The exercise button opens the same screen with "CHECK" true and does not request any
        // permission.
        RxView.clicks(tvStartExercise).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("INFO", courseInfoJson);
            bundle.putBoolean("CHECK", true);
            startActivity(CourseLearnSelfActivity.class, bundle, true);
        }, CrashReporter::reportException);
        // The back icon behaves like the back key: it aborts and finishes.
        RxView.clicks(ivBack).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> resetActivityOrientation(), CrashReporter::reportException);
    }


    @Override
    public void showHint(String hint) {
        onTip(hint);
    }

    /**
     * Dismisses progressDialog before aborting, so progressDialog must have been assigned before
     * this listener is clicked.
     */
    class AbortClickListener implements View.OnClickListener {
        public void onClick(View v) {
            progressDialog.dismiss();
            abortDownload();
        }
    }

    /**
     * Cancelling the Timer stops ProgressTimerTask before the activity goes away. Messages still
     * arriving at DownloadHandler are dropped by its alive check.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        cancelCountDown();
        // mHandler is static, so its queued callbacks are cleared here for every instance.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void showErrorDialog(String message) {
        // A single dialog instance is reused across errors. Its button posts CourseDownloadAbortEvent and
        // finishes.
        if (kickOutDialog == null) {
            kickOutDialog = new SingleButtonDialog(activity);
        }
        // The dialog slides in from the top with an offset of 700 and can be closed only by its
        // button.
        AnimationType effect = AnimationType.Slidetop;
        kickOutDialog.setDismissOnTouchOutside(false).setTitleText(getString(R.string.tip)).setMessageText(message)
                .setDismissable(false).setAnimationOffset(700).setAnimationType(effect)
                .setButtonText((CharSequence) getString(R.string.confirm)).setButtonClickListener(new CancelClickListener());
        kickOutDialog.show();
    }

    /**
     * Posts the abort event and finishes but cancels nothing itself. On the network-loss path
     * netChanged has already cancelled the URLs.
     */
    class CancelClickListener implements View.OnClickListener {
        public void onClick(View v) {
            kickOutDialog.dismiss();
            OttoManager.getInstance().post(new CourseDownloadAbortEvent());
            finish();
        }
    }

    /**
     * Runs on the Timer thread; both byte fields are volatile because the handler writes them on
     * the main thread.
     */
    public class ProgressTimerTask extends TimerTask {
        public void run() {
            //计算两次检查之间新下载的字节数
            long newBytes = bytesDownloaded - lastBytes;
            // Example: lastBytes 2048 and bytesDownloaded 5120 give 3072 new bytes, so the UI
            // update is posted; 0 means nothing arrived since the last tick.
            if (newBytes == 0) {//当下载大小没有变化，也就是暂停的情况下不处理
                return;
            }
            // lastBytes advances only when an update is posted, so bytes counted while activity is
            // null show up on the next tick.
            if (DownloadNewActivity.this.activity != null) {
                DownloadNewActivity.this.activity.runOnUiThread(new DownloadCallbackRunnable(this));
                lastBytes = bytesDownloaded;
            }
        }
    }

    /**
     * Rebuilds the work list from disk: every listed resource whose MD5 does not match goes into
     * missingFiles.
     */
    private void resetDownloadState() {
        bytesDownloaded = 0;
        lastBytes = 0;
        // Overwritten below with the real count of missing files.
        totalFiles = 1;
        npbDownload.setProgress(0);
        try {
            // If reading fails, allFiles keeps its previous contents (empty on the first run), so
            // nothing may be queued.
            allFiles = CourseHelper.readDatas(courseId);
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }
        // Cleared first so a retry does not queue the same module twice.
        if (!ListU.isEmpty(missingFiles)) missingFiles.clear();
        for (String s : allFiles) {
            String saveDir = StoragePaths.getInstance().getResourcePath() + FileUtil.getSavePath(s);
            if (!MD5.checkFileMd5(saveDir, s, null)) {
                missingFiles.add(s);
                // A partial or corrupt file is deleted so the new download starts from an empty
                // path.
                if (FileUtil.isExist(saveDir)) {
                    FileU.deleteFile(new File(saveDir));
                }
            }
        }
        // Example: 10 listed resources, 3 failing MD5, gives a progress bar of 0 to 3, which the
        // handler fills one step per successful file.
        totalFiles = missingFiles.size();
        npbDownload.setProgressMax(totalFiles);
        downloadUrls.clear();
        pendingUrls.clear();
        downloadedSize = 0;
        currentFileName = "";
    }

    /**
     * Cancels every URL still in downloadUrls, clears both lists, records "abort_download" with
     * the first queued module, posts CourseDownloadAbortEvent and finishes.
     */
    private void abortDownload() {
        for (String s : downloadUrls) {
            DownloadManager.getInstance(CommApplication.getAppContext()).cancel(s);
            Logger.logInfo(s.split("\\?")[0] + "第 " + downloadUrls.indexOf(s) + " 个取消");
        }
        downloadUrls.clear();
        pendingUrls.clear();
        trackEvent("abort_download");
        OttoManager.getInstance().post(new CourseDownloadAbortEvent());
        this.finish();
    }

    /**
     * 资源是否下载完成
     */
    private void showStartState() {
        // Called on the main thread from DownloadHandler once every file succeeded.
        dismissProgress();
        // The timer is cancelled but not nulled, so cancelCountDown in onDestroy cancels it again
        // harmlessly.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A finished course stays here and shows its grade; an unfinished one asks for
        // RECORD_AUDIO and goes straight into the lesson.
        if (courseInfo.isFinish()) {
            tvStart.setVisibility(View.VISIBLE);
            if (exerciseEnabled) {
                tvStartExercise.setVisibility(View.VISIBLE);
            }
            rlDownload.setVisibility(View.GONE);
            viewBg.setVisibility(View.VISIBLE);
            ivResult.setVisibility(View.VISIBLE);
            tvResult.setVisibility(View.VISIBLE);
            switch (courseInfo.getCompletion_grade()) {
                case "A_PLUS":
                    ivResult.setImageResource(R.drawable.speech_result_a_plus);
                    break;
                case "A":
                    ivResult.setImageResource(R.drawable.speech_result_a);
                    break;
                case "B":
                    ivResult.setImageResource(R.drawable.speech_result_b);
                    break;
                case "C":
                    ivResult.setImageResource(R.drawable.speech_result_c);
                    break;
                case "D":
                    ivResult.setImageResource(R.drawable.speech_result_c);
                    break;
                default:
                    break;
            }
        } else {
            AndPermission.with(activity).permission("android.permission.RECORD_AUDIO").onDenied(permissions -> {
                String hintText = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ", "[", "]", -1, "...", null);
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    EventTracker.reportDebug("永久禁止了" + hintText + "权限");
                } else {
                    EventTracker.reportDebug("拒绝了" + hintText + "权限");
                }
                if (permissions.contains("android.permission.RECORD_AUDIO")) {
                    onTip("未授予录音权限,将会影响语音朗读");
                }
            }).onGranted(permissions -> {
                Bundle bundle = new Bundle();
                bundle.putString("INFO", courseInfoJson);
                bundle.putBoolean("CHECK", false);
                startActivity(CourseLearnSelfActivity.class, bundle, true);
            }).start();
        }
    }

    /**
     * Shows the server-error dialog; netChanged calls it after cancelling downloads on network
     * loss.
     */
    public void startEyeProtectTimer() {
        showErrorDialog(getString(R.string.server_error));
    }

    /**
     * Static, so one instance is shared by every DownloadNewActivity.
     */
    public static Handler mHandler = new Handler();

    public String courseInfoJson;
    public String coverUrl;
    public long downloadedSize;
    /**
     * Written only on the main thread in DownloadHandler and read by the Timer thread, hence
     * volatile.
     */
    public volatile long bytesDownloaded = 0;
    public volatile long lastBytes = 0;
    public int totalFiles = 0;
    /**
     * Copy-on-write lists, so the cancel loops iterate a snapshot and clear() afterwards is safe
     * while other threads read them.
     */
    public List<String> downloadUrls = new CopyOnWriteArrayList<>();
    public List<String> pendingUrls = new CopyOnWriteArrayList<>();
    /**
     * Filled by resetDownloadState with the modules whose MD5 check failed; startDownloads queues
     * exactly these.
     */
    public List<String> missingFiles = new ArrayList<>();
    /**
     * Created in startDownloads; DOWNLOAD_OK handling reads them, so it relies on startDownloads
     * having run.
     */
    public AtomicInteger successCount;
    public AtomicInteger failCount;
    /**
     * Every resource the course lists, read by resetDownloadState; only the failing ones are
     * copied to missingFiles.
     */
    public List<String> allFiles = new ArrayList<>();
    public List<DownloadModel> readingModels = new ArrayList<>();
    public String currentFileName = "";
}
