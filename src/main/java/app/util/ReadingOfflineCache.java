/*
 * Keeps one shared CountClazzExerciseBean for offline reading exercises, held in memory and
 * mirrored as JSON in preferences under a per-student key. getBean loads the stored JSON on first
 * use and falls back to an empty bean. Each change goes through getBean and then saveBean, which
 * updates memory and preferences together.
 */
package app.util;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CountClazzExerciseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自主学习 阅读 离线数据缓存
 */

public class ReadingOfflineCache {

    /**
     * Built once per instance from the student id current at construction; after a student change,
     * clearInstance must run so that the next getInstance builds a new key.
     */
    public String cacheKey = "learning_reading_offline" + StudentApplication.getStudentId();

    public CountClazzExerciseBean bean;

    public static ReadingOfflineCache instance;

    private void saveBean(CountClazzExerciseBean bean) {
        this.bean = bean;
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString(cacheKey, GsonU.string(bean));
    }

    public static ReadingOfflineCache getInstance() {
        if(instance == null) {
            instance = new ReadingOfflineCache();
        }
        return instance;
    }

    public void clearInstance() {
        instance = null;
    }

    public CountClazzExerciseBean getBean() {
        if (bean == null) {
            bean = GsonU.convert(PreferenceU.getInstance(CommApplication.getAppContext()).getString(cacheKey),
                    CountClazzExerciseBean.class);
        }
        if (bean == null) {
            bean = new CountClazzExerciseBean();
        }
        return bean;
    }

    /**
     * Duplicates, judged by the list's contains check, are skipped; a missing list is created
     * holding just this answer, and setting it back on the bean stores that new list.
     */
    public void addRealExerciseAnswer(CountClazzExerciseBean.ClazzExerciseAnswersBean bean) {
        CountClazzExerciseBean exerciseBean = getBean();
        List<CountClazzExerciseBean.ClazzExerciseAnswersBean> list = exerciseBean.getReal_exercise_answers();
        if (list == null) {
            list = new ArrayList<>();
            list.add(bean);
        } else {
            if (!list.contains(bean)) {
                list.add(bean);
            }
        }
        exerciseBean.setReal_exercise_answers(list);
        saveBean(exerciseBean);
    }

    public void updateLessonTotal(String lessonId, String catalogId, int total) {
        CountClazzExerciseBean exerciseBean = getBean();
        exerciseBean.setLesson(lessonId);
        exerciseBean.setTotal(total);
        saveBean(exerciseBean);
    }

    /**
     * Drops the in-memory bean and the stored data but keeps this instance and its key;
     * clearInstance does the opposite and leaves stored data in place.
     */
    public void clearCache() {
        bean = null;
        PreferenceU.getInstance(CommApplication.getAppContext()).clear(cacheKey);
    }
}
