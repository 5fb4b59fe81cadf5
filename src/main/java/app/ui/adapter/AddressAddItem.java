package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AddressInfo;

import g.h.a.a.a_2;

/**
 * Static "add address" row; binding ignores the item's data.
 */
public class AddressAddItem extends a_2<AddressInfo> {

    public TextView nameView;
    public Context context;

    public AddressAddItem(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_address_add);
        this.context = context;
    }


    @Override
    public void b(AddressInfo importantAddressInfo) {
    }
}
