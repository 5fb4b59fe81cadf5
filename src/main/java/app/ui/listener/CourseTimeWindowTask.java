/*
 * Checks on a timer whether the current time falls inside the time range that the fragment's
 * prompt text gives for today. When the list holds exactly one VIP course, it marks that course as
 * a default start or not and refreshes the pager. The timer thread only hands the work off, and
 * all reads and adapter updates run on the UI thread.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseTheKingFragment;

import app.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public class CourseTimeWindowTask extends TimerTask {
    public final MainGuideInternationalCourseTheKingFragment fragment;

    public CourseTimeWindowTask(MainGuideInternationalCourseTheKingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // TimerTask.run executes on the timer's own thread, so the view-touching work is posted to
        // the UI thread.
        fragment.activity.runOnUiThread(() -> {
            if (!fragment.isActivityAlive()) return;
            try {
                // The prompt text holds today's "start - end" time range
                if (StringUtils.isNotEmpty(fragment.promptText)) {
                    // Text that does not split into exactly two parts at a dash is left alone.
                    String[] split = fragment.promptText.split("-");
                    if (split.length == 2) {
                        String startTime = split[0].trim();
                        String endTime = split[1].trim();
                        String today = DateUtils2.getTodayDate();
                        // Parsing needs getTodayDate to give yyyy-MM-dd and both parts to be
                        // HH:mm; otherwise parse throws and the catch below only logs it.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date parseStart = simpleDateFormat.parse(today + " " + startTime);
                        Date parseEnd = simpleDateFormat.parse(today + " " + endTime);

                        long millisStart = parseStart.getTime();
                        long millisEnd = parseEnd.getTime();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Both ends count as inside. For "09:00 - 10:30", 10:30 sets defaultBegin
                        // to true and 10:31 sets it to false, and a range whose end parses earlier
                        // than its start never matches.
                        if (currentTimeMillis >= millisStart && currentTimeMillis <= millisEnd) {
                            if (ListU.notEmpty(fragment.vipCourseList) && fragment.vipCourseList.size() == 1) {
                                fragment.vipCourseList.get(0).setDefaultBegin(true);
                                fragment.pagerAdapter.updateCourses(fragment.vipCourseList, fragment.isTodayTaskMode, fragment.selectedType, false);
                            }
                        } else {
                            if (ListU.notEmpty(fragment.vipCourseList) && fragment.vipCourseList.size() == 1) {
                                fragment.vipCourseList.get(0).setDefaultBegin(false);
                                fragment.pagerAdapter.updateCourses(fragment.vipCourseList, fragment.isTodayTaskMode, fragment.selectedType, false);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!fragment.isActivityAlive()) return;
            }
        });
    }
}
