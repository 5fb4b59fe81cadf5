/*
 * Dialog listener that, when the user acknowledges, asks the
 * MainIntelligentCourseNoThreeGroupFragment presenter to join the bound schedule item's class,
 * passing true.
 */
package app.ui.listener

import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import app.util.ReceiveCourseDialog

class IntelligentNoThreeGroupConfirm(
        val fragment: MainIntelligentCourseNoThreeGroupFragment,
        val item: FamousClassBean.ClassSchedule.ClassScheduleItem): ReceiveCourseDialog.DialogListener {
    override fun onKnowClick() {
        fragment.presenter.joinClass(item, true)
    }
}
