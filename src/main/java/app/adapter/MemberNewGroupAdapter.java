/*
 * Recycler adapter for a grouped member list in which title rows and member rows share one data
 * list. Each bean's own type field decides which holder binds it.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvodex.stu.model.MemberNewGroupBean;

import app.ui.adapter.MemberItemHolder;
import app.ui.adapter.MemberGroupTitleHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MemberNewGroupAdapter extends RecyclerArrayAdapter<MemberNewGroupBean> {
    public Context context;

    public MemberNewGroupAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a group title holder; any other value, including 0, builds a member item
        // holder.
        switch (viewType) {
            case 1 :
                return new MemberGroupTitleHolder(context, parent);

            default:
                return new MemberItemHolder(context, parent);
        }
    }
    @Override
    public int getViewType(int position) {
        // Each bean must have its type set before it is added, since this value alone chooses the
        // holder.
        return getItem(position).getType();
    }

}
