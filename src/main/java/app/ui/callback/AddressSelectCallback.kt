/*
 * Receives the picker's province, city and district and stores all three on AddressActivity. It
 * then writes the stored province into the tv_select_province label. AddressSaveAction later reads
 * these stored values when it builds the saved address.
 */
package app.ui.callback

import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.AddressActivity
import com.alvodex.stu.views.dialog.SelectAddressDialog

class AddressSelectCallback(
    val activity: AddressActivity
) : SelectAddressDialog.AddressSelectListener {
    override fun onAddressSelected(province: String?, city: String?, district: String?) {
        AddressActivity.setProvince(activity, province)
        activity.setCity(city)
        activity.setDistrict(district)
        var tvSelectProvince = activity.findCachedViewById(R.id.tv_select_province) as TextView
        tvSelectProvince.text = AddressActivity.getProvince(activity) + " "
    }
}
