/*
 * Holds the shared per-lesson state for classroom activities: pass rate, problem index, daily
 * limit, maps of counts keyed by learning code, word and phrase, the session id and the course,
 * plus the abstract callbacks each classroom implements. The constructor fills the daily limit
 * from cached member info and creates the maps, so the getters return non-null maps unless a
 * setter replaces them. Lifecycle hooks stamp pause and resume times, and on resume they fill
 * session state when no token exists. Analytics helpers report course abort and module entry with
 * the same course fields. trackModuleEntry also flips the static CourseIntroRepository.enabled
 * flag that BaseExercisesFragment reads before saving exercise data, while record counts and
 * member updates travel over the Otto event bus.
 */
package com.alvodex.stu.ui.commons;

import android.os.Bundle;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AcceptationMultiDetail;
import com.alvodex.stu.model.AcceptationPhrasesDetail;
import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.model.WorkData;
import com.alvodex.stu.ui.activity.ChatActivity;
import com.youdao.sdk.ydtranslate.Translate;

import app.core.speech.LearningStatistics;
import app.util.CourseIntroRepository;
import app.util.FeatureGate;
import app.util.KindergartenMemberHelper;
import app.util.Logger;
import app.util.AnalyticsTracker;
import app.util.PriceFormatter;
import app.util.SessionState;
import app.util.StaticResources;
import app.dialog.CustomDialog;
import app.model.EMChatUser;
import app.event.MemberInfoSlot;
import app.client.core.event.EmailMissingEvent;
import app.event.CountHolder;
import app.client.core.event.InteractActivityDestroyEvent;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 用于每个教室的基类activity
 */

public abstract class BaseCountDataBrivoVioDataActivity extends BaseActivity {

    public double passRate = 0.8;//通过率  默认是0.8
    public String countText = "0";//积分数量
    public String tag;
    /**
     * Returned as an int by getProblemIndex and as text by getCountText.
     */
    public int problemIndex;//题号

    /**
     * Read from cached member info in the constructor; stays 0 when the feature gate is open or no
     * info is cached, and onMemberUpdate resets it to 0 for any member type other than NONE.
     */
    public int dayLimit;

    // 课程数据统计
    public LearningStatistics model;
    //code, count
    public Map<String, Integer> countMap;

    //当前的LearningCode, word
    public Map<String, AcceptationWord> wordMap;

    //课程中学到的多类忽略数量
    public Map<String, Integer> multiCounts;
    //课程中学到的短语忽略数量
    public Map<String, Integer> phrasesCounts;
    //标题和结果的对应
    public Map<String, String> textMap;
    /**
     * Value posted by uploadRecordCount; zero means nothing is posted, and onMemberUpdate clears
     * it for member types other than NONE.
     */
    public int recordCount;
    //考试答案
    public ThroughProblems throughProblems;


    //日志相关
    public String sessionId;
    /**
     * While this is null, trackAbortCourse and trackModuleEntry send nothing and leave
     * CourseIntroRepository.enabled untouched.
     */
    public CourseInfo course;
    public String title;
    public String note;

    public String sourceName;
    public boolean inLesson;
    public boolean inReview;
    public boolean inTest;
    public boolean inFree;
    //单一模块停留时长
    public long pauseTime;
    /**
     * Epoch milliseconds from System.currentTimeMillis, set in onResume; it is also stored as the
     * session duration when onResume creates a new token.
     */
    public long resumeTime3;
    /**
     * Stamped by trackModuleEntry only when an entry method is given; stays 0 until then.
     */
    public long moduleEntryTime = 0;

    /**
     * Abstract callbacks each classroom must implement; this class declares them but calls none of
     * them itself.
     */
    public abstract void onSubmitAnswer(String remain, String recordUrl, String words);

    public abstract void setRecording(boolean isProtrait);

    public abstract void setSubmitEnabled(boolean isDone);

    public abstract void setStep(int nextIndex);

    public abstract void showMessage(String title);

    public abstract void onTeacherWork(TeacherInfo teacherInfo, WorkData workData);

    public abstract void onTranslated(Translate data, String typeResult2);

