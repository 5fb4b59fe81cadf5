/*
 * Handles a course tap in the four-session pager. A course with a non-empty id starts that course,
 * and a fully finished item without an id opens the purchase page. Any other item is only logged.
 */
package app.ui.listener

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.adapter.FoursSessionsCoursePagerRecycleAdapter
import com.alvodex.stu.model.IntelligentPaperCourse
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import com.alvodex.stu.utils.config.KeyMaps

import app.util.EventTracker

class MainCourseItemClickListener(val fragment: MainIntelligentCourseFragment) : FoursSessionsCoursePagerRecycleAdapter.OnCourseClickListener {
    override fun onCourseClick(model: IntelligentPaperCourse) {
        if (StringUtils.isNotEmpty(model.courseId)) {
            // The model and three flags pass unchanged to startCourseFourSession.
            this.fragment.startCourseFourSession(
                model,
                false,
                true,
                true
            )
        } else if (model.isAllFinished) {
            EventTracker.reportDebug("进阶单词，没有要推出的课，弹购买")
            BuyIntelligentCourseActivity.start2(
                this.fragment.activity,
                102,
                KeyMaps.HtmlUrlToBuy.ADVANCED_WORD()
            )
        } else {
            // Empty id and not finished: nothing opens, and only a debug log is written.
            EventTracker.reportDebug("进阶单词，错误")
        }
    }
}
