/*
 * Routes a tap on a course plan item. A locked item shows a tip dialog telling the student to
 * finish the earlier courses first. An unlocked item with an id starts the four-session course. An
 * unlocked item without an id shows an empty-id tip.
 */
package app.ui.listener

import app.adapter.TutorSyncClassAdapter
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.CoursePlanBean

class CoursePlanItemClickListener(private val owner: SyncCourseHelperProvider) : TutorSyncClassAdapter.OnItemClick {

    override fun onItemClick(item: CoursePlanBean.PlanBean.CoursesBean) {
        if (item.isLocked) {
            owner.fragment.showConfirmDialog(owner.fragment.getString(R.string.tip),
                    "别着急，学习完前面的课程就可以解锁本课啦。",
                    null)
        } else {
            if (StringUtils.isNotEmpty(item.id)) {
                owner.fragment.startCourseFourSession(item)
            } else {
                owner.fragment.onTip("课程id为空")
            }
        }
    }
}
