/*
 * Relays the enter dialog's confirm to startCourse, using the fragment and schedule item held by
 * the parent FamousSchoolItemHandler.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import app.util.FamousCourseEnterDialog

class FamousSchoolConfirmRelay(val parent: FamousSchoolItemHandler)
    : FamousCourseEnterDialog.FamousCourseListener {
    override fun onConfirm() {
        MainGuideFamousCourseSchoolFragment.startCourse(parent.fragment, parent.item)
    }
}
