/*
 * Binds an AddressInfo into the item_address row, showing the name, the phone and one joined
 * address string.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AddressInfo;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AddressItem extends BaseViewHolder<AddressInfo> {

    /**
     * Field initializers run after super has inflated the layout, so $ can already find these
     * views.
     */
    public TextView userNameView = (TextView) $(R.id.tv_user_name);
    public TextView phoneView = (TextView) $(R.id.tv_phone);
    public TextView addressView = (TextView) $(R.id.tv_address);

    public Context context;

    public AddressItem(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_address);
    }


    @Override
    public void setData(AddressInfo addressInfo) {
        userNameView.setText(addressInfo.getUserName());
        phoneView.setText(addressInfo.getPhone());
        // The parts are joined with no separator, and a null part becomes the text "null".
        String address = addressInfo.getLevel1Name() + addressInfo.getLevel2Name() +
                addressInfo.getLevel3Name() + addressInfo.getDetail();
        addressView.setText(address);
    }
}
