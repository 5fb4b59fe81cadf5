/*
 * A section for a sectioned RecyclerView adapter that adds exactly one row, the item_section_line
 * layout, and binds nothing to it.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

/**
 * 画一条分割线
 */

public class SectionLineAdapter extends StatelessSection {

    public SectionLineAdapter() {
        super(new SectionParameters.Builder(R.layout.item_section_line).build());
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View v) {
        return new SectionLineHolder(v);
    }

    @Override
    public int getContentItemsTotal() {
        // A fixed count of one means the section always occupies a single row.
        return 1;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int pos) {

    }

    static class SectionLineHolder extends RecyclerView.ViewHolder {
        public SectionLineHolder(View itemView) {
            super(itemView);
            // Binds the holder to its view; this holder declares no annotated fields to fill.
            ButterKnife.bind(this, itemView);
        }
    }

}
