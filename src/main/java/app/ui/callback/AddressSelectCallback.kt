package app.ui.callback

import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.AddressActivity
import com.alvodex.stu.views.dialog.SelectAddressDialog

class AddressSelectCallback(
    val activity: AddressActivity
) : SelectAddressDialog.AddressSelectListener {
    override fun onAddressSelected(s: String?, s1: String?, s2: String?) {
        // All three levels are stored before the label is updated.
        AddressActivity.setProvince(activity, s)
        activity.setCity(s1)
        activity.setDistrict(s2)
        var tvSelectProvince = activity.findCachedViewById(R.id.tv_select_province) as TextView
        // Only the province is shown, followed by a space; city and district are stored but not
        // displayed.
        tvSelectProvince.text = AddressActivity.getProvince(activity) + " "
    }
}
