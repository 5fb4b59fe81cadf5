/*
 * Counts a day's tasks as soon as it is constructed. It walks the regular, word, online and
 * class-open course groups of a TodayTask, tallies pending items per kind and a total, then stores
 * the total in preferences keyed by student id. All the work happens in the constructor, so every
 * new instance repeats the counts and rewrites the stored value. Class-open courses add only to
 * their own pending count, never to totalCount or pendingCount.
 */
package app.event;

import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CoursesTaskBean;
import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.model.TodayTask;

import app.util.StudentIdentityChecker;

import java.util.List;

public class TodayTaskSummary {
    /**
     * 待完成的课本
     */
    public int pendingNoteCount = 0;
    /**
     * 待完成的课程
     */
    public int pendingOnlineCount = 0;
    /**
     * 待完成开课的课程
     */
    public int pendingClassOpenCount = 0;
    /**
     * 课程总数
     */
    public int totalCount = 0;
    /**
     * 待完成的课程总数
     */
    public int pendingCount;
    /**
     * Set from StudentIdentityChecker on construction, not from the task data.
     */
    public boolean enabled;

    public TodayTaskSummary(final TodayTask task) {
        // Visibility comes from StudentIdentityChecker with a null argument, independent of the
        // task contents.
        enabled = StudentIdentityChecker.instance.shouldShowDailyTaskButton(null);
        // task must not be null, because it is dereferenced here.
        CoursesTaskBean courses = task.getCoursesTask();
        if (courses != null && ListU.notEmpty(courses.getSingle())) {
            List<TaskCourse> list = courses.getSingle();
            totalCount += list.size();
            for (int i = 0; i < list.size(); i++) {
                TaskCourse taskCourse = list.get(i);
                // A course is pending unless it is finished and, when it carries the notes flag,
                // its notes are finished too. Example: take three courses, one notes-flagged and
                // finished with notes unfinished, one unflagged and finished, and one unfinished.
                // They give pendingNoteCount 2 and totalCount 3.
                if (taskCourse.isFlagNotes()) {
                    if (taskCourse.isFinished()) {
                        if (!taskCourse.isFinishedNotes()) {
                            pendingNoteCount++;
                        }
                    } else {
                        pendingNoteCount++;
                    }
                } else {
                    if (!taskCourse.isFinished()) {
                        pendingNoteCount++;
                    }
                }
            }
        }
        CoursesTaskBean wordCourse = task.getCoursesWord();
        if (wordCourse != null && ListU.notEmpty(wordCourse.getSingle())) {
            List<TaskCourse> list = wordCourse.getSingle();
            // Only the first word course is examined, and a null first entry adds nothing to
            // either count. Otherwise it counts once toward the total and adds to pendingNoteCount
            // by the same rule as the regular courses.
            TaskCourse taskCourse = list.get(0);
            if (taskCourse != null) {
                totalCount += 1;
                if (taskCourse.isFlagNotes()) {
                    if (taskCourse.isFinished()) {
                        if (!taskCourse.isFinishedNotes()) {
                            pendingNoteCount++;
                        }
                    } else {
                        pendingNoteCount++;
                    }
                } else {
                    if (!taskCourse.isFinished()) {
                        pendingNoteCount++;
                    }
                }
            }
        }
        CoursesTaskBean coursesOnline = task.getCoursesOnline();
        if (coursesOnline != null && ListU.notEmpty(coursesOnline.getSingle())) {
            List<TaskCourse> list = coursesOnline.getSingle();
            totalCount += list.size();
            for (int i = 0; i < list.size(); i++) {
                TaskCourse taskCourse = list.get(i);
                if (!taskCourse.isFinished()) {
                    pendingOnlineCount++;
                }
            }
        }
        // Computed before the class-open loop, so pendingClassOpenCount is never part of
        // pendingCount.
        pendingCount = pendingNoteCount + pendingOnlineCount;


        CoursesTaskBean coursesClassOpenCOCBean = task.getCoursesClassOpenCOC();
        if (coursesClassOpenCOCBean != null && ListU.notEmpty(coursesClassOpenCOCBean.getSingle())) {
            List<TaskCourse> list = coursesClassOpenCOCBean.getSingle();
            for (int i = 0; i < list.size(); i++) {
                TaskCourse taskCourse = list.get(i);
                if (!taskCourse.isFinished()) {
                    pendingClassOpenCount++;
                }
            }

        }

        // The key is the student id followed directly by the suffix, with no separator. Only
        // totalCount is stored.
        PreferenceU.getInstance(CommApplication.getAppContext()).saveInt(StudentApplication.getStudentId() + "today_task_famous_my_teacher", totalCount);

    }
}
