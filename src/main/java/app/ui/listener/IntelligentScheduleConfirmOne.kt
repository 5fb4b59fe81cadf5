/*
 * Dialog listener that checks in the bound schedule item through the intelligent-course fragment's
 * presenter with true once the user acknowledges.
 */
package app.ui.listener

import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import app.util.ReceiveCourseDialog

class IntelligentScheduleConfirmOne(
        val fragment: MainIntelligentCourseFragment,
        val item: FamousClassBean.ClassSchedule.ClassScheduleItem): ReceiveCourseDialog.DialogListener {
    override fun onKnowClick() {
        fragment.presenter.checkIn(item, true)
    }
}
