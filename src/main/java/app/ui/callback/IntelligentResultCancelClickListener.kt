/*
 * Handles the cancel-connection button on the result screen. It logs the click, clears three
 * per-student preference entries, closes the dialog, clears the connection fragment's subscription
 * and disables the presenter, in that order.
 */
package app.ui.callback

import android.view.View
import app.util.EventTracker
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.ui.activity.IntelligentResultActivity

/**
 * 智能答题完成页面的取消连线监听事件处理器
 */
class IntelligentResultCancelClickListener(val resultActivity: IntelligentResultActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventTracker.reportDebug("点击取消连线按钮")
        EventTracker.reportButtonClick("wait_quit_5mcourse", "course")
        // Each key is the student id text followed by a suffix, so student 42 gives
        // "42micro_class_status"; the three calls cover status, type and course info for this
        // student only.
        PreferenceU.getInstance(resultActivity.context).clear(StudentApplication.getStudentId().toString().plus("micro_class_status"))
        PreferenceU.getInstance(resultActivity.context).clear(StudentApplication.getStudentId().toString().plus("MICRO_CLASS_TYPE"))
        PreferenceU.getInstance(resultActivity.context).clear(StudentApplication.getStudentId().toString().plus("micro_class_course_info"))
        resultActivity.dismissDialog()
        resultActivity.connectionFragment.clearSubscription()
        resultActivity.presenter.setEnabled(false)
    }
}
