/*
 * Click action that ignores its argument and opens AddressActivity's address picker for this
 * activity.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.AddressActivity
import rx.functions.Action1

class AddressPickerAction(
    val activity: AddressActivity
) : Action1<Void> {
    override fun call(v: Void?) {
        AddressActivity.showAddressPicker(activity)
    }
}
