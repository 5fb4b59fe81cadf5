/*
 * Handles taps on four-session course cards in MainIntelligentCourseFragment. A card with a course
 * id starts that course with the flags false, true and true. A card without an id opens the buy
 * page with code 102 and the ADVANCED_DOUBLE URL when isAllFinished is true; otherwise it only
 * logs a debug message.
 */
package app.ui.listener

import app.util.EventTracker
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.adapter.FoursSessionsCoursePagerRecycleAdapter
import com.alvodex.stu.model.IntelligentPaperCourse
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import com.alvodex.stu.utils.config.KeyMaps

class IntelligentCourseCardClickListener(val fragment: MainIntelligentCourseFragment) : FoursSessionsCoursePagerRecycleAdapter.OnCourseClickListener {
    override fun onCourseClick(course: IntelligentPaperCourse) {
        // isNotEmpty treats both a null id and an empty id as missing, so either case falls to the
        // else branch.
        if (StringUtils.isNotEmpty(course.courseId)) {
            fragment.startCourseFourSession(course, false, true, true)
        } else {
            if (course.isAllFinished) {
                EventTracker.reportDebug("四会英语课显示卡片，点击了恭喜")
                BuyIntelligentCourseActivity.start2(fragment.activity, 102, KeyMaps.HtmlUrlToBuy.ADVANCED_DOUBLE())
            } else {
                EventTracker.reportDebug("点击失败等待排课")
            }
        }
    }

}
