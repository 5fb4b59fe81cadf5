/*
 * When the receive sheet is dismissed, asks the fragment's presenter to check in the held schedule
 * item, passing false as the flag.
 */
package app.ui.listener

import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import app.util.FamousReceiveSheet

class MainCourseItemCallback(val fragment: MainIntelligentCourseFragment, val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : FamousReceiveSheet.DismissListener {

    override fun onDismiss() {
        fragment.presenter.checkIn(item, false)
    }

}
