/*
 * Closes the teacher-introduction popup on the online course fragment and drops the reference so a
 * new one is built next time. If the popup exists but is not showing, the reference is kept.
 */
package app.brivovio.callback

import android.view.View
import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment

internal class DialogDismissClickListener(private val fragment: BrivoVioOnlineCourseFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.showCourseTeacherIntroduceView != null) {
            if (fragment.showCourseTeacherIntroduceView!!.isShowing) {
                fragment.showCourseTeacherIntroduceView!!.dismiss()
                fragment.showCourseTeacherIntroduceView = null
            }
        }
    }
}
