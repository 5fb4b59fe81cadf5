package app.adapter;

import android.view.ViewGroup;

import app.ui.adapter.WalletItem;

import com.alvodex.stu.model.WalletModel;
import com.alvodex.stu.ui.fragment.WalletFragment;

import app.recycler.EasyAdapter;
import app.recycler.EasyViewHolder;

public class WalletAdapter extends EasyAdapter<WalletModel> {

    public WalletFragment fragment;

    public WalletAdapter(WalletFragment fragment) {
        // Context comes from fragment.getActivity(), so create the adapter only while the fragment
        // is attached.
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public EasyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WalletItem(fragment, viewGroup);
    }

}
