/*
 * Click handler that dismisses the dialog shown on the given CheckCourseCallback's fragment.
 */
package app.brivovio.callback

import android.view.View

/**
 * 课程校验失败弹窗：点取消按钮，消失弹窗
 */
class CancelClickListener(private val holder: CheckCourseCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.fragment.dismissDialog()
    }


}
