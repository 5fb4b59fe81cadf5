/*
 * Backs the address list in SelectAddressDialog: a RecyclerArrayAdapter over AddressBeanData that
 * builds every row as an AddressHolder and keeps a reference to the dialog that owns it.
 */
package app.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.AddressBeanData;
import com.alvodex.stu.views.dialog.SelectAddressDialog;

import app.ui.adapter.AddressHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 适配地址的adapter
 *
 */
public class AddressAdapter extends RecyclerArrayAdapter<AddressBeanData> {
    public final SelectAddressDialog dialog;

    public AddressAdapter(SelectAddressDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    /**
     * 创建地址的ViewHolder
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type maps to the same holder, so the list has one row layout.
        return new AddressHolder(parent);
    }
}
