/*
 * Drives the home screen: it sends network requests through dataManager and dataLoader and hands
 * each reply to a separate callback or subscriber object that receives this presenter. The
 * package-level static accessors at the end of the class let those callbacks read its fields and
 * call its private methods. Login runs in a fixed order: onMemberFlags stores forceRefresh and
 * skipLoading, and onLoginSucceeded later either asks for the first-login gift or calls
 * applyLoginResult, which reads those flags and then starts syncDataRefresh. The class also
 * uploads cached statistics and oral test results, sends recorded wav files to OSS storage one
 * index at a time, and opens and closes analytics sessions through values kept in SessionState. Rx
 * subscriptions that are added to subscriptions are cancelled by clear().
 */
package app.presenter2;

import android.content.Context;
import android.content.SharedPreferences;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.download.TaskManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;
import cn.selvonia.commons.tools.PreferenceU;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ClientTask;
import com.alvodex.stu.model.DataRefresh;
import com.alvodex.stu.model.GoalInfo;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OralAllTestRecordBean;
import com.alvodex.stu.model.OssConfig;
import com.alvodex.stu.model.OssPolicy;
import com.alvodex.stu.model.QueueConfig;
import com.alvodex.stu.model.StudentIdentityInfoAndGift;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.UserAudioConfig;
import com.google.gson.JsonSyntaxException;

import app.core.speech.BasePresenter;
import app.ui.contract.MainView;
import app.presenter.MemberCallback;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.config.StudentConfigStore;
import app.model.CacheStatisticDaoGen;
import app.model.CourseCache;
import app.config.OralTestResultCache;
import app.config.StatisticCache;
import app.config.StudentInfoRepository;
import app.event.MapPayload;
import app.event.QueueConfigHolder;
import app.api.MiscApi;
import app.api.ExerciseService;
import app.api.SignupApi;
import app.ui.binding.DataRefreshLoader;
import app.event2.EventUploader;
import app.net.AudioPaths;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.DateHelper;
import app.util.FeatureGate;
import app.util.StoragePaths;
import app.util.Logger;
import app.util.SessionState;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.StaticResources;
import app.util.EventTracker;
import app.util.AnalyticsTracker;
import app.util.PriceFormatter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

public class HomePresenter extends BasePresenter implements MemberCallback {

    public MainView view;
    public MiscApi dataManager;
    public SignupApi dataLoader;
    /**
     * Joined by joinRecordedFiles into one string with ":::" between entries.
     */
    public ArrayList<String> recordedFiles;
    public AnalyticsTracker analyticsTracker;
    public SharedPreferences countlyPrefs;
    /**
     * Starts true and is changed only through setAutoRefresh; callbacks read it through
     * isRefreshEnabled.
     */
    public boolean refreshEnabled = true;
    /**
     * Checked at the start of each uploadAudioFile call. onMemberLoading sets it to true and
     * onMemberError sets it to its argument before scanning for wav files.
     */
    public boolean uploadStopped;
    public OralTestResultCache oralCacheManager;
    /**
     * forceRefresh and skipLoading are written by onMemberFlags before the student info request
     * and read later in applyLoginResult, so they must be set before that reply arrives.
     */
    public boolean forceRefresh;
    /**
     * Set to true in onLoginSucceeded when the profile reports a first login, and passed on to
     * initBottomNavigation.
     */
    public boolean firstLogin;
    public boolean skipLoading;
    /**
     * Holds the subscriptions made by fetchMembershipInfo, onMemberEnable and onMemberVisible. The
     * streams started in syncDataRefresh and in the member save methods are not added, so clear()
     * does not cancel them.
     */
    public CompositeSubscription subscriptions;
    /**
     * Keeps the local buy, word and finished stamps that syncDataRefresh compares with the
     * server's DataRefresh values.
     */
    public StudentConfigStore taskManager = StudentConfigStore.getInstance();
    /**
     * Exposed both as the list itself and as JSON through getConnections and getConnectionsJson.
     */
    public List<String> connections = new ArrayList<>();

