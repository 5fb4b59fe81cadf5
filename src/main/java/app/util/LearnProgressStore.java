/*
 * Keeps a student's learning progress as one LearnProgress object, cached in memory and stored as
 * JSON in preferences. It covers course, module, position, finish flag, saved result maps and
 * statistics. Reads go through getProgress(), which loads lazily and falls back to an empty
 * object. Every setter changes the cached object and at once rewrites the whole JSON under the
 * per-student key. One shared instance is handed out by getInstance().
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearnProgress;
import com.alvodex.stu.model.OralScoreStatistics;

import app.core.speech.LearningStatistics;

import java.util.Map;

/**
 * 学习进度存储类 单例
 *  进度信息
 *  做本地持久化存储
 */
public class LearnProgressStore {

    /**
     * Created on the first getInstance() call; clearInstance() nulls it so the next call builds a
     * new store.
     */
    public static LearnProgressStore instance = null;

    /**
     * Cached copy; null until getProgress() loads it, and again after clear2().
     */
    public LearnProgress progress;

    /**
     * Fixed when the store is constructed, so after the student changes the instance must be
     * cleared for the key to use the new id.
     */
    public String storageKey = "LearningProgressLand"+ StudentApplication.getStudentId();

    public LearnProgressStore() {
    }

    public static LearnProgressStore getInstance() {
        if (instance == null) {
            instance = new LearnProgressStore();
        }

        return instance;
    }

    public void clearInstance(){
        instance = null;
    }

    /**
     * Example: position 4 becomes 5 and is saved; like every position change it also resets the
     * finish-all flag.
     */
    public void increaseCurrentPosition() {
        setCurrentPosition(getCurrentPosition2() + 1);
    }

    public Map<String, Integer> getMapSave2() {
        return getProgress().getMapSave();
    }

    public Map<String, Integer> getMapSavePhrase2() {
        return getProgress().getMapSavePhrase();
    }

    public String getCourseName() {
        if (getProgress().getCourseInfo() != null){
            return getProgress().getCourseInfo().getName();
        }

        return "";
    }

    public String getCourseType2() {
        return getProgress().getCourseType();
    }

    public String getCourseId2() {
        return getProgress().getCourseId();
    }

    public CourseInfo getCourseInfo2() {
        return getProgress().getCourseInfo();
    }

    public String getModuleName2() {
        return getProgress().getModuleName();
    }

    public int getCurrentPosition2() {
        return getProgress().getCurrentPosition();
    }

    /**
     * Reads the preference JSON only while the cache is null. If the conversion yields null, an
     * empty LearnProgress is cached but not written until a setter saves.
     */
    public LearnProgress getProgress() {
        if (progress == null) {
            progress = GsonU.convert(PreferenceU.getInstance(CommApplication.getAppContext()).getString(storageKey),
                    LearnProgress.class);
        }

        if (progress == null) {
            progress = new LearnProgress();
        }

        return progress;
    }

    /**
     * Replaces the cache and writes the whole object, so each setter does a full serialisation.
     */
    private void saveProgress(LearnProgress progress) {
        this.progress = progress;

        String data = GsonU.string(progress);

        PreferenceU.getInstance(CommApplication.getAppContext()).saveString(storageKey, data);
    }

    public LearningStatistics getLearningStatistics2(){
        return getProgress().getLearningStatistics();
    }

    public OralScoreStatistics getOralScoreStatistics2(){
        return getProgress().getOralScoreStatistics();
    }

    public Map<String, String> getMapSaveReadResult2(){
        return getProgress().getMapSaveReadResult();
    }

    public boolean hasCourse() {
        return StringUtils.isNotEmpty(getCourseId2());
    }

    /**
     * Whenever a course id is set, exactly one of the study-module and oral-exam checks is true;
     * with no course id both are false.
     */
    public boolean isStudyModule() {
        return hasCourse() && !StringUtils.equals(getModuleName2(), "口语考试");
    }

    public boolean isOralExam() {
        return hasCourse() && StringUtils.equals(getModuleName2(), "口语考试");
    }

    public boolean isFinishAll2() {
        return getProgress().isFinishAll();
    }

    public void markAllFinished() {
        LearnProgress progress = getProgress();

        progress.setFinishAll(true);

        saveProgress(progress);
    }

    /**
     * Any position change clears finishAll, so the course no longer counts as completed.
     */
    public void setCurrentPosition(int currentPosition) {
        LearnProgress progress = getProgress();
        progress.setCurrentPosition(currentPosition);
        progress.setFinishAll(false);

        saveProgress(progress);
    }

    public void setLearningStatistics(LearningStatistics learningStatistics) {
        LearnProgress progress = getProgress();
        progress.setLearningStatistics(learningStatistics);

        saveProgress(progress);
    }

    public void setOralScoreStatistics(OralScoreStatistics oralScoreStatistics){
        LearnProgress progress = getProgress();
        progress.setOralScoreStatistics(oralScoreStatistics);

        saveProgress(progress);
    }

    /**
     * Stores an empty course type.
     */
    public void setCourse(CourseInfo courseInfo, String moduleName) {
        setCourse(courseInfo, moduleName, "");
    }

    /**
     * courseInfo must be non-null; its id is stored on its own so that hasCourse() can test it.
     */
    public void setCourse(CourseInfo courseInfo, String moduleName, String courseType) {
        LearnProgress progress = getProgress();
        progress.setCourseId(courseInfo.getCourseID());
        progress.setCourseInfo(courseInfo);
        progress.setModuleName(moduleName);
        progress.setCourseType(courseType);

        saveProgress(progress);
    }

    public void setMapSaves(Map<String, Integer> mapSave, Map<String, Integer> mapSavePhrase) {
        LearnProgress progress = getProgress();
        progress.setMapSave(mapSave);
        progress.setMapSavePhrase(mapSavePhrase);

        saveProgress(progress);
    }

    public void setMapSaveReadResult(Map<String, String> mapSaveReadResult) {
        LearnProgress progress = getProgress();
        progress.setMapSaveReadResult(mapSaveReadResult);

        saveProgress(progress);
    }

    /**
     * Drops the cache and the stored JSON, so the next read starts from an empty LearnProgress;
     * the singleton itself is kept.
     */
    public void clear2() {
        progress = null;

        PreferenceU.getInstance(CommApplication.getAppContext()).clear(storageKey);
    }
}
