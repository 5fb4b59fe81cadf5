/*
 * Downloads the resource files of one or more courses into local storage while the user watches a
 * rotating picture, word and audio clip over looping background music, then leaves with a result.
 * getArgs reads the course JSON from the intent, initView checks free storage and the network
 * type, and startGame builds the picture list and starts the downloads in either map mode
 * (courseIdExtra set) or list mode. Each download is a DLTask submitted to TaskManager's pool with
 * a listener built around this activity. DownloadHandler, reachable through getUiHandler, counts
 * finished tasks against totalCount and ends the screen. pendingUrls is the shared record of
 * started requests that every cancel path walks.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.download.model.DLTask;
import cn.selvonia.commons.http.TaskManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.DownloadModel;
import com.alvodex.stu.model.DownloadPlayer;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.ValueMaps;
import com.alvodex.stu.views.imageview.ParallaxImageView;
import com.alvodex.stu.views.progressbar.NumberProgressBar;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import app.ui.callback.DownloadMapTypeToken;
import app.ui.callback.DownloadListMapTypeToken;
import app.ui.callback.DownloadMd5Callback;
import app.ui.callback.DownloadProgressListener;
import app.ui.callback.DownloadTaskListener;
import app.ui.callback.DownloadImageParallaxRunnable;
import app.ui.callback.DownloadStateListener;
import app.ui.callback.DownloadCountDownTimer;
import app.ui.callback.DownloadSpeedUpdater;
import app.ui.contract.HintView2;
import app.presenter.CourseInfoCallback;
import app.util.CourseHelper;
import app.util.StoragePaths;
import app.util.Logger;
import app.util.RandomUtil;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.NetworkUtil;
import app.util.EventTracker;
import app.util.FileUtil2;
import app.util.AnalyticsTracker;
import app.util.PriceFormatter;
import app.util.BitmapUtils2;
import app.util.StaticResources;
import app.dialog.SingleButtonDialog;
import app.dialog.CustomDialog;
import app.animation.AnimationType;
import app.animation.Animator2;
import app.di.component.DaggerDownloadComponent;
import app.di.component.AppComponent;
import app.config.CourseUpdateManager;
import app.event.IndexFlag;
import app.event.CourseDownloadAbortEvent;
import app.event.TextHolder2;
import app.event.TaskRecord;
import app.learning.core.di.DownloadModule;
import app.log.CrashReporter;
import app.download.DownloadManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadActivity extends BaseActivity implements HintView2 {

    /**
     * Returns the static Handler that also carries updateRunnable; being static, it is one
     * instance shared by all instances of this activity.
     */
    public static Handler resetActivityOrientation() {
        return mHandler;
    }

    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.ibtn_header_right)
    public ImageButton ibtnHeaderRight;
    @BindView(R.id.iv_download_image)
    public ParallaxImageView ivDownloadImage;
    @BindView(R.id.ibtn_title_btn_left)
    public ImageButton ivTitleBtnLeft;
    @BindView(R.id.npb_download)
    public NumberProgressBar npbDownload;
    @BindView(R.id.tv_download_schma)
    public TextView tvDownloadSchma;
    @BindView(R.id.tv_download_speed)
    public TextView tvDownloadSpeed;
    @BindView(R.id.tv_download_text)
    public TextView tvDownloadText;
    @BindView(R.id.tv_download_tip)
    public TextView tvDownloadTip;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    public int mode;
    public CourseCheck courseCheck;
    public CourseInfo courseInfo;
    public String courseIdExtra;
    public String courseId;
    public Animator2 loadingDialog3;
    public MediaPlayer mediaPlayer2;
    public CustomDialog cancelDialog = null;
    /**
     * Handles DOWNLOAD_OK, DOWNLOAD_OK-related progress and error messages; it holds the activity
     * only through a WeakReference, so a queued message cannot keep a destroyed activity
     * reachable.
     */
    public final DownloadHandler uiHandler = new DownloadHandler(this);
    /**
     * Incremented by DownloadHandler on its looper thread and read each second by SpeedTimerTask
     * on the Timer thread, which is why both counters are volatile.
     */
    public volatile long bytesDownloaded = 0;//下载的总字节数
    public volatile long lastBytesDownloaded = 0;//上一秒下载的总字节数
    /**
     * Number of resources actually queued after the MD5 check; DownloadHandler treats the batch as
     * finished once success plus fail counts reach it.
     */
    public int totalCount = 0;
    /**
     * Position in playerList of the picture shown next; showNextPlayer wraps it to 0 at the list
     * size, onResume resets it, and nextIndex advances it.
     */
    public int currentIndex = 0;
    public List<DownloadPlayer> playerList = new ArrayList<>();
    public boolean paused = false;
    public boolean cancelled = false;
    /**
     * imageNames, audioNames and wordNames are parallel: index i of all three forms one bundled
     * player, and loadDefaultPlayers reads indices 0 to 9 of each.
     */
    public String[] imageNames = {"a_cameraman.jpg", "a_camping_trip.jpg", "a_cute_doggy.jpg", "a_happy_child.jpg", "a_moving_story.jpg",
            "a_wizard.jpg", "by_bus.jpg", "delicious_cakes.jpg", "outside.jpg", "san_francisco.jpg"};
    public String[] audioNames = {"a_cameraman.mp3", "a_camping_trip.mp3", "a_cute_doggy.mp3", "a_happy_child.mp3", "a_moving_story.mp3",
            "a_wizard.mp3", "by_bus.mp3", "delicious_cakes.mp3", "outside.mp3", "san_francisco.mp3"};
    public String[] wordNames = {"a cameraman", "a camping trip", "a cute doggy", "a happy child", "a moving story",
            "a wizard", "by bus", "delicious cakes", "outside", "San Francisco"};
    /**
     * Replaced in initView by a string-array resource before any music plays; randomMusicName
     * indexes it with RandomUtil.randomBelow(4).
     */
    public String[] backgroundMusicNames = new String[4];

    public String currentResourcePath = null;
    /**
     * Full request URLs, access token included, of the tasks started in this batch; a
     * copy-on-write list, so the cancel loops iterate a snapshot unaffected by concurrent adds.
     */
    public List<String> pendingUrls = new CopyOnWriteArrayList<>();
    public List<String> activeUrls = new CopyOnWriteArrayList<>();
    /**
     * Resource ids still to fetch in list mode; map mode uses downloadModels instead, which also
     * carry each resource's own course id.
     */
    public List<String> toDownloadNames = new ArrayList<>();
    public List<String> resourceNames = new ArrayList<>();
    public List<DownloadModel> downloadModels = new ArrayList<>();
    public long downloadedBytes;
    /**
     * successCount and failCount are replaced with fresh zeroed counters just before each batch of
     * tasks is started, so their sum restarts from 0 for every batch.
     */
    public AtomicInteger successCount;
    public AtomicInteger failCount;
    public List<DLTask> downloadTasks;
    public String lastError = "";
    @Inject
    public CourseInfoCallback presenter;
    public Timer timer = new Timer();
    public DownloadActivity.SpeedTimerTask speedTimerTask;
    public String firstFileName;
    public TaskRecord guidePlayer;
    public boolean shouldRunTimer = true;
    public CourseUpdateManager courseDataManager;
    public SingleButtonDialog insufficientSpaceDialog;
    public static Handler mHandler = new Handler();
    public Runnable updateRunnable = new DownloadImageParallaxRunnable(this);
    /**
     * 课程ID与资源的映射
     */
    public Map<String, List<String>> courseResourceMap;
    /**
     * Started when the after-download tip plays; cancelCountDown sets it to null, so every later
     * use checks for null first.
     */
    public CountDownTimer countDownTimer = new DownloadCountDownTimer(this, ValueMaps.TIME_TO_FINISH_DOWNLOAD,
            ValueMaps.REMOTE.TIME_INTERVAL);

    /**
     * These static helpers take the activity as an argument and forward to its private members,
     * giving the callback classes outside this file access to them.
     */
    public static void cancelCountDown(DownloadActivity downloadActivity) {
        downloadActivity.cancelCountDown();
    }

    /**
     * Post-increment: with currentIndex 3 this returns 3 and leaves the field at 4.
     */
    public static int nextIndex(DownloadActivity downloadActivity) {
        return downloadActivity.currentIndex++;
    }

    public static AtomicInteger getSuccessCount(DownloadActivity downloadActivity) {
        return downloadActivity.successCount;
    }

    public static AtomicInteger getFailCount(DownloadActivity downloadActivity) {
        return downloadActivity.failCount;
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setCancelled(DownloadActivity downloadActivity, boolean cancelled) {
        downloadActivity.cancelled = cancelled;
        return cancelled;
    }

    public static void showNextPlayer(DownloadActivity downloadActivity, boolean b) {
        downloadActivity.showNextPlayer(b);
    }

    public static void startUpdating(DownloadActivity downloadActivity) {
        downloadActivity.startUpdating();
    }

    public static void completeAndExit(DownloadActivity downloadActivity) {
        downloadActivity.completeAndExit();
    }

    public static DownloadHandler getUiHandler(DownloadActivity downloadActivity) {
        return downloadActivity.uiHandler;
    }

    public static void abortDownload(DownloadActivity downloadActivity) {
        downloadActivity.abortDownload();
    }

    // Keeps the access token out of the log.
    private static String hideToken(String url) {
        int index = url.indexOf("?access_token=");
        // Everything from the first "?access_token=" on is dropped, so the token never reaches the
        // log; a URL without that marker comes back unchanged.
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * Nulling the field after cancelling lets a second call, and the null checks elsewhere, treat
     * the countdown as gone.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startDownloads() {
        downloadTasks = new ArrayList<>();
        successCount = new AtomicInteger(0);
        failCount = new AtomicInteger(0);
        for (String resourceId : toDownloadNames) {
            // startGame resets firstFileName to empty, so only the first queued id is kept;
            // trackEvent reports it as file_to_download.
            if (StringUtils.isEmpty(firstFileName)) {
                firstFileName = resourceId;
            }
            String fileUrl = FileUtil.getSavePath(resourceId);
            // For course 12 and resource a.mp3 the part after the server host is
            // student/publication/12/data/a.mp3, followed by the access_token query.
            String url = StudentApplication.getServerConfig().getServerHost()
                    + "student/publication/"
                    + courseId + "/data/"
                    + resourceId
                    + "?access_token=" + StudentApplication.getAccessToken();
            pendingUrls.add(url);
            // The same root plus FileUtil.getSavePath path that the MD5 check inspected, so a
            // finished download lands where the next check looks.
            String savePath = StoragePaths.getInstance().getResourcePath() + fileUrl;
            DLTask dLTask = new DLTask();
            dLTask.setListener(new DownloadTaskListener(this));
            dLTask.setSaveDir(savePath);
            dLTask.setUrl(url);
            dLTask.setBaseUrl(StudentApplication.getServerConfig().getServerHost());
            downloadTasks.add(dLTask);
            TaskManager.getPoolProxy().execute(dLTask);
        }
    }

    private String randomMusicName() {
        return backgroundMusicNames[RandomUtil.randomBelow(4)];
    }

    /**
     * Reuses or creates the player, plays a randomly chosen asset in a loop, and reports any
     * exception, such as a missing asset, without interrupting the download.
     */
    private void playBackgroundMusic() {
        try {
            if (mediaPlayer2 == null) {
                mediaPlayer2 = new MediaPlayer();
            }
            AssetFileDescriptor fileDescriptor = getApplicationContext().getAssets().openFd(randomMusicName());
            mediaPlayer2.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // MediaPlayer keeps its own reference to the descriptor, so it can be closed as soon
            // as setDataSource returns.
            fileDescriptor.close();
            // prepare() is synchronous, so start() below only runs on a player that is ready.
            mediaPlayer2.prepare();
            mediaPlayer2.setLooping(true);
            mediaPlayer2.start();
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Starts the countdown and plays the closing guide audio; when that audio reports back, the
     * countdown is cancelled before finish() so it cannot also fire.
     */
    private void playAfterDownloadTip() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        guidePlayer = new TaskRecord();
        guidePlayer.setSourceType(1);
        guidePlayer.setAudio("downloading_after.mp3");
        guidePlayer.setCallback(index -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        });
        postEvent(guidePlayer);
        // The cancel dialog is closed so it does not stay over the screen while the closing tip
        // plays.
        dismissCancelDialog();
    }

    /**
     * Cancels every started request through DownloadManager, clears both URL lists, logs an
     * abort_download analytics event, and announces the abort on the Otto bus. No result is set
     * here, so the caller receives RESULT_CANCELED unless one was set earlier.
     */
    private void abortDownload() {
        for (String url : pendingUrls) {
            DownloadManager.getInstance(CommApplication.getAppContext()).cancel(url);
            // indexOf returns the first equal entry, so a URL listed twice would be logged with
            // the same position.
            Logger.logInfo(hideToken(url) + "第 " + pendingUrls.indexOf(url) + " 个取消");
        }
        pendingUrls.clear();
        activeUrls.clear();
        trackEvent("abort_download");
        OttoManager.getInstance().post(new CourseDownloadAbortEvent());
        finish();
    }

    /**
     * Copies lastModified from courseInfo into courseCheck and persists it through
     * courseDataManager, then sets RESULT_OK before stopping music, the handler and the countdown,
     * because the result must be set before finish() delivers it.
     */
    private void completeAndExit() {
        if (courseCheck != null) {
            courseCheck.setLastModified(courseInfo.getLastModified());
        }
        if (courseDataManager != null && courseCheck != null) {
            courseDataManager.saveCheck(courseCheck);
        }
        setResult(RESULT_OK);
        stopMusic();
        stopUpdating();
        dismissCancelDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    /**
     * Shows the current picture with its audio and posts updateRunnable on the shared static
     * handler.
     */
    private void startUpdating() {
        showNextPlayer(true);
        if (mHandler != null) {
            mHandler.post(updateRunnable);
        }
    }

    /**
     * Builds library players from one randomly chosen course's saved JSON array, keeping only
     * objects whose "type" is "500" and mapping sentenceVoice, image and english into a type-1
     * player. It returns quietly if there is no id, no file or no content; a bad entry throws,
     * stops the loop and keeps the players added so far. courseDataManager must already be set.
     */
    private void loadPlayersFromFile() {
        currentResourcePath = courseDataManager.findRandomId();
        if (StringUtils.isNotEmpty(currentResourcePath)) {
            if (!FileUtil.isExist(FilePaths.getCoursesPath(currentResourcePath)))
                return;
            String content = FileUtil.readDataFromFile(FilePaths.getCoursesPath(currentResourcePath));
            if (StringUtils.isEmpty(content))
                return;
            try {
                JSONArray array = new JSONArray(content);
                for (int i = 0, j = array.length(); i < j; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject.has("type") && StringUtils.equals(jsonObject.getString("type"), "500")) {
                        DownloadPlayer player = new DownloadPlayer();
                        player.setAudio(jsonObject.getString("sentenceVoice"));
                        player.setImage(jsonObject.getString("image"));
                        player.setWord(jsonObject.getString("english"));
                        player.setType(1);
                        playerList.add(player);
                    }
                }
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }


    }

    /**
     * Fallback set of ten type-0 players from the bundled arrays; the list is cleared first so
     * they never mix with library players.
     */
    private void loadDefaultPlayers() {
        playerList.clear();
        for (int i = 0; i < 10; i++) {
            DownloadPlayer player = new DownloadPlayer();
            player.setWord(wordNames[i]);
            player.setImage(imageNames[i]);
            player.setAudio(audioNames[i]);
            player.setType(0);
            playerList.add(player);
        }

    }

    private void prepareDownloadList() {

        bytesDownloaded = 0;
        totalCount = 1;
        // Pictures are loaded from a saved course first and only then from the bundled defaults,
        // then shuffled so each visit shows them in a new order.
        if (ListU.isEmpty(playerList)) {
            loadPlayersFromFile();
        }
        if (ListU.isEmpty(playerList)) {
            loadDefaultPlayers();
        }
        Collections.shuffle(playerList);
        npbDownload.setProgress(0);
        try {
            // If reading fails, the exception is reported and resourceNames keeps its earlier
            // value, initially an empty list, which gives totalCount 0.
            resourceNames = CourseHelper.readDatas(courseId);
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }
        if (!ListU.isEmpty(toDownloadNames)) {
            toDownloadNames.clear();
        }
        for (String resourceId : resourceNames) {
            String savePath = StoragePaths.getInstance().getResourcePath() + FileUtil.getSavePath(resourceId);
            if (!MD5.checkFileMd5(savePath, resourceId, null)) {
                toDownloadNames.add(resourceId);
                if (FileUtil.isExist(savePath)) {
                    FileU.deleteFile(new File(savePath));
                }
            }
        }
        totalCount = toDownloadNames.size();
        npbDownload.setMax(totalCount);
        tvDownloadSchma.setText(String.format(getString(R.string.download_title), 1, totalCount));
        pendingUrls.clear();
        activeUrls.clear();
        downloadedBytes = 0;
        lastError = "";
    }

    /**
     * Map mode: walks every course id in courseResourceMap, queues each resource that fails the
     * MD5 check as a DownloadModel, and also starts the tasks itself, so no separate
     * startDownloads call follows. Each URL uses the model's own course id rather than courseId,
     * and tasks report through DownloadProgressListener.
     */
    private void prepareDownloadMap() {
        bytesDownloaded = 0;
        totalCount = 1;
        if (ListU.isEmpty(playerList)) {
            loadPlayersFromFile();
        }
        if (ListU.isEmpty(playerList)) {
            loadDefaultPlayers();
        }
        Collections.shuffle(playerList);
        npbDownload.setProgress(0);
        if (!ListU.isEmpty(downloadModels)) {
            downloadModels.clear();
        }
        for (Map.Entry<String, List<String>> item : courseResourceMap.entrySet()) {
            for (String resourceId : item.getValue()) {
                String savePath = StoragePaths.getInstance().getResourcePath() + FileUtil.getSavePath(resourceId);
                Logger.logInfo(">>path = " + savePath);
                // Unlike list mode, the check is given a DownloadMd5Callback bound to this
                // activity.
                if (!MD5.checkFileMd5(savePath, resourceId, new DownloadMd5Callback(this))) {
                    DownloadModel model = new DownloadModel();
                    model.setCourseId(item.getKey());
                    model.setResourceId(resourceId);
                    downloadModels.add(model);
                    if (FileUtil.isExist(savePath)) {
                        FileU.deleteFile(new File(savePath));
                    }
                }
            }
        }
        totalCount = downloadModels.size();
        npbDownload.setMax(totalCount);
        tvDownloadSchma.setText(String.format(getString(R.string.download_title), 1, totalCount));
        pendingUrls.clear();
        activeUrls.clear();
        downloadedBytes = 0;
        lastError = "";

        downloadTasks = new ArrayList<>();
        successCount = new AtomicInteger(0);
        failCount = new AtomicInteger(0);
        for (DownloadModel model : downloadModels) {
            String fileUrl = FileUtil.getSavePath(model.getResourceId());
            String url = StudentApplication.getServerConfig().getServerHost()
                    + "student/publication/"
                    + model.getCourseId() + "/data/"
                    + model.getResourceId()
                    + "?access_token=" + StudentApplication.getAccessToken();
            pendingUrls.add(url);
            String savePath = StoragePaths.getInstance().getResourcePath() + fileUrl;
            DLTask dLTask = new DLTask();
            dLTask.setListener(new DownloadProgressListener(this));
            dLTask.setSaveDir(savePath);
            dLTask.setUrl(url);
            dLTask.setBaseUrl(StudentApplication.getServerConfig().getServerHost());
            downloadTasks.add(dLTask);
            TaskManager.getPoolProxy().execute(dLTask);
        }
    }

    /**
     * removeCallbacksAndMessages(null) clears everything queued on the static handler, not only
     * this activity's runnables.
     */
    private void stopUpdating() {
        if (mHandler != null) {
            mHandler.post(updateRunnable);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void stopMusic() {
        // A playing player is stopped first; any player is then released and the field cleared.
        if (mediaPlayer2 != null) {
            if (mediaPlayer2.isPlaying()) {
                mediaPlayer2.stop();
            }
            mediaPlayer2.release();
            mediaPlayer2 = null;
        }
    }

    /**
     * Shows the first picture without its audio, hides the word, sets the start text and plays
     * downloading_before.mp3, with DownloadStateListener receiving the audio's callback.
     */
    private void showStartTip() {
        showNextPlayer(false);
        tvDownloadText.setVisibility(View.GONE);
        tvDownloadTip.setText(getResources().getString(R.string.start_download));
        guidePlayer = new TaskRecord();
        guidePlayer.setSourceType(1);
        guidePlayer.setAudio("downloading_before.mp3");
        guidePlayer.setCallback(new DownloadStateListener(this));
        postEvent(guidePlayer);
    }

    /**
     * 显示下一个插图和音频
     * 1、如果当前的资源播放器类型为资源库，则加载本地图片，播放本地音频；
     * 2、否则加载assets里面的图片与音频文件
     */
    private void showNextPlayer(boolean isPlayTips) {
        // Nothing is shown while paused, so no picture or audio is pushed between onPause and
        // onResume.
        if (paused) {
            return;
        }
        // With ten players, index 10 wraps back to 0; this method reads currentIndex but does not
        // advance it.
        if (currentIndex == playerList.size()) {
            currentIndex = 0;
        }
        DownloadPlayer player = playerList.get(currentIndex);
        TaskRecord taskRecord = new TaskRecord();
        // Type 1 pictures come from saved course files decoded at half size and their audio is
        // sent with source type 0; type 0 pictures are bundled assets loaded by Picasso and sent
        // with source type 1, as the asset guide clips also are.
        if (player.getType() == 1) {
            ivDownloadImage.setImageBitmap(BitmapUtils2.decodeFileHalfSize(StaticResources.getSaveFilePath(player.getImage())));
            tvDownloadText.setText(player.getWord());
            taskRecord.setSourceType(0);
            taskRecord.setAudio(player.getAudio());

        } else {
            Picasso.with(context).load("file:///android_asset/" + player.getImage()).into(ivDownloadImage);
            tvDownloadText.setText(player.getWord());
            taskRecord.setSourceType(1);
            taskRecord.setAudio(player.getAudio());
        }
        if (isPlayTips) {
            postEvent(taskRecord);
        }
    }

    /**
     * Sends nothing unless tracking is enabled and courseInfo was parsed; the book fields are
     * added only when a book id is present.
     */
    private void trackEvent(String type) {
        if (StudentApplication.isTrackingEnabled() && courseInfo != null) {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("course_id", courseId);
            attributes.put("course_name", courseInfo.getName());
            attributes.put("course_type", courseInfo.getType());
            attributes.put("difficulty", PriceFormatter.formatDifficulty(courseInfo.getDiff()));
            attributes.put("entry_method", courseInfo.getFrom());
            if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
                attributes.put("book_id", courseInfo.getBookID());
                attributes.put("book_name", courseInfo.getBookName());
            }
            attributes.put("file_to_download", firstFileName);
            AnalyticsTracker.getInstance().trackEventWithProperties("track", type, attributes);
        }
    }

    /**
     * Reports the skip to the presenter, posts a TextHolder2 with null, then cancels the downloads
     * and finishes.
     */
    @Override
    public void showRetry() {
        presenter.showCourseInfo(courseInfo, "skip_course", "learning");
        OttoManager.getInstance().post(new TextHolder2(null));
        abortDownload();
    }

    /**
     * Builds the cancel-confirmation dialog once and reuses it; the left button has no listener,
     * the right one aborts the download. It is shown only while the activity is not finishing.
     */
    public void isTranslucent() {
        if (cancelDialog == null) {
            cancelDialog = new CustomDialog(activity);
            cancelDialog.setContentClickable(false)
                    .setMessage(getString(R.string.tip_cancel_download))
                    .setTouchOutsideCancelable(false)
                    .setAnimOffset(700)
                    .setAnimType(AnimationType.Slidetop)
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .setLeftClickListener(null)
                    .setRightClickListener(new CancelConfirmListener());
        }
        if (cancelDialog != null && !activity.isFinishing()) {
            cancelDialog.show();
        }
    }

    /**
     * Marks the run cancelled and closes the dialog before abortDownload finishes the activity.
     */
    class CancelConfirmListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DownloadActivity.this.cancelled = true;
            cancelDialog.dismiss();
            abortDownload(DownloadActivity.this);
        }
    }

    /**
     * Skipped once the activity is no longer alive, so the dialog is not dismissed against a gone
     * window.
     */
    private void dismissCancelDialog() {
        if (!isActivityAlive()) {
            return;
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    /**
     * Closes the error dialog, announces the abort on the Otto bus and finishes without setting a
     * result.
     */
    class ServerErrorListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            kickOutDialog.dismiss();
            OttoManager.getInstance().post(new CourseDownloadAbortEvent());
            finish();
        }
    }

    /**
     * Shows the server-error dialog; netChanged calls it after cancelling the requests when the
     * network drops.
     */
    public void startEyeProtectTimer() {
        showErrorDialog(getString(R.string.server_error));

    }

    /**
     * Runs every second on the Timer thread: the bytes gained since the last run go to
     * DownloadSpeedUpdater on the UI thread. Example: 150000 now and 100000 last time posts 50000
     * and moves the baseline to 150000. With no new bytes nothing is posted, so the speed label
     * keeps its last value.
     */
    public class SpeedTimerTask extends TimerTask {
        public final DownloadActivity activity = DownloadActivity.this;

        @Override
        public void run() {
            long startTmp = bytesDownloaded - lastBytesDownloaded;
            if (startTmp != 0 && activity != null) {
                Runnable runnable = new DownloadSpeedUpdater(this, startTmp);
                activity.runOnUiThread(runnable);
                lastBytesDownloaded = bytesDownloaded;
            }
        }
    }

    public static class DownloadHandler extends Handler {
        public final WeakReference<DownloadActivity> activityRef;

        public DownloadHandler(DownloadActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DownloadActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (!activity.isActivityAlive()) {
                return;
            }

            // Messages arriving after the activity is collected or no longer alive are dropped by
            // the checks above.
            switch (msg.what) {
                // A download task has ended, successfully or not.
                case ValueMaps.DOWNLOAD_OK:
                    if (activity.activity == null || activity.activity.isFinishing()) {
                        return;
                    }
                    // Example with totalCount 5: 4 successes and 1 failure reach 5, so the screen
                    // closes with RESULT_CANCELED; 5 successes go to completeAndExit. Below the
                    // total, the bar shows successes only and the label names the next file, e.g.
                    // 2 done shows "3 of 5".
                    if (DownloadActivity.getFailCount(activity).get()+DownloadActivity.getSuccessCount(activity).get() >= activity.totalCount) {
                        if(DownloadActivity.getFailCount(activity).get()>0){
                            activity.setResult(Activity.RESULT_CANCELED);
                            activity.finish();
                        }else{
                            completeAndExit(activity);
                        }
                        return;
                    }
                    Log.i("DownloadActivity","成功："+ DownloadActivity.getSuccessCount(activity).get()+";失败："+DownloadActivity.getFailCount(activity).get());

                    activity.npbDownload.setProgress(DownloadActivity.getSuccessCount(activity).get());
                    activity.tvDownloadSchma.setText(String.format(activity.getString(R.string.download_title), DownloadActivity.getSuccessCount(activity).get() + 1, activity.totalCount));
                    break;
                // Bytes received since the last report.
                case ValueMaps.DOWNLOAD_DETAIL:
                    // msg.obj carries a byte count as text; a value that is not a number throws
                    // NumberFormatException here.
                    activity.bytesDownloaded += Long.parseLong(msg.obj.toString());
                    break;
                // Download error: cancel every pending task.
                case 1000401:
                    // Same cancellation as abortDownload, but the activity stays open and shows
                    // the token error through showTokenError instead of finishing.
                    for (String url : activity.pendingUrls) {
                        DownloadManager.getInstance(CommApplication.getAppContext()).cancel(url);
                        Logger.logInfo(hideToken(url) + "第 " + activity.pendingUrls.indexOf(url) + " 个取消");
                    }
                    activity.pendingUrls.clear();
                    activity.activeUrls.clear();
                    activity.showTokenError("download_error");
                    break;
            }
        }
    }

    /**
     * Otto subscriber: losing the network cancels every started request and opens the server-error
     * dialog; a working connection with index 0 shows a toast that the download is using a
     * non-WiFi network.
     */
    @Subscribe
    public void netChanged(IndexFlag liveNetwork) {
        if (!liveNetwork.isEnabled()) {
            for (String url : pendingUrls) {
                DownloadManager.getInstance(CommApplication.getAppContext()).cancel(url);
                Logger.logInfo(hideToken(url) + "第 " + pendingUrls.indexOf(url) + " 个取消");
            }
            pendingUrls.clear();
            activeUrls.clear();
            startEyeProtectTimer();
        } else {
            if (liveNetwork.getIndex() == 0) {
                onTip("正在使用非WIFI网络下载");
            }
        }
    }

    /**
     * super is not called, so Back opens the cancel dialog instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        isTranslucent();
    }

    /**
     * Releases the picture, the music, the speed Timer (cancel then purge, after which it cannot
     * be rescheduled), the countdown and the static handler's queue, and detaches the guide
     * audio's callback so it cannot reach this activity afterwards.
     */
    @Override
    public void onDestroy() {
        if (ivDownloadImage != null) {
            ivDownloadImage.setImageBitmap(null);
            ivDownloadImage.clearAnimation();
            ivDownloadImage = null;
        }
        stopMusic();
        Timer timerTmp = timer;
        if (timerTmp != null) {
            timerTmp.cancel();
            timerTmp.purge();
        }
        cancelCountDown();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (guidePlayer != null) {
            guidePlayer.setCallback(null);
            guidePlayer = null;
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * Sets paused so showNextPlayer stops, stops the music and posts an empty TaskRecord.
     */
    @Override
    public void onPause() {
        paused = true;
        stopMusic();
        postEvent(new TaskRecord());
        super.onPause();
    }

    /**
     * stopMusic in onPause nulled the player, so a new one is created here with a freshly chosen
     * track, and the pictures restart from index 0.
     */
    @Override
    public void onResume() {
        paused = false;
        currentIndex = 0;
        playBackgroundMusic();
        super.onResume();
    }

    @OnClick({R.id.ibtn_title_btn_left})
    public void onViewClick(View view) {
        if (view == ivTitleBtnLeft) {
            isTranslucent();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Reuses the single kickOutDialog, reconfigures it on every call with the given message, and
     * routes its button to ServerErrorListener.
     */
    public void showErrorDialog(String errorMessage) {
        if (kickOutDialog == null) {
            kickOutDialog = new SingleButtonDialog(activity);
        }
        kickOutDialog.setClickToDismiss(false).setTitleText(getString(R.string.tip))
                .setMessageText(errorMessage).setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(AnimationType.Slidetop)
                .setButtonText(getString(R.string.confirm))
                .setButtonClickListener(new ServerErrorListener());
        kickOutDialog.show();
    }

    @Override
    public void showHint(String errorMessage) {
        onTip(errorMessage);
    }

    /**
     * Loads the music names first, then stops with a blocking dialog whose button finishes the
     * screen if storage is short. On a non-WiFi network the user chooses between leaving and
     * continuing; continuing calls startGame(false), while WiFi calls startGame(true) directly.
     */
    @Override
    @TargetApi(23)
    public void initView() {
        backgroundMusicNames = getResources().getStringArray(R.array.download_backgroundmusics_name);
        if (!hasEnoughStorage()) {
            EventTracker.reportDebug("设备存储空间不足，无法下载课程，请先清理一下吧～");
            insufficientSpaceDialog = new SingleButtonDialog(this);
            insufficientSpaceDialog.setClickToDismiss(false)
                    .setTitleText(getString(R.string.tip))
                    .setMessageText(getString(R.string.available_not_enough))
                    .setDismissOnTouchOutside(false)
                    .setButtonText(getString(R.string.confirm))
                    .setButtonClickListener(view -> {
                        if (insufficientSpaceDialog != null && insufficientSpaceDialog.isShowing()) {
                            insufficientSpaceDialog.dismiss();
                        }
                        DownloadActivity.this.finish();
                    }).show();
            return;
        }
        String netStr = NetworkUtil.getNetworkType();
        if (!StringUtils.equals(netStr, "WIFI")) {
            showTwoButtonDialog(getString(R.string.tip), getString(R.string.download_message), getString(R.string.download_cancel), getString(R.string.download_goon), v -> {
                dismissDialog();
                DownloadActivity.this.finish();
            }, v -> {
                dismissDialog();
                startGame(false);
            });
        } else {
            startGame(true);
        }
    }

    /**
     * Order matters: courseDataManager is set before loadPlayersFromFile, which uses it, and a new
     * SpeedTimerTask is created because a TimerTask can be scheduled only once. A non-empty
     * courseIdExtra selects map mode, otherwise list mode; the speed timer and the start tip
     * follow.
     */
    private void startGame(boolean onWifi) {
        firstFileName = "";
        speedTimerTask = new DownloadActivity.SpeedTimerTask();
        courseDataManager = CourseUpdateManager.getInstance();
        tvHeaderTitle.setText(getString(R.string.download_course));
        if (mediaPlayer2 == null) {
            mediaPlayer2 = new MediaPlayer();
        }
        trackEvent("download_course");
        int width = StudentApplication.getScreenWidth();
        // Reset width and height of image view.
        ViewGroup.LayoutParams params = ivDownloadImage.getLayoutParams();
        params.width = width;
        // The picture keeps a 4:3 ratio at full screen width, e.g. 1080 wide gives 810 high.
        params.height = width * 3 / 4;
        ivDownloadImage.setLayoutParams(params);
        DownloadManager.getInstance(CommApplication.getAppContext()).resumeTasks();
        /*
         * 加载本地资源播放器
         */
        loadPlayersFromFile();

        if (StringUtils.isNotEmpty(courseIdExtra)) {
            try {
                // onWifi only decides which type token the courseIdExtra JSON is parsed with.
                Type type = onWifi
                        ? new DownloadListMapTypeToken(DownloadActivity.this).getType()
                        : new DownloadMapTypeToken(DownloadActivity.this).getType();
                this.courseResourceMap = GsonU.convert(courseIdExtra, type);
                Logger.logInfo(courseResourceMap.toString());
            } catch (Exception e) {
                CrashReporter.reportException(e);
                // After a failed conversion the result is set to cancelled and the activity
                // finishes.
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            prepareDownloadMap();
        } else {
            prepareDownloadList();
            startDownloads();
        }
        // First speed sample one second after start, then one every second.
        timer.schedule(speedTimerTask, 1000, 1000);
        showStartTip();

    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the Dagger component with this activity's DownloadModule and injects the
        // presenter field.
        DaggerDownloadComponent.builder().setAppComponent(appComponent).setModule(new DownloadModule(this)).build().inject(this);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // CHECK and INFO carry JSON for CourseCheck and CourseInfo; courseId comes only from
        // CourseCheck, and COURSE_ID_S, when present, holds the course-to-resources map that
        // switches on map mode.
        Bundle extras = getIntent().getExtras();
        String courseCheckStr = extras.getString("CHECK");
        String courseInfoStr = extras.getString("INFO");
        courseCheck = GsonU.convert(courseCheckStr, CourseCheck.class);
        if (courseCheck != null) {
            courseId = courseCheck.getCourseID();
        }
        courseIdExtra = getIntent().getStringExtra("COURSE_ID_S");
        courseInfo = GsonU.convert(courseInfoStr, CourseInfo.class);
    }

    @Override
    public int setView() {
        return R.layout.aty_download;
    }
}
