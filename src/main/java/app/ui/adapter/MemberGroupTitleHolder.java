/*
 * Binds a membership group's header row: the constructor finds the title view once, and setData
 * writes the group's type title into it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberNewGroupBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MemberGroupTitleHolder extends BaseViewHolder<MemberNewGroupBean> {
    public Context context;

    public TextView titleText;

    public MemberGroupTitleHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_member_new_item_gourp_title);
        this.context = context;

        titleText = (TextView) $(R.id.tv_name);
    }

    @Override
    public void setData(MemberNewGroupBean data) {
        titleText.setText(data.getTypeTitle());
    }
}
