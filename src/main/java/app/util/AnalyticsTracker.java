/*
 * Builds analytics events as nested maps, turns them into JSON with GsonU, and passes each one to
 * the AnalyticsSdk singleton under a named log key. Most tracking methods share one shape: an
 * event map with key, count, sum and a seconds timestamp; a segmentation map with an optional user
 * id; and a one-entry log map that holds the JSON. trackEventWithProperties builds a richer record
 * instead, with a UUID, a millisecond time, device fields, and a session id and counter kept in
 * static fields shared by every instance. Callers reach one lazily created tracker through
 * getInstance.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.StemmerU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ConfigInfo;
import com.alvodex.stu.model.QueueConfig;

import app.udid.AnalyticsSdk;
import app.log.CrashReporter;
import app.mns.MnsWordEventQueueConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AnalyticsTracker {

    /**
     * Shared across all instances. Only trackEventWithProperties sets it, on a begin_session event
     * while it is empty. Later begin_session events keep the existing id until setSessionId
     * changes it.
     */
    public static String sessionId;
    /**
     * Counts page-named events in the current session. It resets to 0 when a new session id is
     * adopted and is pre-incremented before use, so the first page event of a session carries 1.
     */
    public static int eventCounter;
    public String appKey = "cn.alvodex.android.student";
    /**
     * Resolved once when the instance is built, so the application context must already be
     * available at that point.
     */
    public String deviceId = new DeviceId(CommApplication.getAppContext()).getDeviceIdString();
    public PreferenceU prefs = PreferenceU.getInstance(CommApplication.getAppContext());

    /**
     * Delegates to the no-argument constructor and ignores the tag argument.
     */
    public AnalyticsTracker(PlaceholderTag tag) {
        this();
    }

    public AnalyticsTracker() {

    }


    /**
     * Holder idiom: the JVM initializes this class, and so creates INSTANCE, only on the first
     * call to getInstance. Class initialization runs once, so only one tracker is created.
     */
    private static class SingletonHolder {
        public static final AnalyticsTracker
                INSTANCE = new AnalyticsTracker();

        public SingletonHolder() {}

        public static AnalyticsTracker getInstance() {
            return INSTANCE;
        }
    }

    public static AnalyticsTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        AnalyticsTracker.sessionId = sessionId;
    }

    /**
     * Maps student id 0 to null, so callers that check isNotEmpty leave the user id out rather
     * than sending "0".
     */
    private String getUserId() {
        long userId = StudentApplication.getStudentId();
        if (userId == 0) return null;
        return String.valueOf(userId);
    }

    /**
     * Copies the four queue settings into the static setters of MnsWordEventQueueConfig. The log
     * queue URL is stored through setApiEndpoint.
     */
    public void applyQueueConfig(QueueConfig config) {
        String eventQueueUrl = config.getEvent_queue_url();
        String eventQueueName = config.getEvent_queue_name();
        String logQueueUrl = config.getLog_queue_url();
        String logQueueName = config.getLog_queue_name();
        MnsWordEventQueueConfig.setEndpoint(eventQueueUrl);
        MnsWordEventQueueConfig.setQueueName(eventQueueName);
        MnsWordEventQueueConfig.setApiEndpoint(logQueueUrl);
        MnsWordEventQueueConfig.setLogQueueName(logQueueName);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void initSdk() {
        AnalyticsSdk.getInstance().init(CommApplication.getAppContext(), "", appKey);
    }

    public boolean isInitialized() {
        return AnalyticsSdk.getInstance().isInitialized();
    }

    /**
     * Sends one signup event. The timestamp and the segmentation time are Unix seconds, and the
     * JSON goes under identifierLog rather than the identifierEvent key used by phrase and word
     * events.
     */
    public void trackSignup() {
        Map<String, String> log = new HashMap<>();
        Map<String, Object> event = new HashMap<>();
        Map<String, Object> segmentation = new HashMap<>();
        event.put("key", "signup");
        event.put("count", 1);
        event.put("sum", 0);
        event.put("timestamp", System.currentTimeMillis() / 1000);
        if (StringUtils.isNotEmpty(getUserId())) {
            segmentation.put("userId", getUserId());
        }
        segmentation.put("time", System.currentTimeMillis() / 1000);
        event.put("segmentation", segmentation);
        log.put("identifierLog", GsonU.string(event));
        AnalyticsSdk.getInstance().sendEvent("signup", log, 1);
    }

    public void flush() {
        AnalyticsSdk.getInstance().flush();
    }

    public void reset() {
        AnalyticsSdk.getInstance().reset();
    }

    public void saveQuietly() {
        try {
            AnalyticsSdk.getInstance().saveQuietly();
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Reports the unstemmed text as one phrase event. The template is stringified, so every
     * segmentation value is a string.
     */
    private void trackPhrase(String phrase, int template) {
        Map<String, String> log = new HashMap<>();
        Map<String, Object> event = new HashMap<>();
        Map<String, Object> segmentation = new HashMap<>();
        event.put("key", "phrase");
        event.put("count", 1);
        event.put("sum", 0);
        event.put("timestamp", System.currentTimeMillis() / 1000);
        if (StringUtils.isNotEmpty(getUserId())) {
            segmentation.put("userId", getUserId());
        }
        segmentation.put("phrase", phrase);
        segmentation.put("template", String.valueOf(template));
        event.put("segmentation", segmentation);
        log.put("identifierEvent", GsonU.string(event));
        AnalyticsSdk.getInstance().sendEvent("phrase", log, 1);
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Empty or null input sends nothing. Otherwise the text goes through StemmerU.stemWord, and
     * each entry of the returned list is reported as its own word event.
     */
    public void trackText(String word, int template) {
        if (StringUtils.isEmpty(word)) return;
        List<String> wordList = StemmerU.stemWord(word);
        //template 500 also reports the whole text as a phrase.
        if (template == 500) {
            trackPhrase(word, template);
            trackWordList(wordList, template);
        } else {
            trackWordList(wordList, template);
        }
    }

    /**
     * Reports already-prepared words without stemming. wordList must not be null, because the loop
     * iterates it directly.
     */
    public void trackWords(List<String> wordList, int template) {
        trackWordList(wordList, template);
    }

    public void trackRecord(String key, String recordId) {
        trackRecordLog(key, recordId);
    }

    /**
     * Shorthand for a bare typed event. With no page name, the device and session fields are
     * skipped and the event counter is not advanced.
     */
    public void trackEvent(String eventType) {
        trackEventWithProperties(eventType, null, null);
    }

    /**
     * Sends one event per word, each separately. The three maps are reused and cleared at the top
     * of every iteration, so no key from the previous word survives.
     */
    private void trackWordList(List<String> wordList, int template) {
        Map<String, String> log = new HashMap<>();
        Map<String, Object> event = new HashMap<>();
        Map<String, Object> segmentation = new HashMap<>();
        for (String wordItem : wordList) {
            log.clear();
            event.clear();
            segmentation.clear();
            event.put("key", "word");
            event.put("count", 1);
            event.put("sum", 0);
            event.put("timestamp", System.currentTimeMillis() / 1000);
            if (StringUtils.isNotEmpty(getUserId())) {
                segmentation.put("userId", getUserId());
            }
            segmentation.put("word", wordItem);
            segmentation.put("template", String.valueOf(template));
            event.put("segmentation", segmentation);
            log.put("identifierEvent", GsonU.string(event));
            AnalyticsSdk.getInstance().sendEvent("word", log, 1);
        }
    }

    /**
     * Does nothing unless StudentApplication.isSwitchOn() is true. Time here is in milliseconds,
     * unlike the seconds used by the other events, and the whole record is sent as newLog under
     * identifierNewLog.
     */
    public void trackEventWithProperties(String eventType, String pageName, Map<String, Object> appSpecificProperties) {
        if (!StudentApplication.isSwitchOn()) return;
        Map<String, String> log = new HashMap<>();
        Map<String, Object> event = new HashMap<>();
        Map<String, Object> segmentation = new HashMap<>();
        if (StringUtils.isNotEmpty(getUserId())) {
            event.put("user_id", getUserId());
        }
        // When this event opens a session, its UUID also becomes the session id, so the session id
        // equals this event's event_id.
        String eventId = UUID.randomUUID().toString();
        if (StringUtils.equals(eventType, "begin_session") && StringUtils.isEmpty(getSessionId())) {
            setSessionId(eventId);
            eventCounter = 0;
        }
        event.put("event_id", eventId);
        event.put("time", System.currentTimeMillis());
        event.put("type", eventType);
        event.put("app_key", appKey);
        event.put("device_id", deviceId);
        // Device, config and session fields are attached only for page-named events. Without a
        // page name, the event carries just the base fields plus any supplied properties.
        if (StringUtils.isNotEmpty(pageName)) {
            event.put("key", pageName);
            // Stored config is replaced when missing or its lib version differs from the current one.
            ConfigInfo runningConfig = StudentApplication.configInfo;
            if (runningConfig == null) {
                // Reached only when StudentApplication.configInfo holds no config. A stored config
                // whose lib version matches is used for this event without being cached there.
                runningConfig = GsonU.convert(prefs.getString("config_info", null), ConfigInfo.class);
                ConfigInfo defaultConfig = new ConfigInfo();
                if (runningConfig == null || !StringUtils.equals(runningConfig.get$lib_version(), defaultConfig.get$lib_version())) {
                    runningConfig = defaultConfig;
                    StudentApplication.configInfo = runningConfig;
                    prefs.saveString("config_info", GsonU.string(runningConfig));
                }
            }
            segmentation.put("$lib", runningConfig.get$lib());
            segmentation.put("$lib_version", runningConfig.get$lib_version());
            segmentation.put("$os", runningConfig.get$os());
            segmentation.put("$os_version", runningConfig.get$os_version());
            segmentation.put("$model", runningConfig.get$model());
            segmentation.put("$screen_width", runningConfig.get$screen_width());
            segmentation.put("$screen_height", runningConfig.get$screen_height());
            segmentation.put("$manufacturer", runningConfig.get$manufacturer());
            segmentation.put("$app_version", String.valueOf(1015));
            segmentation.put("$app_release", "13.8.5");
            segmentation.put("$network", StudentApplication.deviceBrand);
            segmentation.put("$carrier", StudentApplication.deviceSerial);
            segmentation.put("$ip", StudentApplication.deviceModel);
            segmentation.put("app_channel", StudentApplication.channel);
            segmentation.put("time_zone", StudentApplication.timeZone);
            segmentation.put("total_mem", StudentApplication.totalMemory);
            segmentation.put("avail_mem", StudentApplication.availMemory);
            segmentation.put("user_login_type", "student");
            segmentation.put("session_id", getSessionId());
            // Pre-increment: after a session starts at 0, successive page events get 1, 2, 3 and
            // so on.
            segmentation.put("event_counter", ++eventCounter);
        }
        // Caller properties are merged last, so a caller key such as session_id overrides the
        // value set above.
        if (appSpecificProperties != null) {
            segmentation.putAll(appSpecificProperties);
        }
        event.put("properties", segmentation);
        log.put("identifierNewLog", GsonU.string(event));
        AnalyticsSdk.getInstance().sendEvent("newLog", log, 1);
    }

    /**
     * An empty or null record id sends nothing. The key serves both as the event key inside the
     * JSON and as the event name passed to sendEvent.
     */
    private void trackRecordLog(String key, String recordId) {
        if (StringUtils.isEmpty(recordId)) return;
        Map<String, String> log = new HashMap<>();
        Map<String, Object> event = new HashMap<>();
        Map<String, Object> segmentation = new HashMap<>();
        event.put("key", key);
        event.put("count", 1);
        event.put("sum", 0);
        event.put("timestamp", System.currentTimeMillis() / 1000);
        segmentation.put("recordId", recordId);
        if (StringUtils.isNotEmpty(getUserId())) {
            segmentation.put("userId", getUserId());
        }
        event.put("segmentation", segmentation);
        log.put("identifierLog", GsonU.string(event));
        AnalyticsSdk.getInstance().sendEvent(key, log, 1);
    }

    /**
     * Requires a non-empty course id, record id and key. The user id is put even when it is null,
     * unlike the other builders, which omit it.
     */
    private void trackCourseUsage(String courseId,
                                  String recordId,
                                  String key,
                                  long startTime,
                                  long endTime) {
        if (StringUtils.isEmpty(courseId) || StringUtils.isEmpty(recordId) || StringUtils.isEmpty(key))
            return;
        Map<String, Object> segmentation = new HashMap<>();
        segmentation.put("recordId", recordId);
        segmentation.put("userId", getUserId());
        segmentation.put("courseId", courseId);
        segmentation.put("useEventId", key);
        //times are millisecond, need to be changed to seconds by throw out last 3 digits.
        startTime /= 1000;
        endTime /= 1000;
        segmentation.put("startTime", "" + startTime);
        segmentation.put("endTime", "" + endTime);
        // Seconds come from integer division, so fractions are dropped: start 1500 ms and end 4200
        // ms become 1 and 4, giving consumeTime 3.
        long consumeTime = endTime - startTime;
        // An end before the start gives a negative difference, which is clamped to 0.
        if (consumeTime < 0) consumeTime = 0;
        segmentation.put("consumeTime", "" + consumeTime);
    }

    public void recordCourseTime(String key,
                                 String courseId,
                                 String recordId,
                                 long startTime,
                                 long endTime) {
    }

    public void recordChapterTime(String courseId,
                                  String recordId,
                                  String key,
                                  String chapter,
                                  long startTime,
                                  long endTime){
    }

    /**
     * Same checks and time handling as the course variant. The key is stored as learnEventId, and
     * chapter is included without an emptiness check.
     */
    private void trackChapterUsage(String chapter,
                                   String courseId,
                                   String recordId,
                                   String key,
                                   long startTime,
                                   long endTime) {
        if (StringUtils.isEmpty(recordId) || StringUtils.isEmpty(key) || StringUtils.isEmpty(courseId))
            return;
        Map<String, Object> segmentation = new HashMap<>();
        segmentation.put("recordId", recordId);
        segmentation.put("userId", getUserId());
        segmentation.put("courseId", courseId);
        segmentation.put("learnEventId", key);
        segmentation.put("chapter", chapter);
        startTime /= 1000;
        endTime /= 1000;
        segmentation.put("startTime", "" + startTime);
        segmentation.put("endTime", "" + endTime);
        long consumeTime = endTime - startTime;
        // For example, start 5000 ms and end 3000 ms become 5 and 3, and the difference of -2 is
        // stored as 0.
        if (consumeTime < 0) consumeTime = 0;
        segmentation.put("consumeTime", "" + consumeTime);
    }

}
