package app.ui.callback

import com.alvodex.stu.ui.activity.AddressActivity
import u.d.b_2

class AddressPickerAction(
    val activity: AddressActivity
) : b_2<Void> {
    /**
     * Opens the address picker for the activity; the emitted value is ignored.
     */
    override fun call(v: Void?) {
        AddressActivity.showAddressPicker(activity)
    }
}
