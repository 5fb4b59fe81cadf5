package app.ui.listener

import android.view.View

// Listener calling from ConfirmButtonBinder2.
class ConfirmButtonListener(val holder: ConfirmButtonBinder2) : View.OnClickListener {
    /**
     * optionsPicker is read and null-checked before each of the two calls.
     */
    override fun onClick(v: View?) {
        if (holder.fragment.optionsPicker != null)
            holder.fragment.optionsPicker!!.returnData()
        if (holder.fragment.optionsPicker != null)
            holder.fragment.optionsPicker!!.dismiss()
    }
}
