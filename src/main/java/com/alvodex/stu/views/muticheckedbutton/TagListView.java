package com.alvodex.stu.views.muticheckedbutton;

import android.content.Context;
import android.util.AttributeSet;

import app.common.widget.plan.PlanDateItem;
import g.d.a.C.tagging.FlowLayout;
import g.d.a.C.tagging.TagCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow of toggle tags, one TagView per item; the listener hears each check change.
 */
public class TagListView extends FlowLayout {

    public final List<PlanDateItem> tags = new ArrayList<PlanDateItem>();
    public OnTagCheckedChangedListener tagCheckedChangedListener;

    public TagListView(Context context) {
        super(context);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OnTagCheckedChangedListener getCheckedChangedListener(TagListView view) {
        return view.tagCheckedChangedListener;
    }

    public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener onTagCheckedChangedListener) {
        this.tagCheckedChangedListener = onTagCheckedChangedListener;
    }

    public void setTags(List<? extends PlanDateItem> tags) {
        removeAllViews();
        this.tags.clear();
        for (int i = 0; i < tags.size(); ++i) {
            addTag(tags.get(i));
        }
    }

    public void addTag(PlanDateItem tag) {
        tags.add(tag);
        TagView tagView = new TagView(getContext());
        tagView.setText(tag.getTitle());
        tagView.setTag(tag);
        tagView.setChecked(tag.isChecked());
        tagView.setOnCheckedChangeListener(new TagCheckListener(this, tag));
        addView(tagView);
    }

    public static interface OnTagCheckedChangedListener {
        public void onTagCheckedChanged(TagView tagView, PlanDateItem tag);
    }
}
