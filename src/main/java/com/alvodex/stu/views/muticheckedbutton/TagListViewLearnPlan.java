/*
 * Shows each PlanDateItem as a TagViewLearnPlan toggle in this FlowLayout, keeping the tags list
 * and the child views in matching order. Every add path funnels into addTagWithState(PlanDateItem,
 * boolean), which appends the item and then has addTagView build its view. Each view's text is the
 * item's title, split at its first line break into a two-part span from SpanTextFormatter. The
 * item is stored as the view's tag so clicks and lookups resolve back to it, and checked changes
 * go to a TagLearnPlanCheckListener made for each view.
 */
package com.alvodex.stu.views.muticheckedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alvodex.stu.R;

import app.util.SpanTextFormatter;
import g.d.a.C.tagging.TagLearnPlanCheckListener;
import g.d.a.C.tagging.FlowLayout;
import app.common.widget.plan.PlanDateItem;

import java.util.ArrayList;
import java.util.List;

public class TagListViewLearnPlan extends FlowLayout implements View.OnClickListener{

    /**
     * Backing list kept in child order. getTags hands it out directly, and removeTag finds entries
     * by equals().
     */
    public final List<PlanDateItem> tags = new ArrayList<PlanDateItem>();

    /**
     * A value of 0 or below means unset. These are read as each view is built, so a later change
     * does not touch tags already shown.
     */
    public int tagViewBackgroundRes;
    public int tagViewTextColorRes;
    public boolean deleteMode;

    public OnTagClickListener tagClickListener;
    public OnTagCheckedChangedListener tagCheckedChangedListener;

    public TagListViewLearnPlan(Context context) {
        super(context);
        init();
    }

    public TagListViewLearnPlan(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagListViewLearnPlan(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 获取标签选中状态改变事件监听
     */
    public static OnTagCheckedChangedListener getCheckedChangedListener(TagListViewLearnPlan view) {
        // Plain accessor that returns null if no listener has been registered.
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
            // Items are added one by one in input order.
            addTagWithState(tags.get(i), isChecked);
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
        // Clearing the views and the list together before refilling keeps their lengths equal. An
        // empty list leaves the layout empty.
        removeAllViews();

        this.tags.clear();

        for(int i = 0; i < tags.size(); ++i) {
            addTagWithState(tags.get(i), isChecked);
        }
    }

    /**
     * 添加单个标签，并设置标签文案
     */
    public void addTag(int id, String title) {
        addTagWithState(id, title, false);
    }

    /**
     * The new item's title must be non-null, because addTagView splits it.
     */
    public void addTagWithState(int id, String title, boolean isChecked) {
        PlanDateItem tag = new PlanDateItem(id, title);
        addTagWithState(tag, isChecked);
    }

    /**
     * 添加单个标签
     */
    public void addTag(PlanDateItem tag) {
        addTagWithState(tag, true);
    }

    /**
     * 添加单个标签
     */
    public void addTagWithState(PlanDateItem tag, boolean isChecked) {
        tags.add(tag);
        addTagView(tag, isChecked);
    }

    /**
     * 添加view到标签组件上
     */
    private void addTagView(PlanDateItem tag, boolean isChecked) {
        // The cast throws unless the layout's root is a TagViewLearnPlan. The view is inflated
        // unattached and added last.
        TagViewLearnPlan localTagView = (TagViewLearnPlan) View.inflate(getContext(), R.layout.tag_learn_plan, null);

        // 标题按换行分为两部分显示
        String[] split = tag.getTitle().split("\n");


        // The title is split at its line break. "A\nB" gives two parts. "A" or "A\n" gives one
        // part, because split drops trailing empty strings, and the second line is then left
        // empty. Text after a second break is dropped, and a null title throws.
        CharSequence charSequence = SpanTextFormatter.INSTANCE.spanPairWithNewline(
                split[0],
                true,
                split.length > 1 ? split[1] : "",
                false,
                0.74F
        );

        // TagViewLearnPlan sets its on/off texts to null, so toggling does not overwrite this
        // spanned title.
        localTagView.setText(charSequence);

        // onClick and findViewWithTag depend on the item being the view's tag.
        localTagView.setTag(tag);


        // Example: a field value of 0 gives black text. Once the field holds a color ID, tags
        // added afterwards use that color instead.
        if (tagViewTextColorRes <= 0) {

            localTagView.setTextColor(getResources().getColor(R.color.black));
        } else {
            localTagView.setTextColor(getResources().getColor(tagViewTextColorRes));
        }

        if (tagViewBackgroundRes <= 0) {

            // Storing the default in the field means only the first tag takes this branch. Later
            // tags get the same drawable through the else branch.
            tagViewBackgroundRes = R.drawable.tag_bg_learn_plan;
            localTagView.setBackgroundResource(tagViewBackgroundRes);
        } else {
            localTagView.setBackgroundResource(tagViewBackgroundRes);
        }
        // This is applied while no change listener is attached yet, so setting the initial state
        // here fires no callback.
        localTagView.setChecked(tag.isChecked());
        Log.e("localTagView","" + tag.isChecked());

        // A positive per-item ID replaces the shared background just applied.
        if (tag.getBackgroundResId() > 0) {
            localTagView.setBackgroundResource(tag.getBackgroundResId());
            Log.e("getBackgroundResId","");
        }

        // Either side may be 0, meaning no drawable there. Top and bottom get none.
        if (tag.getLeftDrawableResId() > 0 || tag.getRightDrawableResId() > 0) {
            localTagView.setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
            Log.e("getLeftDrawableResId","");
        }

        localTagView.setOnClickListener(this);

        TagLearnPlanCheckListener learnPlanTagCheckedListener = new TagLearnPlanCheckListener(TagListViewLearnPlan.this, tag);
        localTagView.setOnCheckedChangeListener(learnPlanTagCheckedListener);
        addView(localTagView);
    }

    /**
     * 删除标签
     */
    public void removeTag(PlanDateItem tag) {
        // When duplicates exist, only the first equal entry and the first view whose tag equals
        // the item are removed.
        tags.remove(tag);
        View view = findTagView(tag);
        removeView(view);
    }

    /**
     * 获取所有标签
     */
    public List<PlanDateItem> getTags() {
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
        if(v instanceof TagViewLearnPlan) {
            // Toggling has already happened by the time the click is delivered, so the listener
            // sees the updated state.
            final PlanDateItem tag = (PlanDateItem)v.getTag();
            if(tagClickListener != null) {
                tagClickListener.onTagClick((TagViewLearnPlan) v, tag);
            }
        }
    }

    public static interface OnTagClickListener {
        public void onTagClick(TagViewLearnPlan tagView, PlanDateItem tag);
    }

    public static interface OnTagCheckedChangedListener {
        public void onTagCheckedChanged(TagViewLearnPlan tagView, PlanDateItem tag);
    }
}
