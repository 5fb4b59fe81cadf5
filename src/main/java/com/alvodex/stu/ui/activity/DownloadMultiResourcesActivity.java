/*
 * Screen that fetches the resource code lists for one or more courses, checks each resource file
 * against its MD5, and downloads the missing or corrupt ones through a thread pool. While it
 * downloads, it loops images, words and audio cues over background music. Each course's list
 * arrives through an HTTP callback, and when the number of answered courses reaches the course
 * count, verification runs and either finishes at once or starts the download flow. Download
 * threads report bytes and completions through DownloadMessageHandler, and a once-a-second timer
 * turns the byte total into a speed. The last completion decides between RESULT_CANCELED and
 * RESULT_DOWNLOADED, and course status rows are marked done unless the caller asked not to write
 * to the database.
 */
package com.alvodex.stu.ui.activity;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.download.model.DLTask;
import cn.selvonia.commons.http.TaskManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.DownloadPlayer;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.imageview.ParallaxImageView;
import com.alvodex.stu.views.progressbar.NumberProgressBar;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import app.di.component.AppComponent;
import app.animation.AnimationType;
import app.config.CourseListManager;
import app.config.CourseUpdateManager;
import app.config.ResourcesStore;
import app.dialog.SingleButtonDialog;
import app.event.IndexFlag;
import app.event.ResourcePreDownloadFinishEvent;
import app.event.TaskRecord;
import app.log.CrashReporter;
import app.model.CourseList;
import app.model.ResourceStatus;
import app.network.RetrofitFactory;
import app.ui.callback.DownloadMultiResourcesTypeToken;
import app.ui.callback.DownloadProgressListener2;
import app.ui.callback.DownloadResourcesCallback;
import app.ui.callback.DownloadResourcesSubscriber;
import app.ui.callback.DownloadSpeedTask;
import app.ui.callback.ParallaxAnimator;
import app.util.EventTracker;
import app.util.FileUtil;
import app.util.FileUtil2;
import app.util.FilePaths;
import app.util.Logger;
import app.util.BitmapUtils2;
import app.util.RandomUtil;
import app.util.StaticResources;
import app.util.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import com.alvodex.stu.utils.config.ValueMaps;

public class DownloadMultiResourcesActivity extends BaseActivity {

