/*
 * Relays the enter dialog's confirm to MainIntelligentCourseNoThreeGroupFragment.startCourse with
 * the parent handler's fragment and item.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import app.util.FamousCourseEnterDialog

class NoThreeGroupConfirmRelay(val parent: NoThreeGroupItemHandler)
    : FamousCourseEnterDialog.FamousCourseListener{
    override fun onConfirm() {
        MainIntelligentCourseNoThreeGroupFragment.startCourse(parent.fragment, parent.item)
    }
}
