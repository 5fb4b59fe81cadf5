/*
 * When the FamousReceiveSheet is dismissed, this asks the fragment's presenter to select the
 * captured schedule item with false as the flag.
 */
package app.ui.listener

import app.util.FamousReceiveSheet
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class AdvanceCourseEnrollCallback(val fragment: AdvanceIntelligentCourseFragment, val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : FamousReceiveSheet.DismissListener {
    override fun onDismiss() {
        fragment.presenter.selectScheduleItem(item, false)
    }

}
