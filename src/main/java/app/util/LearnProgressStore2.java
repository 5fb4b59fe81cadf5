/*
 * Keeps one student's learning progress as a JSON LearnProgress in shared preferences, with a copy
 * held in memory. Every getter goes through loadProgress, which reads and parses once and then
 * reuses the cached object. Every setter loads, changes one part and saves, which replaces the
 * cache and rewrites the whole JSON. A separate boolean records whether the user quit, and
 * clearProgress drops both entries.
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

public class LearnProgressStore2 {
    public static LearnProgressStore2 instance;
    /**
     * Both keys are fixed when the instance is built, so a later change of student id takes effect
     * only after release and a new getInstance.
     */
    public String progressKey = "LearningProgress" + StudentApplication.getStudentId();
    public String quitKey = "UserQuit" + StudentApplication.getStudentId();
    public LearnProgress progress;


    public static LearnProgressStore2 getInstance() {
        if (instance == null) {
            instance = new LearnProgressStore2();
        }
        return instance;
    }

    public void setUserQuit(boolean isQuit) {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(quitKey, isQuit);
    }

    public void release() {
        instance = null;
    }

    /**
     * Goes through setCurrentPosition, so moving on also clears the finish-all flag; position 4
     * becomes 5 and is saved.
     */
    public void advance() {
        setCurrentPosition(getCurrentPosition() + 1);
    }
    public Map<String, Integer> getWordSaveMap() {

        return loadProgress().getMapSave();
    }

    public Map<String, Integer> getPhraseSaveMap() {

        return loadProgress().getMapSavePhrase();
    }

    public String getCourseName() {

        // Returns an empty string rather than null when no course info has been stored.
        return loadProgress().getCourseInfo() != null ? loadProgress().getCourseInfo().getName() : "";
    }

    public String getCourseType() {

        return loadProgress().getCourseType();
    }

    public String getCourseId() {

        return loadProgress().getCourseId();
    }

    public CourseInfo getCourseInfo() {

        return loadProgress().getCourseInfo();
    }

    public String getModuleName() {

        return loadProgress().getModuleName();
    }

    public int getCurrentPosition() {

        return loadProgress().getCurrentPosition();
    }

    /**
     * If preferences hold nothing parseable and the conversion yields null, a blank LearnProgress
     * is cached; it is written only once a setter saves it.
     */
    public LearnProgress loadProgress() {
        if (progress == null) {
            String json = PreferenceU.getInstance(CommApplication.getAppContext()).getString(progressKey);
            progress = GsonU.convert(json, LearnProgress.class);
        }

        if (progress == null) {
            progress = new LearnProgress();
        }
        return progress;
    }

    public LearningStatistics getLearningStatistics() {

        return loadProgress().getLearningStatistics();
    }

    public OralScoreStatistics getOralScoreStatistics() {

        return loadProgress().getOralScoreStatistics();
    }

    public Map<String, String> getMapSaveReadResult() {

        return loadProgress().getMapSaveReadResult();
    }

    public boolean hasCourse() {
        return StringUtils.isNotEmpty(getCourseId());
    }

    /**
     * Both checks compare the module name with the same literal, so whenever a course id is set
     * exactly one of them is true; with no course both are false.
     */
    public boolean hasNonOralModule() {
        return hasCourse() && !StringUtils.equals(getModuleName(), "口语考试");
    }

    public boolean isOralModule() {
        return hasCourse() && StringUtils.equals(getModuleName(), "口语考试");
    }

    public boolean isFinishAll() {

        return loadProgress().isFinishAll();
    }

    /**
     * Defaults to false when the quit key was never saved or has been cleared.
     */
    public boolean isUserQuit() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(quitKey, false);
    }

    public void markFinishAll() {
        LearnProgress progress = loadProgress();
        progress.setFinishAll(true);
        saveProgress(progress);
    }

    /**
     * The cache is updated before the write, so later reads see the change without parsing; the
     * stored JSON holds the whole object, not just the changed field.
     */
    private void saveProgress(LearnProgress progress) {
        this.progress = progress;
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString(progressKey, GsonU.string(progress));
    }

    /**
     * Stores an empty course type.
     */
    public void setCourse(CourseInfo courseInfo, String moduleName) {
        setCourseAndType(courseInfo, moduleName, "");
    }

    /**
     * The course id is copied out of the CourseInfo as well, because hasCourse checks only the id.
     */
    public void setCourseAndType(CourseInfo courseInfo, String moduleName, String courseType) {
        LearnProgress progress = loadProgress();
        progress.setCourseId(courseInfo.getCourseID());
        progress.setCourseInfo(courseInfo);
        progress.setModuleName(moduleName);
        progress.setCourseType(courseType);

        saveProgress(progress);
    }

    public void setCurrentPosition(int currentPosition) {
        LearnProgress progress = loadProgress();
        // Any position change marks the course unfinished again, so markFinishAll has to come
        // after the last position update.
        progress.setCurrentPosition(currentPosition);
        progress.setFinishAll(false);

        saveProgress(progress);
    }

    public void setLearningStatistics(LearningStatistics statistics) {
        LearnProgress progress = loadProgress();
        progress.setLearningStatistics(statistics);

        saveProgress(progress);
    }

    public void setOralScoreStatistics(OralScoreStatistics statistics) {
        LearnProgress progress = loadProgress();
        progress.setOralScoreStatistics(statistics);

        saveProgress(progress);
    }

    public void setMapSaves(Map<String, Integer> mapSave, Map<String, Integer> mapSavePhrase) {
        LearnProgress progress = loadProgress();
        progress.setMapSave(mapSave);
        progress.setMapSavePhrase(mapSavePhrase);

        saveProgress(progress);
    }

    public void setMapSaveReadResult(Map<String, String> mapSaveReadResult) {
        LearnProgress progress = loadProgress();
        progress.setMapSaveReadResult(mapSaveReadResult);

        saveProgress(progress);
    }

    /**
     * Drops the cache as well as both keys, so the next read goes back to preferences; the
     * instance and its keys stay.
     */
    public void clearProgress() {
        this.progress = null;
        PreferenceU.getInstance(CommApplication.getAppContext()).clear(progressKey);
        PreferenceU.getInstance(CommApplication.getAppContext()).clear(quitKey);
    }
}
