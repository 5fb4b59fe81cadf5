/*
 * Binds one selectable address row. The row shows the item's name, and a check icon is visible
 * only while the item's select flag is set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AddressBeanData;

public class AddressHolder extends BaseViewHolder<AddressBeanData> {
    public TextView nameText;
    public ImageView selectIcon;
    public Context context;
    public AddressHolder(ViewGroup parent) {
        super(parent, R.layout.item_select_address);
        context = context;
        nameText = (TextView) $(R.id.tv_address_name);
        selectIcon = (ImageView) $(R.id.img_select);
    }

    @Override
    public void setData(AddressBeanData item) {
        nameText.setText(item.getName());
        // Both branches set visibility on every bind, so a recycled holder does not keep the icon
        // state of the row it showed before.
        if (item.isSelect()) {
            selectIcon.setVisibility(View.VISIBLE);
        } else {
            selectIcon.setVisibility(View.GONE);
        }
    }
}
