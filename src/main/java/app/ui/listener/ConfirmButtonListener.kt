/*
 * On a confirm click, makes the fragment's picker return its selection and then dismisses the
 * picker.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import android.view.View

// Listener calling from ConfirmButtonBinder2.
class ConfirmButtonListener(val holder: ConfirmButtonBinder2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The picker is fetched and null-checked again before each call, so a missing picker makes
        // the click do nothing; returnData always runs before dismiss.
        if (MainIntelligentCourseNoThreeGroupFragment.getPickerView(holder.fragment) != null)
            MainIntelligentCourseNoThreeGroupFragment.getPickerView(holder.fragment)!!.returnData()
        if (MainIntelligentCourseNoThreeGroupFragment.getPickerView(holder.fragment) != null)
            MainIntelligentCourseNoThreeGroupFragment.getPickerView(holder.fragment)!!.dismiss()
    }
}
