/*
 * Chooses a row layout for each address entry by using the item's own type field as its view type:
 * view type 2 builds an AddressAddItem holder, and any other value builds an AddressItem holder.
 */
package app.ui.callback

import android.content.Context
import android.view.ViewGroup
import com.alvodex.stu.model.AddressInfo
import com.alvodex.stu.ui.activity.AddressListActivity
import app.ui.adapter.AddressAddItem
import app.ui.adapter.AddressItem
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class AddressListAdapter(
    val activity: AddressListActivity,
    context: Context
) : RecyclerArrayAdapter<AddressInfo>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        if (viewType == 2) {
            return AddressAddItem(parent)
        } else {
            return AddressItem(parent)
        }
    }

    /**
     * The value returned here is the one the library passes to OnCreateViewHolder, so the type
     * values and the holder choices must stay in step.
     */
    override fun getViewType(position: Int): Int {
        val addressInfo = getItem(position)
        return addressInfo.type
    }
}
