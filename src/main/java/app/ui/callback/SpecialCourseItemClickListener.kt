/*
 * Adapter item-click callback that passes the clicked course and its position, together with the
 * activity, straight to SpecialCourseActivity.openCourse.
 */
package app.ui.callback

import com.alvodex.stu.model.SpecialCourseDetailBean
import com.alvodex.stu.ui.activity.SpecialCourseActivity
import app.adapter.SyncSpecialSecondAdapter

class SpecialCourseItemClickListener(private val activity: SpecialCourseActivity): SyncSpecialSecondAdapter.OnItemClick {
    override fun onItemClick(item: SpecialCourseDetailBean.SpecialBean.ContentBean.CoursesBean, position: Int) {
        SpecialCourseActivity.openCourse(activity, item, position)
    }

}
