/*
 * Holder for an address-list row that inflates the item_address_add layout and binds none of the
 * given AddressInfo, so the row shows the layout exactly as inflated.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AddressInfo;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AddressAddItem extends BaseViewHolder<AddressInfo> {

    public TextView nameView;
    public Context context;

    public AddressAddItem(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_address_add);
        this.context = context;
    }


    @Override
    public void setData(AddressInfo importantAddressInfo) {
    }
}
