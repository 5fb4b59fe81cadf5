/*
 * Holds the fixed closing-line layout of the completed-practice list and reads no item data.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import com.alvodex.stu.R;

public class LastLineHolder extends BaseViewHolder<String> {

    public LastLineHolder(ViewGroup parent) {
        super(parent, R.layout.item_practice_completed_last_line);
    }
}