    // 下载资源界面
    public static final int RESULT_DOWNLOADED = 10010;

    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_title_btn_left)
    public ImageButton ivTitleBtnLeft;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_download_schma)
    public TextView tvDownloadSchma;
    @BindView(R.id.tv_download_speed)
    public TextView tvDownloadSpeed;
    @BindView(R.id.iv_download_image)
    public ParallaxImageView ivDownloadImage;
    @BindView(R.id.tv_download_text)
    public TextView tvDownloadText;
    @BindView(R.id.npb_download)
    public NumberProgressBar npbDownload;

    /**
     * Parallel arrays read from resources; loadDefaultPlayers reads the first ten entries of each
     * by the same index.
     */
    public String[] sounds;
    public String[] texts;
    public String[] images;

    /**
     * Courses parsed from the multi_courses extra; its size is the number of resource-list replies
     * addResources waits for.
     */
    public List<CourseList> courses;
    /**
     * Resource entries collected across all course replies, later checked one by one in
     * verifyResources.
     */
    public List<ResourceStatus> resources;
    public boolean preDownload;
    /**
     * When set, saveCourseStatus writes nothing.
     */
    public boolean dontNeedInsertDb;
    public DownloadMessageHandler messageHandler;
    /**
     * Number of course replies handled so far; compared with courses.size() in addResources.
     */
    public int successNum;

    public ProgressTimerTask progressTask;
    /**
     * Written by the handler on the main thread and read by the Timer thread, hence volatile;
     * lastBytes is the total at the last speed sample.
     */
    public volatile long totalBytes = 0;
    public volatile long lastBytes = 0;
    /**
     * Number of resources to download; the handler finishes once finished plus failed reaches it.
     */
    public int totalCount = 0;
    /**
     * Index into players for the slideshow; wrapped to zero in showCurrentPlayer.
     */
    public int currentIndex = 0;
    public List<DownloadPlayer> players = new ArrayList<>();
    /**
     * Set in onPause; stops showCurrentPlayer from changing the view and tells onResume to restart
     * the music.
     */
    public boolean paused = false;
    public String courseKey = null;

    public CourseUpdateManager courseLocator;
    /**
     * Resources whose file failed the MD5 check; only this list is downloaded.
     */
    public List<ResourceStatus> pendingResources = new ArrayList<>();

    public MediaPlayer mediaPlayer3;
    /**
     * Completion counters recreated for each download run in startDownloads and read by the
     * handler.
     */
    public AtomicInteger finishedCount;
    public AtomicInteger failedCount;
    public Timer timer = new Timer();

    /**
     * Replaced in initView by the array from resources.
     */
    public String[] backgroundMusicNames = new String[4];

    @Override
    public void initView() {
        EventTracker.reportDebug("在线上课：DownloadMultiResourcesActivity下载界面");
        // Without a network the screen shows the server error tip and closes before any setup.
        if (!StudentApplication.checkNetwork()) {
            onTip(getString(R.string.server_error));
            finish();
            return;
        }
        backgroundMusicNames = getResources().getStringArray(R.array.download_backgroundmusics_name);
        // On low storage the dialog is the only way out; none of the download state is built and
        // the timer is not scheduled.
        if (!hasEnoughStorage()) {
            if (kickOutDialog == null) {
                kickOutDialog = new SingleButtonDialog(this);
            }
            kickOutDialog
                    .setClickToDismiss(false)
                    .setTitleText(getString(R.string.tip))
                    .setMessageText(getString(R.string.available_not_enough))
                    .setDismissOnTouchOutside(false)
                    .setButtonText(getString(R.string.confirm))
                    .setButtonClickListener(view -> {
                        kickOutDialog.dismiss();
                        finish();
                        EventTracker.reportDebug("在线上课：" + getString(R.string.available_not_enough));
                    })
                    .show();
        } else {
            ivTitleBtnLeft.setVisibility(View.GONE);
            progressTask = new ProgressTimerTask();
            courseLocator = CourseUpdateManager.getInstance();
            mediaPlayer3 = new MediaPlayer();
            messageHandler = new DownloadMessageHandler();
            resources = new ArrayList<>();

            int windowWidth = StudentApplication.getScreenWidth();
            ViewGroup.LayoutParams params = ivDownloadImage.getLayoutParams();
            params.width = windowWidth;
            // Keeps the image at 4:3 of the screen width, e.g. 1080 wide gives 810 high.
            params.height = windowWidth * 3 / 4;
            ivDownloadImage.setLayoutParams(params);

            images = getResources().getStringArray(R.array.download_images);
            sounds = getResources().getStringArray(R.array.download_sound);
            texts = getResources().getStringArray(R.array.download_text);
            // Fires one resource-list request per course; the rest of the flow continues from
            // their callbacks.
            loadCourseResources();

            // First sample after one second, then every second, so each sample is bytes per
            // second.
            timer.schedule(progressTask, 1000L, 1000L);
        }
    }

    @Subscribe
    public void netChanged(IndexFlag flag) {
        // When the event reports the flag disabled, the error dialog with the exit button appears.
        if (!flag.isEnabled()) {
            isTranslucent();
        }
    }

    @Override
    public void onDestroy() {
        if (ivDownloadImage == null) {
            return;
        }
        ivDownloadImage.clearAnimation();
        releaseMediaPlayer2();
        postEvent(new TaskRecord());
        // Cancelling stops further speed samples from this screen's timer thread.
        timer.cancel();
        timer.purge();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        paused = true;
        releaseMediaPlayer2();
        postEvent(new TaskRecord());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only after a pause: the slideshow index is reset and a new random track starts, since
        // onPause released and cleared the player.
        if (paused) {
            paused = false;
            currentIndex = 0;
            playBackgroundMusic();
        }
        super.onResume();
    }

    @Override
    public void inject(AppComponent appComponent) {

    }

    @Override
    public void setListener() {
    }

    @Override
    public int setView() {
        return R.layout.aty_download;
    }

    @Override
    public void getArgs(Bundle extras) {
        String courseStrings = extras.getString("multi_courses");
        preDownload = extras.getBoolean("pre_download");
        dontNeedInsertDb = extras.getBoolean("dont_need_insert_db");
        // Courses arrive as a JSON string and are converted with the type from
        // DownloadMultiResourcesTypeToken.
        courses = GsonU.convert(courseStrings, new DownloadMultiResourcesTypeToken(this)
                .getType());
    }

    public void loadCourseResource(String courseId) {
        EventTracker.reportDebug("开始获取课程资源");
        HttpApi api = RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class);
        // Asynchronous request; DownloadResourcesCallback receives the reply for the given
        // courseId.
        api.getResource(courseId, StudentApplication
                .getToken()).enqueue(new DownloadResourcesCallback(this, courseId));
    }

    /**
     * Checks every collected resource file against its MD5, queues the failures and deletes their
     * stale files so downloads start from nothing.
     */
    private void verifyResources() {
        if (ListU.notEmpty(resources)) {
            for (ResourceStatus resource : resources) {
                String path = StoragePaths.getInstance().getResourcePath() +
                        FileUtil.getSavePath(resource.getCode());
                if (!MD5.checkFileMd5(path, resource.getCode(), null)) {
                    pendingResources.add(resource);
                    if (FileUtil.isExist(path)) {
                        FileU.deleteFile(new File(path));
                    }
                }
            }
            // Nothing pending means everything is already local: the pre-download event, status
            // save and RESULT_DOWNLOADED happen without any download.
            if (ListU.notEmpty(pendingResources)) {
                startDownloadFlow();
            } else {
                EventTracker.reportDebug("没有需要下载的资源");
                if (preDownload) {
                    OttoManager.getInstance().post(new ResourcePreDownloadFinishEvent());
                }
                saveCourseStatus(courses);
                resetActivityOrientation();
            }
        } else {
            // With no resources at all the courses are still marked done and the screen closes
            // without setting a result here.
            EventTracker.reportDebug("checkMD5 resourcesList == null");
            saveCourseStatus(courses);
            finish();
        }
    }

    /**
     * Order matters: players are filled and shuffled by initProgress before startPlayback reads
     * them, and startDownloads creates the counters before submitting any task.
     */
    private void startDownloadFlow() {
        currentIndex = 0;
        playBackgroundMusic();
        loadPlayersFromFile();
        initProgress();
        startDownloads();
        startPlayback();
    }

    /**
     * Shows the first player at once and posts ParallaxAnimator to the main handler for the ones
     * that follow.
     */
    private void startPlayback() {
        showCurrentPlayer();
        mHandler.post(playNextTask);
    }

    private void loadCourseResources() {
        // The loading dialog stays up until addResources has seen a reply for every course.
        showLoadingDialog(getString(R.string.loading));
        if (ListU.notEmpty(courses)) {
            for (CourseList course : courses) {
                loadCourseResource(course.getCourseId());
            }
        }
    }

    /**
     * Gives each course status 1 and saves all in one transaction; skipped when dontNeedInsertDb
     * is set or the list is empty.
     */
    private void saveCourseStatus(List<CourseList> courses) {
        if (!dontNeedInsertDb) {
            if (ListU.isEmpty(courses)) {
                return;
            }
            for (CourseList courseList : courses) {
                courseList.setCourseStatus(1);
            }
            CourseListManager.getInstance().saveAllInTx(courses);
        }
    }

    /**
     * Called once per course reply; successNum counts replies, including empty ones, and only the
     * reply that makes it equal courses.size() hides the dialog and verifies. E.g. two courses:
     * the first reply gives 1 and just logs, the second gives 2 and verifies.
     */
    private void addResources(List<ResourceStatus> resourceList) {
        successNum++;
        Logger.logInfo("resources = " + resourceList.size());
        Logger.logInfo("courseLists = " + courses.size());
        Logger.logInfo("successNum = " + successNum);
        if (ListU.notEmpty(resourceList) && resources != null) {
            resources.addAll(resourceList);
        } else {
            EventTracker.reportDebug("addResource resources==null");
            Logger.logSeparator();
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        if (successNum == courses.size()) {
            hideLoadingDialog();
            verifyResources();
        } else {
            EventTracker.reportDebug("successNum = " + successNum + " courseLists.size() = " + courses
                    .size());
        }
    }

    /**
     * Builds one ResourceStatus per string in the reply's data array, with status "0" and the
     * given code as its table, stores them and returns them; returns null when data is missing or
     * parsing throws.
     */
    private List<ResourceStatus> parseResources(String courseJson, String code) {
        try {
            JSONObject object = new JSONObject(courseJson);
            if (!object.isNull("data")) {
                List<ResourceStatus> resourceStatuses = new ArrayList<>();
                JSONArray resourceArray = object.getJSONArray("data");
                int len = resourceArray.length();
                for (int i = 0; i < len; i++) {
                    ResourceStatus status = new ResourceStatus();
                    status.setStatus("0");
                    status.setResourceTable(code);
                    status.setCode(resourceArray.getString(i));
                    resourceStatuses.add(status);
                }
                ResourcesStore.getInstance().insertOrReplaceAll(resourceStatuses);
                return resourceStatuses;
            } else {
                EventTracker.reportDebug("解析课程资源出错 data == null");
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
            EventTracker.reportDebug("解析课程资源出错 Exception = " + e.getMessage());
        }
        return null;
    }

    private void startDownloads() {
        finishedCount = new AtomicInteger(0);
        failedCount = new AtomicInteger(0);
        EventTracker.reportDebug("开始下载课件 " + pendingResources.size());
        for (int i = 0; i < pendingResources.size(); i++) {
            ResourceStatus resource = pendingResources.get(i);
            // Each task gets its own directory under the resource root, derived from the resource
            // code.
            String saveDirectory = FileUtil2.buildCachePath(resource.getCode());
            // URL form: server host + teacher/exercise/<table>/data/<code>?access_token=<token>.
            String resourceUrl = StudentApplication.getServerInfo().getServerHost() + "teacher/exercise/" +
                    resource.getResourceTable() + "/data/" + resource.getCode()
                    + "?access_token=" + StudentApplication.getToken();
            String absDirPath = StoragePaths.getInstance().getResourcePath() +
                    saveDirectory;
            DLTask task = new DLTask();
            // The listener reports progress and completion back to this activity.
            task.setListener(new DownloadProgressListener2(this));
            task.setSaveDir(absDirPath);
            task.setUrl(resourceUrl);
            task.setBaseUrl(StudentApplication.getServerInfo().getServerHost());
            // Tasks go to a shared pool and the loop does not wait; completions arrive through the
            // handler.
            TaskManager.getPoolProxy().execute(task);
        }
    }

    /**
     * Stops the music at once, then after 500 ms on the main thread posts the pre-download event
     * when requested and finishes with RESULT_DOWNLOADED; errors go to the crash reporter.
     */
    private void scheduleFinish() {
        releaseMediaPlayer2();
        postEvent(new TaskRecord());
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(ioToMainTransformer())
                .subscribe(tick -> {
                    if (preDownload) {
                        OttoManager.getInstance().post(new ResourcePreDownloadFinishEvent());
                    }
                    resetActivityOrientation();
                }, CrashReporter::reportException);
    }

    /**
     * A playing player is stopped first; any player is then released and the field cleared.
     */
    private void releaseMediaPlayer2() {
        if (mediaPlayer3 != null) {
            if (mediaPlayer3.isPlaying()) {
                mediaPlayer3.stop();
            }
            mediaPlayer3.release();
            mediaPlayer3 = null;
        }
    }

    /**
     * Creates a player if the field was cleared, loads a random asset track and loops it; any
     * failure is reported and the screen continues without music.
     */
    private void playBackgroundMusic() {
        try {
            if (mediaPlayer3 == null) {
                mediaPlayer3 = new MediaPlayer();
            }
            AssetFileDescriptor fd = getApplicationContext().getAssets().openFd(randomMusicName());
            mediaPlayer3.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // Closing is possible here because setDataSource has already taken the descriptor.
            fd.close();
            mediaPlayer3.prepare();
            mediaPlayer3.setLooping(true);
            mediaPlayer3.start();
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    private String randomMusicName() {
        // Index comes from RandomUtil.randomBelow(4) into backgroundMusicNames.
        int index = RandomUtil.randomBelow(4);
        return backgroundMusicNames[index];
    }

    /**
     * Picks a random course id and, if that course's cached file exists and is not empty, appends
     * a type-1 player for each JSON entry whose type is "500", taking audio, image and English
     * word from it. A parse error is reported and keeps the players added before it.
     */
    private void loadPlayersFromFile() {
        courseKey = courseLocator.findRandomId();
        if (StringUtils.isNotEmpty(courseKey)) {
            if (!FileUtil.isExist(FilePaths.getCoursesPath(courseKey))) {
                return;
            }
            String data = FileUtil
                    .readDataFromFile(FilePaths.getCoursesPath(courseKey));
            if (StringUtils.isEmpty(data)) {
                return;
            }
            try {
                JSONArray array = new JSONArray(data);
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    JSONObject json = array.getJSONObject(i);
                    if (json.has("type") && StringUtils
                            .equals(json.getString("type"), "500")) {
                        DownloadPlayer player = new DownloadPlayer();
                        player.setAudio(json.getString("sentenceVoice"));
                        player.setImage(json.getString("image"));
                        player.setWord(json.getString("english"));
                        player.setType(1);
                        players.add(player);
                    }
                }
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }
    }

    /**
     * Replaces players with ten built-in type-0 entries from the resource arrays; each array needs
     * at least ten items.
     */
    private void loadDefaultPlayers() {
        players.clear();
        for (int i = 0; i < 10; i++) {
            DownloadPlayer player = new DownloadPlayer();
            player.setWord(texts[i]);
            player.setImage(images[i]);
            player.setAudio(sounds[i]);
            player.setType(0);
            players.add(player);
        }
    }

    /**
     * Fills players from the cached course, then from the defaults if still empty, shuffles them,
     * and sizes the bar to the pending count. E.g. 7 pending: max 7, label built with 1 and 7.
     */
    private void initProgress() {
        totalBytes = 0;
        totalCount = 1;
        if (ListU.isEmpty(players)) {
            //加载在线课缓存下来的声音、图片、文字资源
            loadPlayersFromFile();
        }
        if (ListU.isEmpty(players)) {
            //加载默认的声音、图片、文字资料
            loadDefaultPlayers();
        }
        Collections.shuffle(players);
        npbDownload.setProgress(0);
        totalCount = pendingResources.size();
        npbDownload.setMax(totalCount);
        tvDownloadSchma.setText(String.format(getString(R.string.download_title), 1, totalCount));
    }

    /**
     * Created with the activity on the main thread; ParallaxAnimator is posted to it.
     */
    public Handler mHandler = new Handler();

    /**
     * Runnable for playing images.
     */
    public Runnable playNextTask = new ParallaxAnimator(this);

    /**
     * show image and text.
     */
    private void showCurrentPlayer() {
        // A pause skips the update; reaching the end of players wraps to the first, so the
        // slideshow loops.
        if (paused) {
            return;
        }
        if (currentIndex == players.size()) {
            currentIndex = 0;
        }
        DownloadPlayer player = players.get(currentIndex);
        TaskRecord event = new TaskRecord();
        // Type 1 images come from cached course files decoded at half size, and type 0 images are
        // assets loaded by Picasso; the event's source type is 0 and 1 for these cases.
        if (player.getType() == 1) {
            ivDownloadImage.setImageBitmap(BitmapUtils2.decodeFileHalfSize(StaticResources.getSaveFilePath(player.getImage())));
            tvDownloadText.setText(player.getWord());
            event.setSourceType(0);
            event.setAudio(player.getAudio());
        } else {
            Picasso.with(context).load("file:///android_asset/" + player.getImage()).into(ivDownloadImage);
            tvDownloadText.setText(player.getWord());
            event.setSourceType(1);
            event.setAudio(player.getAudio());
        }
        // The event carries the audio for the shown player.
        postEvent(event);
    }

    /**
     * These static accessors let the callback and animator classes, which receive this activity,
     * reach its fields and private methods.
     */
    public static AtomicInteger getFinishedCount(DownloadMultiResourcesActivity self) {
        return self.finishedCount;
    }

    public static AtomicInteger getFailedCount(DownloadMultiResourcesActivity self) {
        return self.failedCount;
    }

    /**
     * Returns the count before the increment.
     */
    public static int incrementSuccessNum(DownloadMultiResourcesActivity self) {
        return self.successNum++;
    }

    public static List getCourses(DownloadMultiResourcesActivity self) {
        return self.courses;
    }

    /**
     * Returns the index before the increment.
     */
    public static int incrementCurrentIndex(DownloadMultiResourcesActivity self) {
        return self.currentIndex++;
    }

    public static void showNextPlayer(DownloadMultiResourcesActivity self) {
        self.showCurrentPlayer();
    }

    public static void runScheduleFinish(DownloadMultiResourcesActivity self) {
        self.scheduleFinish();
    }

    public static void saveCourseStatusFor(DownloadMultiResourcesActivity self, List courses) {
        self.saveCourseStatus(courses);
    }

    public static void addResourcesFor(DownloadMultiResourcesActivity self, List resources) {
        self.addResources(resources);
    }

    public static void startFetchCourse(DownloadMultiResourcesActivity self, String path, String aDefault) {
        self.fetchCourseResources(path, aDefault);
    }

    /**
     * Parses the given JSON text on an IO thread and delivers the list, or null, to
     * DownloadResourcesSubscriber on the main thread.
     */
    private void fetchCourseResources(String path, String aDefault) {
        Observable.just(path)
                .map(json -> parseResources(json, aDefault))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DownloadResourcesSubscriber(this));
    }

    /**
     * Runs on the Timer thread every second; when bytes arrived since the last sample, it posts
     * the difference to the UI through DownloadSpeedTask and moves lastBytes forward. E.g. total
     * 3,500,000 and last 3,000,000 gives 500,000 for that second; a zero difference posts nothing,
     * so the shown speed keeps its last value.
     */
    public class ProgressTimerTask extends TimerTask {
        public final DownloadMultiResourcesActivity activity = DownloadMultiResourcesActivity.this;

        @Override
        public void run() {
            long bytes = totalBytes - lastBytes;
            if (bytes == 0) {
                return;
            }
            if (activity != null) {
                activity.runOnUiThread(new DownloadSpeedTask(this, bytes));
                lastBytes = totalBytes;
            }
        }
    }

    /**
     * Created on the main thread in initView; DOWNLOAD_DETAIL adds a byte count, DOWNLOAD_OK
     * re-checks the completion counters.
     */
    public class DownloadMessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ValueMaps.DOWNLOAD_DETAIL:// 下载长度
                    // msg.obj holds the byte count as text.
                    totalBytes += Long.parseLong(msg.obj.toString());
                    break;
                case ValueMaps.DOWNLOAD_OK:
                    if (activity == null || activity.isFinishing()) {
                        break;
                    }
                    // While finished plus failed is below totalCount, only the bar and label
                    // change, and the label shows the next item number: 2 finished of 5 shows 3 of
                    // 5.
                    if (getFailedCount(DownloadMultiResourcesActivity.this).get() + getFinishedCount
                            (DownloadMultiResourcesActivity.this).get() < totalCount) {
                        npbDownload.setProgress(finishedCount.get());
                        tvDownloadSchma.setText(String.format(getString(R.string
                                        .download_title),
                                getFinishedCount(DownloadMultiResourcesActivity.this).get() + 1, totalCount));
                    } else {
                        // All accounted for: any failure cancels the result without marking
                        // courses; otherwise courses are marked and the delayed finish runs.
                        if (failedCount.get() > 0) {
                            EventTracker.reportDebug("课程资源下载失败 " + getFailedCount(DownloadMultiResourcesActivity.this).get());
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        } else {
                            saveCourseStatusFor(DownloadMultiResourcesActivity
                                    .this, getCourses(DownloadMultiResourcesActivity.this));
                            scheduleFinish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Exit from the error dialog: shuts down the download pool, closes the dialog and the screen.
     */
    class ExitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            TaskManager.getPoolProxy().shutdown();
            kickOutDialog.dismiss();
            finish();
        }

    }

    /**
     * Shows the server error dialog; called when the network flag turns off.
     */
    public void isTranslucent() {
        showErrorDialog(getString(R.string.server_error));
    }

    /**
     * Sets RESULT_DOWNLOADED and closes the screen.
     */
    public void resetActivityOrientation() {
        setResult(RESULT_DOWNLOADED);
        finish();
    }

    /**
     * Always builds a new dialog sliding in from the top, replacing any earlier one in
     * kickOutDialog.
     */
    public void showErrorDialog(String message) {
        kickOutDialog = new SingleButtonDialog(this);
        AnimationType banTopSDAnimationType = AnimationType.Slidetop;
        kickOutDialog
                .setClickToDismiss(false)
                .setTitleText(getString(R.string.tip))
                .setMessageText(message)
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(banTopSDAnimationType)
                .setButtonText(getString(R.string.confirm))
                .setButtonClickListener(new ExitClickListener());
        kickOutDialog.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // 禁止点击物理返回键
    }
}
