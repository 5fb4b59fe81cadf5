package app.ui.adapter;

import android.view.ViewGroup;

import app.widget.recycler.holder.BaseRecyclerHolder;

import com.alvodex.stu.R;

/**
 * Layout-only row closing the practice list; this class binds no item data.
 */
public class LastLineHolder extends BaseRecyclerHolder<String> {

    public LastLineHolder(ViewGroup parent) {
        super(parent, R.layout.item_practice_completed_last_line);
    }
}
