/*
 * Checks the new-address form and hands the result to the presenter. Each check reads its field
 * from the activity's cached views and stops at the first failure: it shows a tip and returns
 * without saving. Only when the name, phone, detailed address and province all pass does it build
 * an AddressInfo. That object holds the same fields plus the stored city and district, and it goes
 * to selectAddress.
 */
package app.ui.callback

import android.widget.EditText
import com.alvodex.stu.R
import com.alvodex.stu.model.AddressInfo
import com.alvodex.stu.ui.activity.AddressActivity
import rx.functions.Action1

class AddressSaveAction(
    val activity: AddressActivity
) : Action1<Void> {
    override fun call(aVoid: Void?) {
        var edtUserName = activity.findCachedViewById(R.id.edt_user_name) as EditText
        val userName = edtUserName.text.toString()
        if (userName.isEmpty()) {
            activity.onTip("收件人姓名不能为空")
            return
        }
        val contactMobile = activity.findCachedViewById(R.id.edt_phone) as EditText
        val mobileStr = contactMobile.text.toString()
        if (mobileStr.isEmpty()) {
            activity.onTip("联系电话不能为空")
            return
        }
        val contactMobile2 = activity.findCachedViewById(R.id.edt_phone) as EditText
        val mobilePhoneStr = contactMobile2.text.toString()
        // Only the length is checked: 11 characters pass, while 10 or 12 are rejected. The empty
        // check above runs first, so a blank field shows its own tip.
        if (mobilePhoneStr.length != 11) {
            activity.onTip("电话格式有误")
            return
        }
        val edtDetailedAddress = activity.findCachedViewById(R.id.edt_detailed_address) as EditText
        val detailedAddressStr = edtDetailedAddress.text.toString()
        if (detailedAddressStr.isEmpty()) {
            activity.onTip("详细地址不能为空")
            return
        }

        val provinceStr = AddressActivity.getProvince(activity)
        // The province comes from the stored picker value, not from a text field, so null or empty
        // means no province has been stored. City and district are not checked before saving.
        if (provinceStr == null || provinceStr.isEmpty()) {
            activity.onTip("省市区不能为空")
            return
        }
        var addressInfo = AddressInfo()
        val edtDetailedAddress2 = activity.findCachedViewById(R.id.edt_detailed_address) as EditText
        addressInfo.detail = edtDetailedAddress2.text.toString()
        addressInfo.level1Name = AddressActivity.getProvince(activity)
        addressInfo.level2Name = activity.getCity()
        addressInfo.level3Name = activity.getDistrict()
        val contactMobile2Again = activity.findCachedViewById(R.id.edt_phone) as EditText
        addressInfo.phone = contactMobile2Again.text.toString()
        val edtUserName1 = activity.findCachedViewById(R.id.edt_user_name) as EditText
        addressInfo.userName = edtUserName1.text.toString()
        activity.getPresenter().selectAddress(addressInfo)
    }
}
