/*
 * Shows a flat list of mixed entries as title rows, grid rows and footers. getItemViewType decides
 * the row type from each entry's runtime class: a TermCourseContent is a title and a Map is a
 * two-column grid of up to sixteen strings. Any other entry gets type -1 and is shown as a footer.
 * onCreateViewHolder and onBindViewHolder both switch on that type. The items list is the single
 * shared data source, and setData replaces it and refreshes everything. Past sixteen strings, a
 * view-all link opens ShowTermContentActivity with the full list and the phrase type.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.TermCourseContent;
import com.alvodex.stu.ui.activity.ShowTermContentActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TermCombosPhraseComplexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Object> items;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;


    public TermCombosPhraseComplexAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_term_title)
        public TextView tvTermTitle;
        @BindView(R.id.tv_term_count)
        public TextView tvTermCount;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PhraseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_content_grid)
        public RecyclerView rvContentGrid;
        @BindView(R.id.tv_scan_all)
        public TextView tvScanAll;

        public PhraseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds no bound views. The footer appears exactly as its layout inflates, since bindFooter
     * changes nothing.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindTitle(TitleViewHolder holder, int position) {
        TermCourseContent content = (TermCourseContent) items.get(position);
        holder.tvTermTitle.setText(String.valueOf(content.getTermTypeName()));
        // String concatenation runs before valueOf. Example: a type number of 5 gives "5个".
        holder.tvTermCount.setText(String.valueOf(content.getTermTypeNum() + "个"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_TITLE:
                View titleItem = inflater.inflate(R.layout.item_term_type_course_title, parent, false);
                holder = new TitleViewHolder(titleItem);
                break;
            case TYPE_CONTENT:
                View contentItem = inflater.inflate(R.layout.item_term_content_recyclerview, parent, false);
                holder = new PhraseViewHolder(contentItem);
                break;
            // Reached for -1, the type getItemViewType gives entries that are neither titles nor
            // maps.
            default:
                View footer = inflater.inflate(R.layout.item_term_footer, parent, false);
                holder = new FooterViewHolder(footer);
                break;
        }
        return holder;
    }

    /**
     * Reads the title key and string list from the Map entry at this position. If the map has
     * several entries, the last key iterated wins, and the list is taken from the last non-empty
     * value. An empty map gives a null title and an empty list.
     */
    private void bindPhrase(PhraseViewHolder holder, int position) {
        final List<String> list = new ArrayList<>();
        TermCourseContent content = null;
        for (Map.Entry<TermCourseContent, List<String>> entry : ((Map<TermCourseContent, List<String>>)
                items.get(position)).entrySet()) {
            content = entry.getKey();
            List<String> contentList = entry.getValue();
            if (ListU.notEmpty(contentList)) {
                // The clear makes a later non-empty value replace, not extend, an earlier one.
                list.clear();
                list.addAll(contentList);
            }
        }
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        holder.rvContentGrid.setLayoutManager(manager);
        TermCombosGridAdapter adapter = new TermCombosGridAdapter(context);
        if (ListU.notEmpty(list)) {
            // Example: 20 strings show the first 16 as eight rows of two and show the link. 16 or
            // fewer show all of them with the link hidden.
            if (list.size() > 16) {
                holder.tvScanAll.setVisibility(View.VISIBLE);
                adapter.setItems(list.subList(0, 16));
            } else {
                holder.tvScanAll.setVisibility(View.GONE);
                adapter.setItems(list);
            }
            holder.rvContentGrid.setAdapter(adapter);
        } else {
            holder.tvScanAll.setVisibility(View.GONE);
            // Dropping the adapter prevents a recycled holder from keeping the previous row's
            // grid.
            holder.rvContentGrid.setAdapter(null);
        }
        final TermCourseContent titleContent = content;
        // Subscribes again on each bind. throttleFirst lets one click through and ignores the rest
        // for the following second.
        RxView.clicks(holder.tvScanAll)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("TERM_TYPE", "TERM_PHRASE");
                    if (titleContent != null) {
                        bundle.putSerializable("TERM_TITLE", titleContent);
                    }
                    // TERM_CONTENT is always the whole list, never the trimmed grid subset, and is
                    // omitted when the list is empty.
                    if (ListU.notEmpty(list)) {
                        bundle.putSerializable("TERM_CONTENT", (Serializable) list);
                    }
                    Intent intent = new Intent(context, ShowTermContentActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }, Logger::reportThrowable);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                bindTitle((TitleViewHolder) holder, position);
                break;
            case TYPE_CONTENT:
                // This cast holds only because onCreateViewHolder maps the same type to
                // PhraseViewHolder.
                bindPhrase((PhraseViewHolder) holder, position);
                break;
            default:
                bindFooter((FooterViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A TermCourseContent is checked before Map, and an entry matching neither falls through
        // to -1.
        if (items.get(position) instanceof TermCourseContent) {
            return TYPE_TITLE;
        } else if (items.get(position) instanceof Map) {
            return TYPE_CONTENT;
        }
        return -1;
    }

    private void bindFooter(FooterViewHolder holder, int position) {
    }


    @Override
    public int getItemCount() {
        // A null items list counts as zero rows.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen, then redraws all rows.
     */
    public void setData(List<Object> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
