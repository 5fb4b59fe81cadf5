/*
 * Base activity that keeps per-session learning counts and sends course and module analytics.
 * Construction reads a daily limit for gated members and restores the statistics and count maps
 * from LearnProgressStore2 or LearnProgressStore, chosen by whether the instance is a
 * CourseLearnActivity or CourseLearnSelfActivity. Any missing map is replaced with an empty one.
 * Subclasses read and replace these maps through the getters and setters, and submitRecordCount
 * posts the record count on the Otto bus. Leaving goes through showExitConfirm and finishLearning;
 * finishLearning sets the preference that picks the next exit message, marks the user as quit and
 * sends abort events.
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
import com.alvodex.stu.ui.activity.ChatActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.CourseLearnSelfActivity;

import app.animation.AnimationType;
import app.core.speech.DialogButtonClickListener;
import app.core.speech.LearningStatistics;
import app.dialog.CustomDialog;
import app.event.CountHolder;
import app.event.MemberInfoSlot;
import app.event.CourseSessionMissingEvent;
import app.event.CountDataActivityDestroyEvent;
import app.event.TaskRecord;
import app.log.CrashReporter;
import app.model.EMChatUser;
import app.util.AnalyticsTracker;
import app.util.CourseHelper;
import app.util.FeatureGate;
import app.util.KindergartenMemberHelper;
import app.util.LearnProgressStore;
import app.util.LearnProgressStore2;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.SessionState;
import app.util.StaticResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

public abstract class BaseCountDataActivity extends BaseActivity {
    public String moduleId;
    public String moduleName;
    public CourseInfo courseInfo;
    public String entryMethod;
    /**
     * Set to the current time by trackModuleEvent whenever it is called with a non-empty entry
     * method.
     */
    public long moduleStartTime = 0;

    /**
     * pauseTime and resumeTime2 are stamped by onPause and onResume; onResume also stores
     * resumeTime2 in the session when it creates a new token.
     */
    public long pauseTime;
    public long resumeTime2;

    public double threshold = 0.8;
    public String courseUnit;
    public String bookKey;

    public int recordCount;
    /**
     * Stays 0 unless loadDayLimit finds cached member info while FeatureGate blocks;
     * onMemberChanged sets it back to 0.
     */
    public int dayLimitCount;
    public LearningStatistics learnDataCache;
    public Map<String,Integer> counts;
    public Map<String,Integer> reviewCounts;
    public Map<String, String> tagCounts;
    /**
     * pendingCounts and wordDetails always start empty for each instance, unlike the maps restored
     * from a progress store.
     */
    public Map<String,Integer> pendingCounts;
    public Map<String,AcceptationWord> wordDetails;

    /**
     * This body runs before any subclass constructor body, yet the instanceof checks already see
     * the runtime class, so the right store is chosen.
     */
    public BaseCountDataActivity() {
        loadDayLimit();
        // Restore the saved statistics from the store that belongs to the learning mode
        if (this instanceof CourseLearnActivity) {
            learnDataCache = LearnProgressStore2.getInstance().getLearningStatistics();
            counts = LearnProgressStore2.getInstance().getWordSaveMap();
            reviewCounts = LearnProgressStore2.getInstance().getPhraseSaveMap();
            tagCounts = LearnProgressStore2.getInstance().getMapSaveReadResult();
        } else if (this instanceof CourseLearnSelfActivity) {
            learnDataCache = LearnProgressStore.getInstance().getLearningStatistics2();
            counts = LearnProgressStore.getInstance().getMapSave2();
            reviewCounts = LearnProgressStore.getInstance().getMapSavePhrase2();
            tagCounts = LearnProgressStore.getInstance().getMapSaveReadResult2();
        }
        pendingCounts = new HashMap<>();
        wordDetails = new HashMap<>();
        // Other subclasses consult no store and a store may return null, so each restored map
        // falls back to an empty HashMap; learnDataCache may stay null until getDataCache creates
        // one.
        if (counts == null) {
            counts = new HashMap<>();
        }
        if (reviewCounts == null) {
            reviewCounts = new HashMap<>();
        }
        Logger.logInfo("---" + tagCounts);
        if (tagCounts == null) {
            tagCounts = new HashMap<>();
        }
    }

    private void loadDayLimit(){
        // dayLimitCount is filled only when the gate blocks and member info is cached; otherwise
        // it keeps its default of 0.
        if(FeatureGate.isBlocked()){
            MemberInfo info = KindergartenMemberHelper.getCachedMemberInfo();
            if (info != null) {
                dayLimitCount=info.getDayLimitCount();
            }
        }
    }

    /**
     * Sends abort_course only when the app switch is on and a course is set; book id and name are
     * added only for a non-empty book id.
     */
    private void trackAbortCourse() {
        if (!StudentApplication.isSwitchOn() || courseInfo == null) {
            return;
        }

        Map<String, Object> properties = new HashMap<>();

        properties.put("course_id",           courseInfo.getCourseID());
        properties.put("course_name",         courseInfo.getName());
        if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
            properties.put("book_id",         courseInfo.getBookID());
            properties.put("book_name",       courseInfo.getBookName());
        }
        properties.put("last_modified",       courseInfo.getLastModified());
        properties.put("course_type",         courseInfo.getType());
        properties.put("difficulty",          PriceFormatter.formatDifficulty(courseInfo.getDiff()));
        properties.put("entry_method",        courseInfo.getFrom());

        properties.put("just_bought",         courseInfo.isJustBought());
        properties.put("just_downloaded",     courseInfo.isJustDownloaded());

        AnalyticsTracker.getInstance().trackEventWithProperties("track", "abort_course", properties);
    }

    /**
     * Builds the customer-service chat contact from config/kf.json. The loop writes each list
     * entry into the same object, so with several entries the last one wins. When enable is false
     * or the list is absent, the user is returned with no fields set; if parsing throws partway,
     * only the fields set so far are kept.
     */
    public EMChatUser resetActivityOrientation() {
        EMChatUser emChatUser = new EMChatUser();
        try {
            String info = StaticResources.readStaticText("config/kf.json");
            boolean enable = BaseJson.getBoolean(info, "enable");
            if (enable) {
                JSONArray jsonArray = BaseJson.getJsonArray(info, "list");
                if (jsonArray == null) {
                    return emChatUser;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    String dataInfo = jsonArray.getString(i);
                    emChatUser.setEasemob_username(BaseJson.getString(dataInfo, "easemob_username"));
                    // user_id is read as a long and stored as its decimal string; nickname fills
                    // both nickname and username.
                    String userId = String.valueOf(BaseJson.getLong(dataInfo, "user_id"));
                    emChatUser.setId(userId);
                    emChatUser.setNickname(BaseJson.getString(dataInfo, "nickname"));
                    emChatUser.setUsername(BaseJson.getString(dataInfo, "nickname"));
                    emChatUser.setFigure_url(BaseJson.getString(dataInfo, "figure_url"));
                    emChatUser.setType("CustomerService");
                    emChatUser.setSort_letters(context.getResources().getString(R.string.customer_service));
                }

            }

        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return emChatUser;
    }


    /**
     * Shows the exit dialog without a callback.
     */
    public void isTranslucent() {
        showExitConfirm(null);
    }

    public void finishLearning() {
        // Setting is_more_save for this student makes later exit dialogs use
        // confirm_exit_learn_more instead of confirm_exit_learn_one.
        StudentApplication.getInstance().preferences.saveBoolean("is_more_save" + StudentApplication.getStudentId(), true);
        LearnProgressStore2.getInstance().setUserQuit(true);
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setContent("");
        OttoManager.getInstance().post(taskRecord);
        // A null entry method sets CourseHelper.enabled to true and leaves moduleStartTime
        // unchanged.
        trackModuleEvent("abort_module", null);
        trackAbortCourse();
        finish();
    }

    public String getModuleId() {
        return moduleId;
    }

    public LearningStatistics getDataCache() {
        // Creates an empty LearningStatistics on first use, including after
        // setLearningStatistics(null), so this getter never returns null.
        if (learnDataCache == null){
            learnDataCache = new LearningStatistics();
        }
        return learnDataCache;
    }

    public void setLearningStatistics(LearningStatistics learnDataCache) {
        this.learnDataCache = learnDataCache;
    }

    public Map<String, String> getTagCounts() {
        return tagCounts;
    }

    public Map<String, Integer> getCounts() {
        return counts;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public Map<String,Integer> getReviewCounts() {
        return reviewCounts;
    }

    public Map<String,AcceptationWord> getWordDetails() {
        return wordDetails;
    }

    /**
     * Each entry becomes one detail, in the map's iteration order; a null or empty map gives an
     * empty list. Values are unboxed to int, so they must be non-null.
     */
    public List<AcceptationMultiDetail> toMultiDetails(Map<String,Integer> details){
        List<AcceptationMultiDetail> detailList=new ArrayList<>();
        if (details!=null&&details.size()>0){
            for (Map.Entry<String, Integer> entry : details.entrySet()) {
                String key = entry.getKey();
                int num=entry.getValue();
                AcceptationMultiDetail multi=new AcceptationMultiDetail(key,num);
                detailList.add(multi);
            }
        }
        return detailList;
    }
    public int getRecordCount() {
        return recordCount;

    }

    /**
     * Applies the toMultiDetails rules, producing AcceptationPhrasesDetail items.
     */
    public List<AcceptationPhrasesDetail> toPhrasesDetails(Map<String,Integer> details){
        List<AcceptationPhrasesDetail> detailList=new ArrayList<>();
        if (details!=null&&details.size()>0){
            for (Map.Entry<String, Integer> entry : details.entrySet()) {
                String key = entry.getKey();
                int num=entry.getValue();
                AcceptationPhrasesDetail phrases=new AcceptationPhrasesDetail(key,num);
                detailList.add(phrases);
            }
        }
        return detailList;
    }

    public Map<String, Integer> getPendingCounts() {
        return pendingCounts;
    }

    public void setTagCounts(Map<String, String> tagCounts) {
        this.tagCounts = tagCounts;
    }

    public int getDayLimitCount() {
        return dayLimitCount;
    }

    public void setCounts(Map<String,Integer> counts) {
        this.counts = counts;
    }

    public void showTutorDialog() {
        // The dialog is shared with showExitConfirm, so these setters replace whatever that dialog
        // last held; it is shown only if not already visible.
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        dialog.setContentClickable(false)
                .setTitle(getString(R.string.tutors_reply))
                .setMessage(getString(R.string.tutors_reply_content))
                .setLeftText(getString(R.string.let_is_talk_later))
                .setRightText(getString(R.string.check_it_out))
                .setTouchOutsideCancelable(false)
                .setRightClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The chat contact is rebuilt from config/kf.json on each click and passed
                    // both as a whole and by its easemob username.
                    EMChatUser e = resetActivityOrientation();
                    bundle.putSerializable("emchatuser_of_service_teacher",e);
                    bundle.putString("userId", e.getEasemob_username());
                    bundle.putBoolean("is_service_teacher",true);
                    bundle.putInt("chatType", 1);
                    startActivity(ChatActivity.class,bundle);
                    dialog.dismiss();
                })
                .setLeftClickListener(v -> dialog.dismiss());
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The entryMethod parameter hides the field of the same name. When the switch is off or no
     * course is set, nothing changes, not even CourseHelper.enabled. Example:
     * trackModuleEvent(name, "list") disables CourseHelper, stamps moduleStartTime and adds
     * module_entry_method; passing null or "" re-enables CourseHelper instead.
     */
    public void trackModuleEvent(String eventName, String entryMethod) {
        if (!StudentApplication.isSwitchOn() || courseInfo == null) {
            return;
        }

        Map<String, Object> properties = new HashMap<>();

        if (StringUtils.isNotEmpty(entryMethod)) {
            CourseHelper.enabled = false;
            moduleStartTime = System.currentTimeMillis();
            properties.put("module_entry_method", entryMethod);
        } else {
            CourseHelper.enabled = true;
        }

        properties.put("course_id",           courseInfo.getCourseID());
        properties.put("course_name",         courseInfo.getName());
        if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
            properties.put("book_id",         courseInfo.getBookID());
            properties.put("book_name",       courseInfo.getBookName());
        }
        properties.put("last_modified",       courseInfo.getLastModified());
        properties.put("course_type",         courseInfo.getType());
        properties.put("difficulty",          PriceFormatter.formatDifficulty(courseInfo.getDiff()));
        properties.put("entry_method",        courseInfo.getFrom());
        properties.put("module_type",         courseInfo.getModuleType());

        AnalyticsTracker.getInstance().trackEventWithProperties("track", eventName, properties);
    }

    /**
     * Posts a CountHolder only for a live activity, a user without a member type and a non-zero
     * count; with recordCount 3, the posted value is 3.
     */
    public void submitRecordCount() {
        if(!isActivityAlive()){
            return;
        }
        if (KindergartenMemberHelper.hasMemberType()){
            return;
        }
        int recorderCountTemp = recordCount;
        if (recorderCountTemp==0){
            return;
        }
        Logger.logInfo("recorderCountTemp  " + recorderCountTemp);
        CountHolder countHolder = new CountHolder();
        countHolder.setValue(recorderCountTemp);
        OttoManager.getInstance().post(countHolder);
    }

    public void setWordDetails(Map<String,AcceptationWord> wordDetails) {
        this.wordDetails = wordDetails;
    }

    public void startEyeProtectTimer() {

    }

    @Override
    public void onPause() {
        pauseTime = System.currentTimeMillis();
        super.onPause();
    }

    @Override
    public void onResume() {
        resumeTime2 = System.currentTimeMillis();
        // A missing email only posts CourseSessionMissingEvent, and the resume continues.
        if (StringUtils.isEmpty(SessionState.getEmail())){
            OttoManager.getInstance().post(new CourseSessionMissingEvent());
        }
        // A token is created only when none exists, so later resumes keep the first module id,
        // entry method and resume time stored through setAvatarUrl, setStudentName and
        // setDuration.
        if (StringUtils.isEmpty(SessionState.getToken())){
            SessionState.setToken(UUID.randomUUID().toString());
            SessionState.setAvatarUrl(getModuleId());
            SessionState.setStudentName(entryMethod);
            SessionState.setDuration(resumeTime2);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The destroy event is posted before the superclass tears down.
        OttoManager.getInstance().post(new CountDataActivityDestroyEvent());
        super.onDestroy();
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Cancel has no listener, and confirm goes to a DialogButtonClickListener built with this
     * activity and the callback, which may be null. Unlike showTutorDialog, this calls show even
     * if the dialog is already visible.
     */
    public void showExitConfirm(final ExitCallback callback) {
        final String strMessage = StudentApplication.getInstance().preferences.getBoolean("is_more_save" + StudentApplication
                .getStudentId(), false) ? getString(R.string.confirm_exit_learn_more) : getString(R.string.confirm_exit_learn_one);
        if (dialog == null) {
            dialog = new CustomDialog(activity);
        }
        dialog.setContentClickable(false)
                .setTitle(getString(R.string.tip))
                .setMessage(strMessage)
                .setTouchOutsideCancelable(false)
                .setAnimOffset(700)
                .setAnimType(AnimationType.Slidetop)
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.confirm))
                .setLeftClickListener(null)
                .setRightClickListener(new DialogButtonClickListener(this, callback));
        dialog.show();
    }

    /**
     * Passed to showExitConfirm; isTranslucent passes null instead.
     */
    public interface ExitCallback {
        void onConfirm();

        void onCancel();
    }

    public void setReviewCounts(Map<String,Integer> reviewCounts) {
        this.reviewCounts = reviewCounts;
    }

    /**
     * Only a live activity whose member info has a type other than NONE clears recordCount and
     * dayLimitCount; null info leaves both unchanged.
     */
    public void onMemberChanged(MemberInfoSlot ms){
        if(!isActivityAlive()){
            return;
        }
        MemberInfo info = ms.getInfo();
        if(info == null || StringUtils.equals(info.getType(), "NONE")){
            return;
        }
        recordCount=0;
        dayLimitCount=0;
    }
}
