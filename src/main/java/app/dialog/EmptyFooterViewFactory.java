/*
 * Footer factory for the image grid: it creates the item_foot_empty view with the owning dialog's
 * context, does not attach it to the parent, and needs no per-bind work.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.stu.R;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EmptyFooterViewFactory implements RecyclerArrayAdapter.ItemView {
    public final ImageSelectDialog owner;

    public EmptyFooterViewFactory(ImageSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(owner.getContext()).inflate(R.layout.item_foot_empty, parent, false);
    }

    @Override
    public void onBindView(View headerView) {

    }
}
