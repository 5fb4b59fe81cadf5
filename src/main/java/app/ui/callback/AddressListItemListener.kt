/*
 * Handles taps on the address list by reading the tapped item back from the activity's adapter.
 * Only an entry whose type is 2 reacts, by opening AddressActivity; taps on any other entry do
 * nothing.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.AddressActivity
import com.alvodex.stu.ui.activity.AddressListActivity
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class AddressListItemListener(
    val activity: AddressListActivity
) : RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        var addressInfo = activity.adapter.getItem(position)
        // 类型 2 为新增地址项
        if (addressInfo.type == 2) {
            activity.startActivity(AddressActivity::class.java)
        }
    }
}
