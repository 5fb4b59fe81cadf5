/*
 * Holds the fixed separator-line layout of the completed-practice list and binds no item data.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import com.alvodex.stu.R;

public class LineHolder extends BaseViewHolder<String> {

    public LineHolder(ViewGroup parent) {
        super(parent, R.layout.item_practice_completed_line);
    }

}
