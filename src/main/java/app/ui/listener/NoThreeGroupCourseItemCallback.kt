/*
 * When the receive sheet is dismissed, gets the fragment's presenter through the static accessor
 * and joins the held item's class, passing false as the flag.
 */
package app.ui.listener

import com.alvodex.stu.model.FamousClassBean
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import app.util.FamousReceiveSheet

class NoThreeGroupCourseItemCallback(val fragment: MainIntelligentCourseNoThreeGroupFragment, val item: FamousClassBean.ClassSchedule.ClassScheduleItem) : FamousReceiveSheet.DismissListener {

    override fun onDismiss() {
        MainIntelligentCourseNoThreeGroupFragment.getPresenter(fragment).joinClass(item, false)
    }

}
