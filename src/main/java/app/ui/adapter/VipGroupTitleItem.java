/*
 * Binds the type title of a VipItemsBean into a group header row and tags the row view with its
 * data position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.VipItemsBean;
import com.facebook.drawee.view.SimpleDraweeView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class VipGroupTitleItem extends BaseViewHolder<VipItemsBean> {

    public TextView titleView = (TextView) $(R.id.tv_title);
    public SimpleDraweeView coverView;

    public Context context;

    public VipGroupTitleItem(Context context, ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_vip_item_gourp_title);
        this.context = context;
    }

    @Override
    public void setData(VipItemsBean vipItemsBean) {
        titleView.setText(vipItemsBean.getTypeTitle());
        // The tag holds getDataPosition() and is refreshed on every bind, so a reused row carries
        // its current position rather than an earlier one.
        this.itemView.setTag(getDataPosition());
    }
}
