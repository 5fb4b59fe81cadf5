/*
 * A confirm click on the fragment's options picker first has the picker return its current
 * selection and then dismisses it. Each step is skipped while pvOptions is null.
 */
package app.ui.listener

import android.view.View
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class ControllerClickListener(
    private val parent: ConfirmButtonClickBinder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val picker = parent.fragment.pvOptions
        if (picker != null) {
            picker.returnData()
        }

        val pickerView = parent.fragment.pvOptions
        if (pickerView != null) {
            pickerView.dismiss()
        }
    }
}
