/*
 * Keeps the tags list and this FlowLayout's child TagViewComment buttons in step, with one view
 * per PlanDateItem in the same order. Every add path (single, batch or reset) ends in
 * addTag(PlanDateItem, boolean), which appends the item and then builds its view in addTagView.
 * Each view carries its item through setTag, so onClick and findTagView can map a view back to it.
 * Clicks reach tagClickListener, and checked changes go to a TagCommentCheckListener built for
 * each view with this list and the item.
 */
package com.alvodex.stu.views.muticheckedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alvodex.stu.R;

import g.d.a.C.tagging.TagCommentCheckListener;
import g.d.a.C.tagging.FlowLayout;
import app.common.widget.plan.PlanDateItem;

import java.util.ArrayList;
import java.util.List;

public class TagListViewComment extends FlowLayout implements View.OnClickListener{

    /**
     * Live backing list, appended to in child-view order and searched with equals() in removeTag.
     */
    public final List<PlanDateItem> tags = new ArrayList<PlanDateItem>();

    /**
     * Resource IDs of 0 or below count as unset. Both fields are read only while a view is built,
     * so changing them restyles only tags added later.
     */
    public int tagViewBackgroundRes;
    public int tagViewTextColorRes;
    public boolean deleteMode;

    public OnTagClickListener tagClickListener;
    public OnTagCheckedChangedListener tagCheckedChangedListener;

    public TagListViewComment(Context context) {
        super(context);
        init();
    }

    public TagListViewComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagListViewComment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 获取标签选中状态改变事件监听
     */
    public static OnTagCheckedChangedListener getCheckedChangedListener(TagListViewComment view) {
        // Returns the field as it stands, which is null until a listener has been set.
        return view.tagCheckedChangedListener;
    }

    private void init() {
    }

    /**
     * 设置删除模式
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    /**
     * 添加多个标签
     */
    public void addTags(List<PlanDateItem> tags) {
        addTagsWithState(tags, false);
    }

    /**
     * 添加多个标签
     */
    public void addTagsWithState(List<PlanDateItem> tags, boolean isChecked) {
        for(int i = 0; i < tags.size(); ++i) {
            addTag(tags.get(i), isChecked);
        }
    }

    /**
     * 设置标签点击事件
     */
    public void setOnTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * 设置标签选中状态改变事件
     */
    public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener onTagCheckedChangedListener) {
        this.tagCheckedChangedListener = onTagCheckedChangedListener;
    }

    /**
     * 清除所有标签并设置标签列表
     */
    public void setTags(List<? extends PlanDateItem> tags) {
        resetTags(tags, true);
    }

    /**
     * 清除所有标签并设置标签列表tags
     */
    public void resetTags(List<? extends PlanDateItem> tags, boolean isChecked) {
        // The views are removed and the list is cleared before refilling, so both stay the same
        // length. An empty input leaves no tags.
        removeAllViews();

        this.tags.clear();

        for(int i = 0; i < tags.size(); ++i) {
            addTag(tags.get(i), isChecked);
        }
    }

    /**
     * 添加单个标签，并设置标签文案
     */
    public void addTag(int id, String title) {
        addTag(id, title, false);
    }

    public void addTag(int id, String title, boolean isChecked) {
        PlanDateItem tag = new PlanDateItem(id, title);
        addTag(tag, isChecked);
    }

    /**
     * 添加单个标签
     */
    public void addTag(PlanDateItem tag) {
        addTag(tag, true);
    }

    /**
     * 添加单个标签
     */
    public void addTag(PlanDateItem tag, boolean isChecked) {
        tags.add(tag);
        addTagView(tag, isChecked);
    }

    /**
     * 添加view到标签组件上
     */
    private void addTagView(PlanDateItem tag, boolean isChecked) {
        // The layout's root must be a TagViewComment or the cast throws. It is inflated without a
        // parent and attached by addView at the end.
        TagViewComment localTagView = (TagViewComment) View.inflate(getContext(), R.layout.tag_comment, null);
        localTagView.setText(tag.getTitle());
        localTagView.setTag(tag);


        // Example: with the field still 0, every tag is black. After setTagViewTextColorRes is
        // given a color ID, tags added from then on use that color.
        if (tagViewTextColorRes <= 0) {

            localTagView.setTextColor(getResources().getColor(R.color.black));
        } else {
            localTagView.setTextColor(getResources().getColor(tagViewTextColorRes));
        }

        // The default is written back into the field, so only the first tag added takes this
        // branch. Every tag then gets the field's drawable.
        if (tagViewBackgroundRes <= 0) {

            tagViewBackgroundRes = R.drawable.tag_bg_omnipotent;
        }
        localTagView.setBackgroundResource(tagViewBackgroundRes);
        // This runs before the change listener is attached, so the item's initial state is not
        // reported as a change.
        localTagView.setChecked(tag.isChecked());
        Log.e("localTagView","" + tag.isChecked());

        // A positive per-item background overrides the shared one, because the last
        // setBackgroundResource call wins.
        if (tag.getBackgroundResId() > 0) {
            localTagView.setBackgroundResource(tag.getBackgroundResId());
            Log.e("getBackgroundResId","");
        }

        // An ID of 0 means no drawable on that side, so a positive left ID with a right ID of 0
        // shows only a left icon.
        if (tag.getLeftDrawableResId() > 0 || tag.getRightDrawableResId() > 0) {
            localTagView.setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
            Log.e("getLeftDrawableResId","");
        }

        localTagView.setOnClickListener(this);

        TagCommentCheckListener commentTagCheckedListener = new TagCommentCheckListener(TagListViewComment.this, tag);
        localTagView.setOnCheckedChangeListener(commentTagCheckedListener);
        addView(localTagView);
    }

    /**
     * 删除标签
     */
    public void removeTag(PlanDateItem tag) {
        // Both steps match by equals(), so with duplicates only the first entry and the first
        // matching view are removed.
        tags.remove(tag);
        View view = findTagView(tag);
        removeView(view);
    }

    /**
     * 获取所有标签
     */
    public List<PlanDateItem> getTags() {
        // Returns the live list, not a copy. Editing it adds or removes no views.
        return tags;
    }

    /**
     * 查找标签TAG tag的视图
     * @return 标签视图
     */
    public View findTagView(PlanDateItem tag) {
        return findViewWithTag(tag);
    }

    /**
     * 设置标签文字颜色
     */
    public void setTagViewTextColorRes(int tagViewTextColorRes) {
        this.tagViewTextColorRes = tagViewTextColorRes;
    }

    /**
     * 设置标签背景
     */
    public void setTagViewBackgroundRes(int tagViewBackgroundRes) {
        this.tagViewBackgroundRes = tagViewBackgroundRes;
    }

    @Override
    public void onClick(View v) {
        // ToggleButton flips its state before this runs, so the listener sees the new checked
        // state.
        if(v instanceof TagViewComment) {
            final PlanDateItem tag = (PlanDateItem)v.getTag();
            if(tagClickListener != null) {
                tagClickListener.onTagClick((TagViewComment) v, tag);
            }
        }
    }

    public static interface OnTagClickListener {
        public void onTagClick(TagViewComment tagView, PlanDateItem tag);
    }

    public static interface OnTagCheckedChangedListener {
        public void onTagCheckedChanged(TagViewComment tagView, PlanDateItem tag);
    }
}
