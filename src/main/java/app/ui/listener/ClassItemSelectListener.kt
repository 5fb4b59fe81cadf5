/*
 * When the receive sheet is dismissed, asks the fragment's presenter to select this schedule item,
 * passing false as the second argument.
 */
package app.ui.listener

import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment

import app.util.FamousReceiveSheet

class ClassItemSelectListener(private val fragment: IntelligentCourseFragment, val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : FamousReceiveSheet.DismissListener {

    override fun onDismiss() {
        fragment.presenter.selectScheduleItem(item, false)
    }
}
