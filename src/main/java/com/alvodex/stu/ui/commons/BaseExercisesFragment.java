/*
 * Keeps per-exercise answer state for exercise fragments and reports it over the Otto bus.
 * resolveTextColor and postRightAnswer each post their event at most once while their guard flag
 * stays true. saveExerciseData writes credit, page times and answers and then tracks the course
 * event, unless the static CourseIntroRepository.enabled flag is set.
 */
package com.alvodex.stu.ui.commons;

import cn.selvonia.commons.OttoManager;

import app.util.CourseIntroRepository;
import app.event.AnswerResult;
import app.event.CounterRecord;

import java.util.ArrayList;

/**
 * <p>练习模块的基类</p>
 */
public abstract class BaseExercisesFragment extends BaseCourseFragment {

    public final static String CLASS_NAME = "com.alvodex.stu.ui.commons.BaseExercisesFragment";

    public int lessonIndex;
    //题目的答案信息，在提交成绩的时候使用
    public ArrayList<String> answers = new ArrayList<>();
    //题目唯一id编号
    public String exerciseId;
    //题目序号：0,1,2,3...
    public int unitIndex;
    //页面显示次数
    public int pageTimes;

    //题目能够开始作答
    public boolean canAnswer = true;
    //是否提交答案
    public boolean rightPosted = false;
    //提交结果(错误次数)
    public boolean resultPosted = false;

    /**
     * 提交答题记录
     *
     * @param errorCount
     */
    public void resolveTextColor(final int errorCount) {
        // Only the first call posts a CounterRecord with exerciseId, unitIndex and the error
        // count; later calls do nothing until resultPosted is set back to false.
        if (!resultPosted) {
            resultPosted = true;
            CounterRecord counter = new CounterRecord();
            counter.setLabel(exerciseId);
            counter.setFirst(unitIndex);
            counter.setSecond(errorCount);
            OttoManager.getInstance().post(counter);
        }
    }


    /**
     * 添加做题数据并记录课程事件
     *
     * @param newExercisesID
     */
    public void saveExerciseData(String newExercisesID, String ioType) {
        // The flag is set by the classroom activity's trackModuleEntry when it gets no entry
        // method; credit is always recorded as 0.
        if (CourseIntroRepository.enabled) {
            return;
        }
        putRecordData("credit", 0);
        putRecordData("pages_times", pageTimes);
        putRecordData("answers_array", answers);
        trackCourseEvent(newExercisesID, ioType);
    }

    public void postRightAnswer(boolean rightAnswer) {
        if (!rightPosted) {
            rightPosted = true;
            AnswerResult result = new AnswerResult();
            result.setRight(rightAnswer);
            OttoManager.getInstance().post(result);
        }
    }
}