    public abstract void onSessionEnd();

    public abstract void onModuleComplete();


    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }


    public void onRefresh() {
    }

    /**
     * Runs before any lifecycle callback. loadDayLimit only touches dayLimit, and the maps created
     * below give the getters and the build*Details callers empty maps rather than null.
     */
    public BaseCountDataBrivoVioDataActivity() {
        loadDayLimit();
        model = new LearningStatistics();
        countMap = new HashMap<>();
        wordMap = new HashMap<>();
        if (multiCounts == null) {
            multiCounts = new HashMap<>();
        }
        if (phrasesCounts == null) {
            phrasesCounts = new HashMap<>();
        }
        if (textMap == null) {
            textMap = new HashMap<>();
        }
    }

    /**
     * dayLimit takes the member's daily count only when FeatureGate.isBlocked() is true and a
     * cached MemberInfo exists; otherwise it keeps its default of 0.
     */
    private void loadDayLimit() {
        if (FeatureGate.isBlocked()) {
            MemberInfo info = KindergartenMemberHelper.getCachedMemberInfo();
            if (info != null) {
                dayLimit = info.getDayLimitCount();
            }
        }
    }

    /**
     * 放弃课程的统计事件
     */
    private void trackAbortCourse() {
        // Sends abort_course only when the app switch is on and a course is set; the book id and
        // name are added only for a non-empty book id, so courses without a book report no book
        // keys.
        if (StudentApplication.isSwitchOn() && course != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("course_id", course.getCourseID());
            params.put("course_name", course.getName());
            if (StringUtils.isNotEmpty(course.getBookID())) {
                params.put("book_id", course.getBookID());
                params.put("book_name", course.getBookName());
            }
            params.put("last_modified", course.getLastModified());
            params.put("course_type", course.getType());
            params.put("difficulty", PriceFormatter.formatDifficulty(course.getDiff()));
            params.put("entry_method", course.getFrom());
            params.put("just_bought", course.isJustBought());
            params.put("just_downloaded", course.isJustDownloaded());
            AnalyticsTracker.getInstance().trackEventWithProperties("track", "abort_course", params);
        }
    }


    /**
     * 获取当前题号
     */
    public int getProblemIndex() {
        return problemIndex;
    }

    /**
     * 获取模型数据
     *
     * @return
     */
    public LearningStatistics getModel() {
        // Recreates an empty LearningStatistics after setModel(null), so callers of this getter
        // never get null.
        if (model == null) {
            model = new LearningStatistics();
        }
        return model;
    }

    /**
     * 获取当前标题和结果的对应
     *
     * @return
     */
    public Map<String, String> getTextMap() {
        return textMap;
    }

    public void setModel(LearningStatistics model) {
        this.model = model;
    }

    /**
     * 获取多义词计数
     *
     * @return
     */
    public Map<String, Integer> getMultiCounts() {
        return multiCounts;
    }

    /**
     * 获取短语计数
     *
     * @return
     */
    public Map<String, Integer> getPhrasesCounts() {
        return phrasesCounts;
    }

    /**
     * 设置通过率
     *
     * @param passRate
     */
    public void setPassRate(double passRate) {
        this.passRate = passRate;
    }

    /**
     * 获取文字积分
     *
     * @return
     */
    public Map<String, AcceptationWord> getWordMap() {
        return wordMap;
    }

    /**
     * 获取当前题号：每页在显示时读它，作为朗读记录的页码
     */
    public String getCountText() {
        return String.valueOf(problemIndex);
    }

    /**
     * Turns each word-to-count entry into an AcceptationMultiDetail in the map's iteration order,
     * which a HashMap does not fix. A null or empty map gives an empty list, and a null count
     * throws on intValue. For example, {"run"=2} gives one detail for run with 2.
     */
    public List<AcceptationMultiDetail> buildMultiDetails(Map<String, Integer> map) {
        List<AcceptationMultiDetail> across = new ArrayList<>();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                String word = entry.getKey();
                int across1 = entry.getValue().intValue();
                across.add(new AcceptationMultiDetail(word, across1));
            }
        }
        return across;
    }

    public int getRecordCount() {
        return recordCount;
    }

    /**
     * Same conversion as buildMultiDetails, applied to phrase counts and producing
     * AcceptationPhrasesDetail items.
     */
    public List<AcceptationPhrasesDetail> buildPhrasesDetails(Map<String, Integer> map) {
        List<AcceptationPhrasesDetail> acceptationPhrasesDetails = new ArrayList<>();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                String phrases = entry.getKey();
                int across = entry.getValue().intValue();
                acceptationPhrasesDetails.add(new AcceptationPhrasesDetail(phrases, across));
            }
        }
        return acceptationPhrasesDetails;
    }

    /**
     * 获取各种积分
     *
     * @return
     */
    public Map<String, Integer> getCountMap() {
        return countMap;
    }


    public void setTextMap(Map<String, String> textMap) {
        this.textMap = textMap;
    }

    public int getDayLimit() {
        return dayLimit;
    }


    public void setMultiCounts(Map<String, Integer> multiCounts) {
        this.multiCounts = multiCounts;
    }


    public ThroughProblems getThroughProblems() {
        return throughProblems;
    }

    /**
     * A non-empty method marks a real module entry: it clears CourseIntroRepository.enabled so
     * BaseExercisesFragment.saveExerciseData records data, stamps moduleEntryTime and adds the
     * entry method. An empty method sets the flag, which makes saveExerciseData return early.
     * Nothing changes, the flag included, when the switch is off or course is null.
     */
    public void trackModuleEntry(String eventName, String method) {
        if (StudentApplication.isSwitchOn() && course != null) {
            Map<String, Object> params = new HashMap<>();
            if (StringUtils.isNotEmpty(method)) {
                CourseIntroRepository.enabled = false;
                moduleEntryTime = System.currentTimeMillis();
                params.put("module_entry_method", method);
            } else {
                CourseIntroRepository.enabled = true;
            }
            params.put("course_id", course.getCourseID());
            params.put("course_name", course.getName());
            if (StringUtils.isNotEmpty(course.getBookID())) {
                params.put("book_id", course.getBookID());
                params.put("book_name", course.getBookName());
            }
            params.put("last_modified", course.getLastModified());
            params.put("course_type", course.getType());
            params.put("difficulty", PriceFormatter.formatDifficulty(course.getDiff()));
            params.put("entry_method", course.getFrom());//课程来源
            params.put("module_type", course.getModuleType());//模块类型
            AnalyticsTracker.getInstance().trackEventWithProperties("track", eventName, params);
        }
    }

    public void setWordMap(Map<String, AcceptationWord> wordMap) {
        this.wordMap = wordMap;
    }

    public boolean isInReview() {
        return inReview;
    }

    public boolean isInLesson() {
        return inLesson;
    }

    public boolean isInTest() {
        return inTest;
    }

    public boolean isInFree() {
        return inFree;
    }

    /**
     * Builds the customer-service chat user from config/kf.json. When enable is true, each list
     * entry overwrites the same fields, so the last entry's values are returned. A disabled config
     * or a missing list gives an empty EMChatUser, and a parse error is reported to CrashReporter,
     * after which whatever was already filled is returned.
     */
    public EMChatUser resetActivityOrientation() {
        EMChatUser emChatUser = new EMChatUser();
        try {
            String kf = StaticResources.readStaticText("config/kf.json");
            boolean enable = BaseJson.getBoolean(kf, "enable");
            if (enable) {
                JSONArray jsonArray = BaseJson.getJsonArray(kf, "list");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String str = jsonArray.getString(i);
                        emChatUser.setEasemob_username(BaseJson.getString(str, "easemob_username"));
                        emChatUser.setId(String.valueOf(BaseJson.getLong(str, "user_id")));
                        emChatUser.setNickname(BaseJson.getString(str, "nickname"));
                        emChatUser.setUsername(BaseJson.getString(str, "nickname"));
                        emChatUser.setFigure_url(BaseJson.getString(str, "figure_url"));
                        emChatUser.setType("CustomerService");
                        emChatUser.setSort_letters(context.getResources().getString(R.string.customer_service));
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return emChatUser;
    }

    /**
     * 外教有反馈，显示回复dialog
     */
    public void showTutorReplyDialog() {
        // Reuses the inherited dialog when one exists, so each call replaces its texts and
        // listeners; the isShowing check keeps a dialog that is already open from being shown a
        // second time.
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        dialog.setContentClickable(false)
                .setTitle(getString(R.string.tutors_reply))
                .setMessage(getString(R.string.tutors_reply_content))
                .setLeftText(getString(R.string.let_is_talk_later))
                .setRightText(getString(R.string.check_it_out))
                .setTouchOutsideCancelable(false)
                .setRightClickListener(view -> {
                    // The right button opens ChatActivity with the customer-service user built
                    // from config, flagged as a service-teacher chat with chatType 1, and then
                    // closes the dialog.
                    Bundle bundle = new Bundle();
                    EMChatUser emChatUser = resetActivityOrientation();
                    bundle.putSerializable("emchatuser_of_service_teacher", emChatUser);
                    bundle.putString("userId", emChatUser.getEasemob_username());
                    bundle.putBoolean("is_service_teacher", true);
                    bundle.putInt("chatType", 1);
                    startActivity(ChatActivity.class, bundle);
                    dialog.dismiss();
                })
                .setLeftClickListener(v -> dialog.dismiss());
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 获取sessionId
     */
    public String startEyeProtectTimer() {
        // Returns the session id from setSessionId; onResume stores this value in session state
        // when it creates a new token.
        return sessionId;
    }

    @Override
    public void onDestroy() {
        // Notifies bus subscribers that the interactive activity is going away before the base
        // class tears down.
        OttoManager.getInstance().post(new InteractActivityDestroyEvent());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        pauseTime = System.currentTimeMillis();
        super.onPause();
    }

    @Override
    public void onResume() {
        resumeTime3 = System.currentTimeMillis();
        // A missing email only posts EmailMissingEvent; reacting to it is left to subscribers.
        if (StringUtils.isEmpty(SessionState.getEmail())) {
            OttoManager.getInstance().post(new EmailMissingEvent());
        }
        // When no token is stored, a random UUID becomes the token and the session is filled from
        // this activity's session id, source name and resume time. An existing token leaves all of
        // these unchanged.
        if (StringUtils.isEmpty(SessionState.getToken())) {
            String sessionId = UUID.randomUUID().toString();
            SessionState.setToken(sessionId);
            String useId = startEyeProtectTimer();
            SessionState.setAvatarUrl(useId);
            SessionState.setStudentName(sourceName);
            SessionState.setDuration(resumeTime3);
        }

        super.onResume();
    }


    /**
     * 发送记录数量事件
     * 需要activity仍然存活
     */
    public void uploadRecordCount() {
        // Posts a CountHolder only while the activity is alive, the user has no member type and
        // the count is non-zero. For example, recordCount 3 posts a holder with value 3, while
        // recordCount 0 posts nothing.
        if (!isActivityAlive()) {
            return;
        }
        if (KindergartenMemberHelper.hasMemberType()) {
            return;
        }

        if (recordCount != 0) {
            Logger.logInfo("recorderCountTemp  " + recordCount);
            CountHolder countHolder = new CountHolder();
            countHolder.setValue(recordCount);
            OttoManager.getInstance().post(countHolder);
        }
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }


    /**
     * @param sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * For a live activity, member info whose type is not the string NONE clears recordCount and
     * dayLimit, so later uploadRecordCount calls post nothing. A null type also counts as not
     * NONE, while null info or type NONE leaves both values as they are.
     */
    public void onMemberUpdate(MemberInfoSlot otto) {
        if (!isActivityAlive()) {
            return;
        }
        MemberInfo info = otto.getInfo();
        if (info != null) {
            if (!StringUtils.equals(info.getType(), "NONE")) {
                recordCount = 0;
                dayLimit = 0;
            }
        }
    }

    public void setPhrasesCounts(Map<String, Integer> phrasesCounts) {
        this.phrasesCounts = phrasesCounts;
    }

}
