/*
 * Confirm button of the grade picker. It has the picker hand back its current selection and then
 * closes it. Each step is skipped when no picker exists.
 */
package app.brivovio.callback

import android.view.View
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin

internal class PickerDismissClickListener(private val `owner`: ConfirmButtonBinder) : View.OnClickListener {
    override fun onClick(v: View) {
        if (owner.fragment.pvOptions != null)
            owner.fragment.pvOptions!!.returnData()

        if (owner.fragment.pvOptions != null)
            owner.fragment.pvOptions!!.dismiss()
    }
}
