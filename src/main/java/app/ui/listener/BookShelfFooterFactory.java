/*
 * Supplies the static footer view for the book shelf list in an EasyRecyclerView adapter,
 * inflating one layout on creation and binding no data afterwards.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.BookShelfFragment;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BookShelfFooterFactory implements RecyclerArrayAdapter.ItemView {

    public final BookShelfFragment fragment;

    public BookShelfFooterFactory(final BookShelfFragment containerFragment) {
        fragment = containerFragment;
    }

    @Override
    public View onCreateView(final ViewGroup parent) {
        // Inflating with attachToRoot false takes layout params from the parent but leaves
        // attaching the view to the RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_bookshelf_footer, parent, false);
    }

    @Override
    public void onBindView(final View footerView) {
    }

}
