/*
 * When the ReceiveCourseDialog's know button is clicked, this asks the fragment's presenter to
 * select the captured schedule item with true as the flag.
 */
package app.ui.listener

import app.util.ReceiveCourseDialog
import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class AdvanceCourseAutoCallback(val fragment: AdvanceIntelligentCourseFragment, val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : ReceiveCourseDialog.DialogListener {
    override fun onKnowClick() {
        fragment.presenter.selectScheduleItem(item, true)
    }

}