    /**
     * The constructor builds its own SignupApi, while the MiscApi is injected. initState fetches
     * the oral cache singleton, so oralCacheManager is non-null from construction onward.
     */
    public HomePresenter(MainView view, MiscApi dataManager) {
        this.view = view;
        this.dataManager = dataManager;

        this.dataLoader = new SignupApi();
        this.recordedFiles = new ArrayList<>();
        analyticsTracker = AnalyticsTracker.getInstance();
        initState();
        forceRefresh = false;
        firstLogin = false;
        skipLoading = false;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Builds an OSS object key from the student id and the current time in milliseconds. For
     * example, student 42 at time 123456 gives "user/42/audio_collection/123456.wav". Two calls in
     * the same millisecond produce the same key.
     */
    private String newAudioFileName() {
        return "user/" + StudentApplication.getStudentId() + "/audio_collection/" + System.currentTimeMillis() + ".wav";
    }
    /**
     * Sends the first-login gift request; GiftCallback receives the reply together with this
     * presenter.
     */
    private void loadDataAsync() {
        dataManager.getFirstLoginGift2(new GiftCallback(this));
    }

    
    /**
     * i and count advance together, and the separator is added only while count is below the size,
     * so no separator is left at the end. For example, ["a","b","c"] gives "a:::b:::c", and an
     * empty list gives "".
     */
    private String joinRecordedFiles() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, count = 0; i < recordedFiles.size(); i++) {
            sb.append(recordedFiles.get(i));
            count++;

            if (count < recordedFiles.size()) {
                sb.append(":::");
            }
        }
        return sb.toString();
    }

    
    /**
     * When offline it returns without reaching onLoginSucceeded. On success and on error alike it
     * goes on to onLoginSucceeded, so a failed member-info call does not stop the login flow.
     */
    private void fetchMembershipInfo() {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        Subscription subscribe = dataManager.getNewMemberInfoHome2()
                .compose(ioTransformer())
                .subscribe(response -> {
                    if (StringUtils.isNotEmpty(response)) {
                        // A reply is stored under the student id followed by
                        // "student_identity_config" only when it is non-empty, so an empty reply
                        // keeps the earlier saved value.
                        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "student_identity_config", response);
                    }
                    onLoginSucceeded();
                }, error -> {
                    EventTracker.reportDebug("首页获取会员信息失败" + error.toString());
                    onLoginSucceeded();
                });
        if (subscriptions != null) {
            subscriptions.add(subscribe);
        }
    }

    
    /**
     * Reads the upload policy from the static file config/avatars.json on each call. Any read or
     * parse exception is reported and turned into null, and a null result makes uploadAudioFile
     * return at once.
     */
    private OssPolicy loadOssPolicy() {
        try {
            String content = StaticResources.readStaticText("config/avatars.json");
            return GsonU.convert(content, OssPolicy.class);
        } catch (Exception e) {
            CrashReporter.reportException(e);
            return null;
        }
    }

    
    /**
     * Turns the audio upload config into preference flags. A parse failure leaves userConfig null,
     * and that case, like oss_record_cancel being true, sets ossRecorder_full to true.
     */
    private void loadUserAudioConfig() {
        String fileName = "config" + File.separator + "oss_user_audio_config.json";
        String content = StaticResources.readConfigText(fileName);
        UserAudioConfig userConfig = null;
        try {
            userConfig = GsonU.convert(content, UserAudioConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (userConfig != null) {
            boolean recordCancel = userConfig.isOss_record_cancel();
            if (recordCancel) {
                PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", true);
            } else {
                // In the normal case it stores the ratio and count and then runs the daily check,
                // which may set ossRecorder_full back to false.
                PreferenceU.getInstance(CommApplication.getAppContext()).saveFloat("oss_recorder_equal", (float) userConfig.getOss_record_equal());
                PreferenceU.getInstance(CommApplication.getAppContext()).saveInt("oss_recorder_count", userConfig.getOss_record_count());
                checkDailyUploadLimit();
            }
        } else {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", true);
        }
    }

    
    /**
     * Gets the singleton lazily. Every method that reads oralCacheManager calls this first, except
     * cacheOralTest, which is reached only after onOralRecord has already called it.
     */
    private void ensureOralCache() {
        if (oralCacheManager == null) {
            oralCacheManager = OralTestResultCache.getInstance();
        }
    }

    private void initState() {
        ensureOralCache();
    }

    
    private void onLoginSucceeded() {
        // countlyPrefs is assigned only here, so getPreferences returns null until a login has
        // passed this point.
        countlyPrefs = context.getSharedPreferences("COUNTLY_STORE", Context.MODE_PRIVATE);
        UserProfile userInfo = StudentInfoHelper.getCurrentStudent();
        // A missing profile or a null first-login flag counts as bad data: all stored student info
        // is deleted, the dialog is closed and an error is shown, and navigation is not set up.
        if (userInfo == null || userInfo.getFirst_login() == null) {
            StudentInfoRepository.getInstance().deleteAll();
            view.hideLoadingDialog();
            view.onError(getString2(R.string.dataerror));
            return;
        }
        QueueConfig queueConfig = userInfo.getQueueConfig();
        if (queueConfig != null) {
            // The queue config is posted on the event bus only when the profile carries one.
            OttoManager.getInstance().post(new QueueConfigHolder(queueConfig));
        }
        // On a first login, loadDataAsync takes the place of applyLoginResult here, so navigation
        // setup is left to the gift callback.
        if (userInfo.getFirst_login()) {
            firstLogin = true;
            loadDataAsync();
        } else {
            applyLoginResult(userInfo);
        }
    }

    
    // Resets the daily OSS upload state when the stored day differs from today.
    private void checkDailyUploadLimit() {
        // The file holds a JSON string map with the keys dailyTime, upload_is_full and
        // upload_count.
        String path = FilePaths.getOssUploadPath();

        String time = DateHelper.getCurrentDate();
        boolean isExist = FileUtil.isExist(path);

        if (isExist) {
            String mapList = FileUtil.readDataFromFile(path);
            Map<String, String> map = GsonU.convert(mapList, new StringMapTypeToken(this).getType());

            String daily_time = map.get("dailyTime");
            String upload_is_full = map.get("upload_is_full");
            String upload_count = map.get("upload_count");

            // The day has changed since the stored stamp, so the full state is recomputed and the
            // stamp is rewritten at the end of this branch. This makes the branch run at most once
            // per day.
            if (!StringUtils.equals(daily_time, time)) {
                // With no full marker, uploads are allowed again.
                if (StringUtils.isEmpty(upload_is_full)) {
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", false);
                } else if (StringUtils.equals(upload_is_full, "true")) {
                    // If the marker is "true" and a count is stored, that count is taken off the
                    // recorder_count preference, which is a different key from the
                    // oss_recorder_count written in loadUserAudioConfig. For example, a remainder
                    // of 5 and a stored count of 3 give 2, which is saved in both the map and the
                    // preference.
                    if (StringUtils.isNotEmpty(upload_count)) {
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", false);

                        // Integer.parseInt throws NumberFormatException if the stored count is not
                        // numeric.
                        int count_full = Integer.parseInt(upload_count);
                        int remain = PreferenceU.getInstance(CommApplication.getAppContext()).getInt("recorder_count");

                        int new_count = remain - count_full;

                        // When the result is exactly 0, the point file is deleted and upload_count
                        // is removed. For example, a remainder of 3 and a count of 3 reach this
                        // case.
                        if (new_count == 0) {
                            String pointPath = FilePaths.getOssPointPath();
                            if (FileUtil.isExist(pointPath)) {
                                FileU.deleteFile(new File(pointPath));
                            }
                            map.remove("upload_count");
                        } else {
                            map.put("upload_count", "" + new_count);
                        }
                        // The full marker is dropped so that the same-day branch reads it as not
                        // full afterward.
                        map.remove("upload_is_full");
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveInt("recorder_count", new_count);
                    } else {
                        // If the marker is "true" but no count is stored, the flag stays full.
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", true);
                    }
                }
                map.put("dailyTime", time);
                FileUtil.writeDataToFile(path, GsonU.string(map));
            } else {
                // On the same day the preference simply follows the stored marker. Marker values
                // other than empty or "true" leave the preference unchanged.
                if (StringUtils.isEmpty(upload_is_full)) {
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", false);
                } else if (StringUtils.equals(upload_is_full, "true")) {
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("ossRecorder_full", true);
                }
            }

        } else {
            // On the first run only today's stamp is written and the preference is not touched.
            Map<String, String> mapDate = new HashMap<>();
            mapDate.put("dailyTime", time);
            FileUtil.writeDataToFile(path, GsonU.string(mapDate));
        }

    }

    
    /**
     * Resubmits each cached oral test by turning its stored JSON back into a record. A null entry
     * ends the method, so the entries after it wait for a later call.
     */
    private void uploadCachedOralTests() {
        ensureOralCache();
        List<CourseCache> packageCache = oralCacheManager.loadAll();
        if (ListU.isEmpty(packageCache)) {
            EventTracker.reportDebug(getString2(R.string.oral_debug) + "没有要提交的口语考试的成绩");
            return;
        }

        for (CourseCache cache : packageCache) {
            if (cache == null) {
                return;
            }
            EventTracker.reportDebug(getString2(R.string.oral_debug) + "提交缓存的口语考试的数据" + cache);
            OralAllTestRecordBean record = GsonU.convert(cache.getCacheData(), OralAllTestRecordBean.class);
            uploadOralTest(record);
        }
    }

    /**
     * This clear and clearVoiceEngineSwitch run before the network check, so the stored value is
     * gone even when offline and no new config is requested.
     */
    private void clearVoiceEngine() {
        PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "voice_engine");
    }

    private void clearVoiceEngineSwitch() {
        PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "voice_engine_switch");
    }

    
    /**
     * Ignores an empty id. The key is the lesson id that cacheOralTest used when it stored the
     * entry.
     */
    private void removeOralCache(String courseID) {
        if (StringUtils.isEmpty(courseID)) {
            return;
        }
        ensureOralCache();
        oralCacheManager.deleteByKey(courseID);
    }

    
    /**
     * Returns true only when the text parses as JSON and its "msg" field is exactly "duplicate".
     * For example, {"msg":"duplicate"} gives true, {"msg":"other"} gives false, and text that is
     * not JSON is reported and gives false.
     */
    private boolean isDuplicateSubmission(String msg) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg);
            if (jsonObject.has("msg")) {
                String errorMsg = jsonObject.getString("msg");
                Logger.logInfo(errorMsg);
                return StringUtils.equals(errorMsg, "duplicate");
            }
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }
        return false;
    }

    
    /**
     * If the local list cannot be read, the course directory for that member is deleted and the
     * method returns without calling startCourseDownload.
     */
    private void verifyAudioFiles(String memberId) throws JSONException {
        List<String> audioResources;
        try {
            // 读取本地数据
            audioResources = CourseHelper.readDatas(memberId);
        } catch (JSONException e) {
            view.hideLoadingDialog();
            EventTracker.reportDebug(e.toString());
            CrashReporter.reportException(e);
            FileU.deleteFile(new File(FilePaths.getCourseDirFor(memberId)));
            return;
        }
        boolean shouldRedownload = false;
        if (ListU.notEmpty(audioResources)) {
            // Each entry is checked against its file's MD5. The first mismatch sets
            // shouldRedownload and ends the checking, so later files are not hashed.
            for (String time : audioResources) {
                String resourcePath = StoragePaths.getInstance().getResourcePath() + FileUtil.getSavePath(time);
                boolean fileMd5 = MD5.checkFileMd5(resourcePath, time, null);
                if (!fileMd5) {
                    shouldRedownload = true;
                    break;
                }
            }
            view.hideLoadingDialog();
            view.startCourseDownload(audioResources, shouldRedownload);
        } else {
            view.hideLoadingDialog();
            view.startCourseDownload(audioResources, shouldRedownload);
        }
    }

    
    /**
     * Sends the event only when the switch is on. The gold string goes through
     * PriceFormatter.parseAmount before it is attached.
     */
    private void trackReceivedFunds(String gold) {
        if (!StudentApplication.isSwitchOn()) {
            return;
        }
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("gold", PriceFormatter.parseAmount(gold));
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "recieve_funds", eventMap);
    }

    
    @Override
    public void showMemberTip(String url) {
        // The loading dialog is shown before the request; closing it is left to
        // ProductDataCallback, which also receives the url.
        view.showLoadingDialog("");
        new ExerciseService().loadExerciseCourseDetail(url, new ProductDataCallback(this, url));
    }

    
    @Override
    public void onMemberShow() {
        clearVoiceEngineSwitch();
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // The reply is handled by VoiceEngineConfigCallback2, matching the voice_engine_switch key
        // that was just cleared.
        dataManager.getSwitchEngineConfig(new VoiceEngineConfigCallback2(this));
    }

    
    /**
     * Records chapter time from the SessionState values, with the current time as the end. It then
     * clears the token and duration, so a second call does nothing until a new token is set.
     */
    @Override
    public void onMemberHide() {
        if (StringUtils.isNotEmpty(SessionState.getToken())) {
            analyticsTracker.recordChapterTime(
                    SessionState.getAvatarUrl(),
                    SessionState.getStudentName(),
                    SessionState.getToken(),
                    SessionState.getEmail(),
                    SessionState.getDuration(),
                    System.currentTimeMillis()
            );
            SessionState.setToken(null);
            SessionState.setDuration(0);
        }
    }

    
    @Override
    public void onMemberRefresh() {
        clearVoiceEngine();
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // The reply goes to VoiceEngineConfigCallback after the voice_engine key has been cleared.
        dataManager.getSelfVoiceEngineConfig(new VoiceEngineConfigCallback(this));
    }

    
    @Override
    public void onMemberNext() {
        // When the gate is blocked, neither a dialog nor a request is made.
        if (FeatureGate.isBlocked()) {
            return;
        }
        view.showLoadingDialog("");
        dataManager.getMemberWelfare2(new SchoolOpenBoxCallback(this));
    }

    
    /**
     * This is the closing half of the session pair with onMemberEnd: it sends stopUse with the id
     * kept in the SessionState phone slot and then clears it, so each id is stopped only once.
     */
    @Override
    public void onMemberBack() {
        if (analyticsTracker == null) {
            return;
        }
        if (StringUtils.isNotEmpty(SessionState.getPhone())) {
            analyticsTracker.trackRecord("stopUse", SessionState.getPhone());
            SessionState.setPhone(null);
        }
    }

    
    @Override
    public void onMemberDone() {
        dataManager.getBoxConfig(new BoxConfigCallback(this));
    }

    
    /**
     * Starts a usage session only when the tracker is ready and no id is stored yet. The random
     * UUID is kept in the SessionState phone slot until onMemberBack clears it.
     */
    @Override
    public void onMemberEnd() {
        if (analyticsTracker != null
                && analyticsTracker.isInitialized()
                && StringUtils.isEmpty(SessionState.getPhone())) {
            SessionState.setPhone(UUID.randomUUID().toString());
            analyticsTracker.trackRecord("startUse", SessionState.getPhone());
        }
    }

    
    @Override
    public void onMemberCancel() {
        view.showLoadingDialog("");
        // This request goes through dataLoader, the SignupApi, and not through dataManager.
        dataLoader.getFirstTestCourse2(new CourseBeanCallback(this));
    }

    /**
     * CompositeSubscription.clear unsubscribes the held subscriptions but leaves the composite
     * usable, so later calls can still add to it.
     */
    @Override
    public void clear() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    
    @Override
    public void onMemberQuery() {
        // When offline, neither the statistics nor the oral tests are uploaded.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // 上传离线数据
        List<CacheStatisticDaoGen> cacheList = StatisticCache.getInstance().loadAll();
        // Only upload stats when list is non-empty.
        if (ListU.notEmpty(cacheList)) {
            // Each cached statistic is uploaded as its own task on the shared pool, so the uploads
            // run in parallel and this method does not wait for them.
            for (CacheStatisticDaoGen cache : cacheList) {
                TaskManager.getPoolProxy().execute(new EventUploader(cache));
            }
        }
        // 上传口语考试结果
        uploadCachedOralTests();
    }

    
    /**
     * Same as onMemberVisible(false).
     */
    @Override
    public void onMemberReset() {
        onMemberVisible(false);
    }

    
    @Override
    public void onMemberPause() {
        // Runs only while a course session exists. It records the time from the stored start to
        // now, closes chapter timing through onMemberHide, and then clears the course session.
        if (StringUtils.isNotEmpty(SessionState.getEmail())) {
            analyticsTracker.recordCourseTime(
                    SessionState.getStudentName(),
                    SessionState.getEmail(),
                    SessionState.getPhone(),
                    SessionState.getStartTime(),
                    System.currentTimeMillis()
            );
            onMemberHide();
            SessionState.setEmail(null);
            SessionState.setStartTime(0);
        }
    }

    
    /**
     * Matches only the exact course label; null and empty input return false.
     */
    public boolean isKindergarten(String course) {
        if (StringUtils.isEmpty(course)) return false;
        if (course.equals("幼儿")) return true;
        return false;
    }


    
    
    /**
     * Reads only the first task. The list must not be empty, because get(0) on an empty list
     * throws. It returns true, after showing the server message, when the key is NEED_RE_LOGIN.
     */
    private boolean checkReLoginError(List<ClientTask> result) {
        if (result.get(0) == null) return false;
        ClientTask rs = result.get(0);
        if (StringUtils.equals(rs.getKey(), "NEED_RE_LOGIN")) {
            view.onError(rs.getMsg());
            return true;
        }
        if (StringUtils.equals(rs.getKey(), "NEED_RE_LOGIN")) {
            view.onError(rs.getMsg());
            return true;
        }
        return false;
    }

    private void refreshTodayTask(boolean showDialog) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // showDialog is passed on to MemberInfoCallback6; refreshLessonTask does the same with
        // MemberInfoCallback2.
        dataManager.getMemberInfo2(new MemberInfoCallback6(this, showDialog));
    }

    
    private void refreshLessonTask(boolean showDialog) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        dataManager.getKMemberInfo3(new MemberInfoCallback2(this, showDialog));
    }

    @Override
    public void onMemberLoading(boolean show) {
        uploadStopped = true;
    }

    
    @Override
    public void onMemberError(boolean show) {
        // Passing false allows uploads again. Passing true still scans the folder, but
        // uploadAudioFile then returns at once.
        uploadStopped = show;
        List<String> list = new ArrayList<>();
        File wavDir = new File(FilePaths.getOssRecorderDir());
        // listFiles returns null when the directory is missing, and that case gives an empty list.
        File[] wavFiles = wavDir.listFiles();
        if (wavFiles != null && wavFiles.length > 0) {
            for (File f : wavFiles) {
                String micPath = f.getName();
                if (micPath.endsWith(".wav")) {
                    list.add(micPath);
                }
            }
        }
        if (ListU.notEmpty(list)) {
            // The chain starts at index 0. AudioUploadCallback receives the list and the index.
            uploadAudioFile(list, 0);
        }
    }

    
    @Override
    public void onMemberEnable(boolean show) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // The member info is zipped with a placeholder "" into one StudentIdentityInfoAndGift.
        // Errors are replaced by "", so zip still emits once and the callback runs even when the
        // request fails.
        Subscription subscribe = Observable.zip(
                dataManager.getNewMemberInfoHome2().onErrorResumeNext(err -> {
                    EventTracker.reportDebug("用户新身份调用失败" + err.getMessage());
                    return Observable.just("");
                }),
                Observable.just(""),
                StudentIdentityInfoAndGift::new)
                .compose(ioTransformer())
                .subscribe(new IdentityGiftCallback(this, show));
        if (subscriptions != null) {
            subscriptions.add(subscribe);
        }
    }

    
    /**
     * Everything here, including the achievement and teacher requests, runs only when the switch
     * is on. last_login_time is read from preferences, where trackLogin writes it.
     */
    private void trackUserProfile(UserProfile profile) {
        if (profile == null) return;

        if (StudentApplication.isSwitchOn()) {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("user_name", profile.getUsername());
            eventMap.put("user_role", profile.getUserRole());
            eventMap.put("user_avatar", profile.getFigure_url());
            eventMap.put("user_realname", profile.getRealname());
            eventMap.put("user_nickname", profile.getNickname());
            eventMap.put("grade", profile.getGrade());
            eventMap.put("publication", profile.getPublication());
            eventMap.put("english_level", profile.getDifficulty());
            GoalInfo goalInfo = profile.getGoal();
            if (goalInfo != null) {
                eventMap.put("goal", goalInfo.getId());
            }
            eventMap.put("signup_time", profile.getSignup_time());
            eventMap.put("last_login_time", preferences.getLong("last_login_time"));
            eventMap.put("gold", profile.getGold());
            eventMap.put("credit", profile.getScore());
            eventMap.put("steps", profile.getCurrent_step());
            eventMap.put("finished_course_count", profile.getCompleted());
            // The property map goes out on the event bus rather than being sent directly.
            OttoManager.getInstance().post(new MapPayload(eventMap));
            dataManager.getAchievement2(new AchievementCallback2(this));
            dataManager.getTeacherRelationships(new TeacherListCallback(this));
        }
    }

    
    /**
     * Each of the three streams sends its request with the local stamp. The filter then drops the
     * reply when the server stamp equals the local one, so the loader runs only when the data
     * changed, but the request is always sent.
     */
    private void syncDataRefresh(UserProfile profile) {
        DataRefresh dataRefresh = profile.getDataRefresh();
        if (dataRefresh == null) return;

        // Subscription 1: buy.
        Observable buyObservable = dataManager.syncBuyInfo2(taskManager.getBuy())
                .filter(response ->
                        (!StringUtils.equals(dataRefresh.getBuy(), taskManager.getBuy())))
                .subscribeOn(Schedulers.io())
                .flatMap(response -> DataRefreshLoader.loadCourses(response, profile.getDataRefresh().getBuy()));
        // Subscription 2: word.
        // Refresh word if needed.
        JSONObject jsonObject = new JSONObject();
        // The same identifier goes into both the body and the request parameter. The body is
        // {"data":[],"identifier":id}.
        String identifier = UUID.randomUUID().toString();
        try {
            jsonObject.put("data", new JSONArray());
            jsonObject.put("identifier", identifier);
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(context.getString(R.string.json)), jsonObject.toString());
        // An empty local word stamp is sent as "0". The server's word stamp is joined to "" so
        // that it can be compared as a string.
        String timestamp = StringUtils.isEmpty(taskManager.getWord()) ? "0" : taskManager.getWord();
        Observable wordObservable = dataManager.syncWord2(requestBody, timestamp, identifier)
                .filter(response ->
                        (!StringUtils.equals(dataRefresh.getSynchronize_word() + "", taskManager.getWord())))
                .subscribeOn(Schedulers.io())
                .flatMap(response -> DataRefreshLoader.loadWords(response, profile.getDataRefresh().getSynchronize_word()));

        // Subscription 3: finished courses.
        // Refresh finished courses if needed.
        String finished;
        // For example, with a local finished stamp of "12" and a server value of "12", the request
        // is sent but the reply is filtered out and loadLessons does not run. With an empty local
        // stamp, "0" is sent.
        if (!StringUtils.isEmpty(taskManager.getFinished())) {
            finished = taskManager.getFinished() + "";
        } else {
            finished = "0";
        }
        Observable finishedObservable = dataManager.syncFinishedCourse2(finished)
                .filter(response ->
                        (!StringUtils.equals(dataRefresh.getFinished(), taskManager.getFinished())))
                .subscribeOn(Schedulers.io())
                .flatMap(response -> DataRefreshLoader.loadLessons(response, profile.getDataRefresh().getFinished()));

        // The merged stream is not added to subscriptions. RefreshConfigSubscriber receives every
        // loader result and the view.
        Observable.merge(
                buyObservable,
                wordObservable,
                finishedObservable)
                .subscribe(new RefreshConfigSubscriber(this, view));
    }

    
    @Override
    public void onMemberFlags(boolean refresh, boolean silent) {
        // When offline, the view is still told that STUDENT_INFO has loaded, so the screen can go
        // on without a student info request.
        if (!StudentApplication.checkNetwork()) {
            view.onHomeDataLoaded("STUDENT_INFO");
            EventTracker.reportTencentLogin(context.getString(R.string.retry_no_net));
            return;
        }
        forceRefresh = refresh;
        skipLoading = silent;
        // The flags must be stored before this request, because StudentInfoCallback's path ends in
        // applyLoginResult, which reads them.
        dataLoader.getStudentInfo(new StudentInfoCallback(this));
    }

    
    private void applyLoginResult(UserProfile info) {
        // The shared name set gains the course level and a prefixed copy. For example, level "A1"
        // adds "A1" and "PUBLIC_CLASS_LEVELA1".
        final Set nameSet = StudentApplication.getNameSet();
        final String publication = info.getCourseLevel();
        if (StringUtils.isNotEmpty(publication)) {
            nameSet.add(publication);
            nameSet.add("PUBLIC_CLASS_LEVEL" + publication);
        }

        // In silent mode only the dialog is closed, and the bottom navigation is not rebuilt.
        if (!skipLoading) {
            view.initBottomNavigation(firstLogin, forceRefresh, info);
        } else {
            // Dismiss loading dialog.
            view.hideLoadingDialog();
        }
        // Control refreshing data.
        syncDataRefresh(info);
    }

    
    /**
     * The signup flag is used once: when it is set, a signup event is sent and the flag is reset
     * to false. last_login_time is then saved for trackUserProfile.
     */
    private void trackLogin(UserProfile profile) {
        if (profile == null) return;
        if (StudentApplication.isSwitchOn()) {
            Map<String, Object> eventMap = new HashMap<>();
            boolean isSignup = preferences.getBoolean("isSignup", false);
            if (isSignup) {
                eventMap.put("register_type", preferences.getString("signup_type"));
                eventMap.put("has_avatar", preferences.getBoolean("signup_has_avatar"));
                eventMap.put("nickname", preferences.getString("signup_nickname"));
                trackEvent("track_signup", "signup", eventMap);
                AnalyticsTracker.getInstance().trackSignup();
                preferences.saveBoolean("isSignup", false);
            }
            preferences.saveLong("last_login_time", System.currentTimeMillis());
            // The first-login flag is kept per profile id and defaults to true, so is_first is
            // true only on that profile's first tracked login.
            boolean isFirstLogin = preferences.getBoolean("isFirstLogin" + profile.getId(), true);
            if (isFirstLogin) {
                preferences.saveBoolean("isFirstLogin" + profile.getId(), false);
            }
            // The map is reused: the signup properties are cleared before the login event is
            // built.
            eventMap.clear();
            eventMap.put("is_first", isFirstLogin);
            String loginMethod = preferences.getString("login_method");
            if (isSignup) {
                loginMethod = "signup";
            }
            // Two login type values are renamed before sending; any other value passes through
            // unchanged.
            String login_type = profile.getCurrent_login_type();
            if (StringUtils.equals(login_type, "qzone")) {
                login_type = "qq";
            } else if (StringUtils.equals(login_type, "wxsession")) {
                login_type = "wechat";
            }
            eventMap.put("login_type", login_type);
            eventMap.put("login_method", loginMethod);
            trackEvent("track", "login", eventMap);
        }
    }

    
    @Override
    public void onQueueConfig(QueueConfig queueConfig) {
        // A null config or tracker stops here. After the config is applied, onMemberEnd may start
        // a usage session.
        if (queueConfig == null) return;
        if (analyticsTracker == null) return;
        analyticsTracker.applyQueueConfig(queueConfig);
        onMemberEnd();
    }

    @Override
    public void onMemberMap(Map<String, Object> map) {
        // Sent as a profile update with a null second argument.
        trackEvent("profile_set", null, map);
    }

    
    private void uploadAudioFile(List<String> recordFiles, int index) {
        OssPolicy ossPolicy = loadOssPolicy();
        // The policy is reloaded from the static file on every call, including each step of the
        // upload chain.
        if (ossPolicy == null || ossPolicy.getOssConfig() == null) {
            return;
        }
        if (uploadStopped) {
            return;
        }
        // index must be valid for recordFiles. The part before the first dot is the base, so
        // "1234.wav" gives "1234". A name with no dot makes indexOf return -1, and substring
        // throws.
        String recordFileName = recordFiles.get(index);
        String recordTimeBase = recordFileName.substring(0, recordFileName.indexOf("."));
        // The remote key comes from the current time and not from the local file name.
        String ossObjectKey = newAudioFileName();
        String recordedFile = AudioPaths.getWavPath(recordTimeBase);
        OSSService ossService = OSSServiceProvider.getService();
        OssConfig ossConfig = ossPolicy.getOssConfig();
        String region = ossConfig.getRegion();
        final String bucketName = ossConfig.getBucket();
        // Timeouts of 3000 ms are set on the service's global configuration each time, together
        // with the host region and the token generator.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectTimeout(3000);
        conf.setSocketTimeout(3000);
        ossService.setClientConfiguration(conf);
        ossService.setGlobalDefaultHostId(region);
        ossService.setGlobalDefaultTokenGenerator(new OssTokenGenerator2(this));
        OSSFile file = ossService.getOssFile(ossService.getOssBucket(bucketName), ossObjectKey);
        try {
            file.setUploadFilePath(recordedFile, "audio/wav");
            file.uploadInBackground(new AudioUploadCallback(this, recordTimeBase, ossObjectKey, recordedFile, index, recordFiles));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    
    @Override
    public void onMemberToggle(boolean show, boolean refresh) {
        // When blocked, only the lesson task is refreshed. Otherwise the today task is refreshed
        // and the identity request is sent with refresh as its flag.
        if (FeatureGate.isBlocked()) {
            refreshLessonTask(show);
        } else {
            EventTracker.reportDebug("是否需要刷新今日任务 " + refresh);
            // 刷新今日任务
            refreshTodayTask(show);
            // 刷新会员信息
            onMemberEnable(refresh);
        }
    }

    
    @Override
    public void onMemberVisible(boolean show) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // 自主学习
        EventTracker.reportDebug("自主学习 今日任务弹框发生请求时");
        // The dialog is shown before the request. show is passed to TodayTaskSubscriber3, and the
        // subscription is kept so that clear() can cancel it.
        view.showLoadingDialog("");
        Subscription subscribe = dataManager.showTodayTaskAndArrange2(false)
                .compose(this.ioTransformer())
                .subscribe(new TodayTaskSubscriber3(this, show));
        if (subscriptions != null) {
            subscriptions.add(subscribe);
        }
    }

    /**
     * A null info does nothing. The write runs on a new thread, and the subscriber receives only
     * completion, because the stream emits no items.
     */
    private void saveKindergartenMember(MemberInfo info, boolean isOffline) {
        String filePath = FilePaths.getAppFilePath("member_info_kg.bf");
        if (info != null) {
            Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
                EventTracker.reportDebug("首页  幼儿园会员信息写入本地文件");
                FileUtil.writeDataToFile(filePath, GsonU.string(info));
                subscriber.onCompleted();
            }).compose(newThreadTransformer())
                    .subscribe(new MemberInfoSubscriber(this, isOffline, info));
        }
    }

    /**
     * Same as saveKindergartenMember, but it uses member_info.bf and a subscriber that is not
     * given the info.
     */
    private void saveAdultMember(MemberInfo info, boolean isOffline) {
        String filePath = FilePaths.getAppFilePath("member_info.bf");
        if (info != null) {
            Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
                EventTracker.reportDebug("首页  成人会员信息写入本地文件");
                FileUtil.writeDataToFile(filePath, GsonU.string(info));
                subscriber.onCompleted();
            }).compose(newThreadTransformer())
                    .subscribe(new MemberInfoSaveSubscriber(this, isOffline));
        }
    }

    @Override
    public void onMemberInfo(MemberInfo result, boolean isOffline) {
        // When blocked, the info is saved to the kindergarten file. Otherwise the identity request
        // is sent again with false.
        if (FeatureGate.isBlocked()) {
            saveKindergartenMember(result, isOffline);
        } else {
            this.onMemberEnable(false);
        }
    }

    @Override
    public void onMemberIndex(int index) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // The index is sent with the fixed type KINDERGARTEN_VOICE.
        dataManager.getUpdateRecorderCount2(index, "KINDERGARTEN_VOICE", new SelfStudyCallback(this));
    }

    
    /**
     * Stores one entry keyed by lesson id with the record's JSON. insertOrReplaceAll means
     * recording the same lesson again replaces the earlier entry.
     */
    private void cacheOralTest(OralAllTestRecordBean result) {
        List<CourseCache> courseCacheList = new ArrayList<>();
        CourseCache cache = new CourseCache();
        cache.setCourseID(result.getLesson_id());
        cache.setCacheData(GsonU.string(result));
        courseCacheList.add(cache);
        oralCacheManager.insertOrReplaceAll(courseCacheList);
    }

    
    @Override
    public void onOralRecord(OralAllTestRecordBean result) {
        // The cache is ensured before the null check, and the record is cached before the upload,
        // so a failed upload still leaves an entry for uploadCachedOralTests.
        ensureOralCache();
        if (result == null) return;
        cacheOralTest(result);
        EventTracker.reportDebug(getString2(R.string.oral_debug) + result);
        // Uploads immediately.
        uploadOralTest(result);
    }

    
    private void uploadOralTest(OralAllTestRecordBean result) {
        // The lesson id is captured for OralCommitCallback, which also receives the whole record.
        final String courseID = result.getLesson_id();
        dataManager.saveOralTestRecord(result, new OralCommitCallback(this, courseID, result));
    }

    @Override
    public void showMemberName(String url) {
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // The loading text is fixed in Chinese here and not taken from a resource.
        view.showLoadingDialog("获取课程信息，请稍后...");
        dataManager.getCourseQRCodeValue(url, new ScanCourseCallback3(this));
    }

    
    /**
     * The empty stream completes at once and is used only to move the work to a new thread, where
     * TaskCompletionSubscriber handles the task list and the flag.
     */
    private void handleTodayTask(final TodayTask taskList, final boolean showDialog) {
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            subscriber.onCompleted();
        }).compose(newThreadTransformer())
                .subscribe(new TaskCompletionSubscriber(this, taskList, showDialog));
    }

    /**
     * From here to the end, static accessors let the callback classes reach private state and
     * methods. Several return the same context, or call getString, under different names.
     */
    static Context getLoginContext(HomePresenter p) {
        return p.context;
    }

    static MainView getViewCallback(HomePresenter p) {
        return p.view;
    }

    static boolean isSkipLoading(HomePresenter p) {
        return p.skipLoading;
    }

    static boolean isFirstLogin(HomePresenter p) {
        return p.firstLogin;
    }

    static Context getResourceContext(HomePresenter p) {
        return p.context;
    }

    static Context getPlayerContext(HomePresenter p) {
        return p.context;
    }

    static Context getTaskContext(HomePresenter p) {
        return p.context;
    }

    static boolean isRefreshEnabled(HomePresenter p) {
        return p.refreshEnabled;
    }

    static String getLabelString(HomePresenter p, int resId) {
        return p.getString(resId);
    }

    static String getStringResource(HomePresenter p, int resId) {
        return p.getString(resId);
    }

    static Context getActivityContext(HomePresenter p) {
        return p.context;
    }

    static String getLocalizedString(HomePresenter p, int resId) {
        return p.getString(resId);
    }

    static Context getCourseContext(HomePresenter p) {
        return p.context;
    }

    static String getFormattedString(HomePresenter p, int resId) {
        return p.getString(resId);
    }

    static String getMessageString(HomePresenter p, int resId) {
        return p.getString(resId);
    }

    static String getDisplayString(HomePresenter p, int resId) {
        return p.getString(resId);
    }

    static Context getStudyContext(HomePresenter p) {
        return p.context;
    }

    static void callClearVoiceEngine(HomePresenter p) {
        p.clearVoiceEngine();
    }

    static void callClearVoiceEngineSwitch(HomePresenter p) {
        p.clearVoiceEngineSwitch();
    }

    static void callRemoveOralCache(HomePresenter p, String courseID) {
        p.removeOralCache(courseID);
    }

    static boolean callIsDuplicateSubmission(HomePresenter p, String msg) {
        return p.isDuplicateSubmission(msg);
    }

    static void callVerifyAudioFiles(HomePresenter p, String memberId) throws JSONException {
        p.verifyAudioFiles(memberId);
    }

    static boolean callCheckReLoginError(HomePresenter p, List<ClientTask> result) {
        return p.checkReLoginError(result);
    }

    static void callTrackLogin(HomePresenter p, UserProfile profile) {
        p.trackLogin(profile);
    }

    static void callTrackUserProfile(HomePresenter p, UserProfile profile) {
        p.trackUserProfile(profile);
    }

    static Context getAppContext(HomePresenter p) {
        return p.context;
    }

    static Context getHostContext(HomePresenter p) {
        return p.context;
    }

    static void callSaveKindergartenMember(HomePresenter p, MemberInfo info, boolean isOffline) {
        p.saveKindergartenMember(info, isOffline);
    }

    static void callSaveAdultMember(HomePresenter p, MemberInfo info, boolean isOffline) {
        p.saveAdultMember(info, isOffline);
    }

    static void callFetchMembershipInfo(HomePresenter p) {
        p.fetchMembershipInfo();
    }

    static void callLoadUserAudioConfig(HomePresenter p) {
        p.loadUserAudioConfig();
    }

    static void callHandleTodayTask(HomePresenter p, TodayTask taskList, boolean showDialog) {
        p.handleTodayTask(taskList, showDialog);
    }

    static void updateGold(HomePresenter p, String gold) {
        p.trackReceivedFunds(gold);
    }

    /**
     * This is the only place refreshEnabled is changed after construction.
     */
    static void setAutoRefresh(HomePresenter p, boolean refresh) {
        p.refreshEnabled = refresh;
    }

    static PreferenceU getPreferenceUtil(HomePresenter p) {
        return p.preferences;
    }

    /**
     * Returns null until onLoginSucceeded has run.
     */
    static SharedPreferences getPreferences(HomePresenter p) {
        return p.countlyPrefs;
    }

    static List<String> getConnections(HomePresenter p) {
        return p.connections;
    }

    static String getConnectionsJson(HomePresenter p) {
        return GsonU.string(p.connections);
    }

    /**
     * This static overload takes the presenter first and forwards to the private instance method,
     * so callbacks can request an upload at any index.
     */
    static void uploadAudioFile(HomePresenter p, List<String> recordFiles, int index) {
        p.uploadAudioFile(recordFiles, index);
    }
}
