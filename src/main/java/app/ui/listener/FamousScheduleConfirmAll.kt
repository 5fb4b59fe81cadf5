/*
 * Dialog listener that, when the user acknowledges the receive-course dialog, asks the fragment's
 * presenter to check in the bound schedule item, passing true.
 */
package app.ui.listener

import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import app.util.ReceiveCourseDialog

class FamousScheduleConfirmAll(val fragment: MainGuideFamousCourseSchoolFragment,
                               val item: FamousClassBean.ClassSchedule.ClassScheduleItem
) : ReceiveCourseDialog.DialogListener {
    override fun onKnowClick() {
        fragment.presenter.checkIn(item, true)
    }
}
