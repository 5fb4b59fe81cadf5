/*
 * Set-learning-plan button of the course-check dialog: closes the dialog first, then opens
 * LearnPlanActivity from the fragment.
 */
package app.brivovio.callback

import android.view.View
import com.alvodex.stu.ui.activity.LearnPlanActivity
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekHistoryFragment

/**
 * 课程校验失败弹窗：点设置学习计划按钮
 */
class SetLearnPlanClickListener(private val holder: CheckCourseCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.fragment.dismissDialog()//消失弹窗
        //跳转到学习计划设置
        holder.fragment.openActivity(LearnPlanActivity::class.java)
    }
}
