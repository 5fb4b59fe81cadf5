package com.alvodex.stu.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.flowlayout.TagFlowAdapter;
import app.flowlayout.TagFlowHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * A flow of tags from an adapter; tapping a tag toggles its selection and reports the selected positions.
 */
public class TagFlowLayout extends TagFlowHolder {

    public TagFlowAdapter adapter;
    public final Set<Integer> selected = new HashSet<>();
    public OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagFlowAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            view.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    selected.add(position);
                } else {
                    selected.remove(position);
                }
                if (onSelectListener != null) {
                    onSelectListener.onSelected(new HashSet<>(selected));
                }
            });
            addView(view);
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
