/*
 * Footer item view for an EasyRecyclerView RecyclerArrayAdapter. It inflates the bookshelf footer
 * layout and binds no data, so the footer shows only that layout.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.TeachingMaterialBooksSelfFragment;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 页脚
 */
public class TeachingMaterialFooterAdapter implements RecyclerArrayAdapter.ItemView {
    public final TeachingMaterialBooksSelfFragment fragment;

    public TeachingMaterialFooterAdapter(TeachingMaterialBooksSelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // With attachToRoot false the inflated view itself is returned, and the RecyclerView adds
        // it to the parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_bookshelf_footer, parent, false);
    }

    @Override
    public void onBindView(View view) {
    }
}
