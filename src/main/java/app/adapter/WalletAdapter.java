/*
 * Recycler adapter for wallet entries that builds every row as a wallet item bound to the owning
 * fragment.
 */
package app.adapter;

import android.view.ViewGroup;

import app.ui.adapter.WalletItem;

import com.alvodex.stu.model.WalletModel;
import com.alvodex.stu.ui.fragment.WalletFragment;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class WalletAdapter extends RecyclerArrayAdapter<WalletModel> {

    public WalletFragment fragment;

    public WalletAdapter(WalletFragment fragment) {
        // The fragment's activity is read once here and becomes the adapter's context, so the
        // context is whatever the fragment has at construction.
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WalletItem(fragment, viewGroup);
    }

}
