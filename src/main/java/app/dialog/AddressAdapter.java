package app.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.AddressBeanData;
import com.alvodex.stu.views.dialog.SelectAddressDialog;

import app.ui.adapter.AddressHolder;
import g.h.a.a.a_2;
import g.h.a.a.m_2;

/**
 * 适配地址的adapter
 *
 */
public class AddressAdapter extends m_2<AddressBeanData> {
    public final SelectAddressDialog dialog;

    public AddressAdapter(SelectAddressDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    /**
     * 创建地址的ViewHolder
     */
    @Override
    public a_2 c(ViewGroup parent, int viewType) {
        // Every view type gets an AddressHolder; viewType is not consulted.
        return new AddressHolder(parent);
    }
}
