/*
 * Periodic timer task that checks whether now falls inside today's class slot, given by the
 * fragment's stageLabel. When it does, the single task course is flagged as the default one to
 * begin, and the flag is cleared otherwise. Nothing changes unless exactly one course is listed.
 * The work is posted to the UI thread because it changes fragment.taskCourses and refreshes
 * pagerAdapter.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.TaskCourse;
import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseFragment;

import app.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

/**
 * 判断上课时间
 */
public class ClassTimeCheckTask extends TimerTask {
    public final MainGuideInternationalCourseFragment fragment;

    public ClassTimeCheckTask(MainGuideInternationalCourseFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void run() {
        // TimerTask.run executes on the timer thread. The liveness check sits inside the posted
        // block because the activity can finish before the block runs.
        fragment.activity.runOnUiThread(() -> {
            if (!fragment.isActivityAlive()) {
                return;
            }
            try {
                if (StringUtils.isNotEmpty(fragment.stageLabel)) {
                    // A label such as 09:00-10:30 splits into two trimmed parts. Any other number
                    // of dashes leaves the length different from 2, and nothing happens.
                    String[] timeLabelArr = fragment.stageLabel.split("-");
                    if (timeLabelArr.length == 2) {
                        String startTime = timeLabelArr[0].trim();
                        String endTime = timeLabelArr[1].trim();
                        String todayDate = DateUtils2.getTodayDate();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // Each time is joined to today's date, which must match yyyy-MM-dd for
                        // this pattern; otherwise parse throws and the catch below absorbs it.
                        Date startDate = sdf.parse(todayDate + " " + startTime);
                        Date endDate = sdf.parse(todayDate + " " + endTime);
                        long startTimeStamp = startDate.getTime();
                        long endTimeStamp = endDate.getTime();
                        long currentTimeStamp = System.currentTimeMillis();
                        // Both bounds are inclusive, so 10:30 exactly still counts. A label whose
                        // end precedes its start, such as 23:00-01:00, never matches.
                        if (currentTimeStamp >= startTimeStamp && currentTimeStamp <= endTimeStamp) {
                            if (ListU.notEmpty(fragment.taskCourses) && fragment.taskCourses.size() == 1) {
                                ((TaskCourse) fragment.taskCourses.get(0)).setDefaultBegin(true);
                                fragment.pagerAdapter.updateCourses(fragment.taskCourses, fragment.isToday, fragment.viewMode, false);
                            }
                        } else {
                            if (ListU.notEmpty(fragment.taskCourses) && fragment.taskCourses.size() == 1) {
                                ((TaskCourse) fragment.taskCourses.get(0)).setDefaultBegin(false);

                                fragment.pagerAdapter.updateCourses(fragment.taskCourses, fragment.isToday, fragment.viewMode, false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!fragment.isActivityAlive()) {
                }
            }
        });

    }
}
