/*
 * Applies a grade chosen in the picker on the logged-out week screen. The label and the fragment's
 * grading take the chosen entry, the list reloads, and an event carrying the new grade is posted
 * to the bus.
 */
package app.brivovio.callback

import android.view.View
import android.widget.TextView
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.R
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin
import app.event.RefreshLearnPlanUnloginSpecialEvent
import com.bigkoo.pickerview.OptionsPickerView

internal class GradeSelectListener(private val fragment: MainWeekFragmentForUnLogin, private val grades: List<BasePreferenceModel>) : OptionsPickerView.OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View) {
        // The picker can report after the screen has gone, so nothing is touched unless the
        // activity is still alive.
        if (!fragment.isActivityAlive()) {
            return
        }
        val text = fragment.view!!.findViewById<TextView>(R.id.tv_select_name)
        // Only the first picker column is used, and options1 must be a valid index into grades.
        text.text = grades.get(options1).text
        fragment.grading = grades.get(options1).value
        fragment.onRefresh()
        OttoManager.getInstance().post(RefreshLearnPlanUnloginSpecialEvent("", fragment.grading, ""))
    }
}
