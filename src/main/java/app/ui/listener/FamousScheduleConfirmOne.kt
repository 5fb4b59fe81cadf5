/*
 * Sheet dismiss listener that checks in the bound schedule item through the fragment's presenter
 * with false, whereas FamousScheduleConfirmAll passes true.
 */
package app.ui.listener

import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import app.util.FamousReceiveSheet

class FamousScheduleConfirmOne(
        val fragment: MainGuideFamousCourseSchoolFragment,
        val item: FamousClassBean.ClassSchedule.ClassScheduleItem): FamousReceiveSheet.DismissListener {
    override fun onDismiss() {
        fragment.presenter.checkIn(item, false)
    }
}
