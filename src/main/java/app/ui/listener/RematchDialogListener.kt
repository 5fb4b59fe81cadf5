/*
 * Handles the teacher-late dialog. Rematch clears the fragment's subscription, reports the button
 * click and queries the teacher state again. Dismiss finishes the hosting activity.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.ConnectForeignFragment

import app.util.EventTracker
import app.util.TeacherLateDialog

class RematchDialogListener(val fragment: ConnectForeignFragment) : TeacherLateDialog.DialogListener {
    override fun onRematch() {
        EventTracker.reportDebug("学生点击重新匹配按钮")
        fragment.clearSubscription()
        EventTracker.reportButtonClick("rematch_5mcourse", "course")
        fragment.getTeacherState()
    }

    override fun onDismiss() {
        EventTracker.reportDebug("学生点击退出练习按钮")
        // The fragment must still be attached here, because a null activity throws.
        fragment.activity!!.finish()
    }
}
