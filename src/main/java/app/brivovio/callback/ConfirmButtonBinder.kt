/*
 * Wires the btn_confirm button of a picker's custom layout to a PickerDismissClickListener,
 * passing this binder so the listener can reach its public fragment.
 */
package app.brivovio.callback

import android.view.View
import android.widget.Button
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin
import com.bigkoo.pickerview.listener.CustomListener

class ConfirmButtonBinder(val fragment: MainWeekFragmentForUnLogin) : CustomListener {

    override fun customLayout(view: View) {
        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener(PickerDismissClickListener(this))
    }
}
