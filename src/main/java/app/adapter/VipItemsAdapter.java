/*
 * Recycler adapter for VIP items that picks a row layout from each item's own type value. Type 2
 * builds a course row wired with the click and long-click listeners and the show flag, type 1 a
 * group title, and any other value a normal row.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import app.ui.adapter.VipCourseItem;
import app.ui.adapter.VipGroupTitleItem;
import app.ui.adapter.VipNormalItem;

import com.alvodex.stu.model.VipItemsBean;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class VipItemsAdapter extends RecyclerArrayAdapter<VipItemsBean> {
    public VipCourseItem.OnMultiFrnClickListener clickListener;
    public VipCourseItem.OnCourseGroupClickListener longClickListener;
    public boolean showFlag = false;
    public Context context;
    public final Fragment fragment;

    public VipItemsAdapter(Context context,Fragment fragment, boolean showFlag) {
        super(context);
        this.context = context;
        this.fragment=fragment;
        this.showFlag = showFlag;
    }

    /**
     * Call this before course rows are created, because the listeners are handed over when each
     * course holder is built. A holder made earlier keeps whatever listeners were set at that
     * time.
     */
    public void setListeners(VipCourseItem.OnMultiFrnClickListener clickListener, VipCourseItem.OnCourseGroupClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new VipCourseItem(context, parent, fragment,clickListener, longClickListener, showFlag);
            case 1:
                return new VipGroupTitleItem(context, parent);
            default:
                return new VipNormalItem(context, parent);
        }
    }

    @Override
    public int getViewType(int position) {
        // The view type is the item's getType(), so the item data and the switch above must use
        // the same numbering.
        return getItem(position).getType();
    }
}
