/*
 * Feeds a list of MemberNewDataBean options to an AdapterView. Each row is inflated from
 * item_member_period and reused through a holder kept in the view's tag. A row shows the duration
 * text and a price converted from hundredths into a yuan string. The divider line is hidden under
 * the last row only.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberNewDataBean;

import app.util.PriceFormatter;

import java.util.List;

/**
 * 新版会员时间的适配器
 */

public class MemberPeriodAdapter extends BaseAdapter {

    public Context context;
    /**
     * May be null; getCount then reports 0, so no rows are requested.
     */
    public List<MemberNewDataBean> items;

    public MemberPeriodAdapter(Context context, List<MemberNewDataBean> itemslist) {
        this.context = context;
        this.items = itemslist;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberPeriodHolder holder;
        final MemberNewDataBean item = getItem(position);
        // First use inflates the row and caches the three view lookups in the tag; recycled views
        // skip findViewById and read the holder back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_member_period, null);
            holder = new MemberPeriodHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.lineView = convertView.findViewById(R.id.view_line);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (MemberPeriodHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled view may come from any earlier position,
        // e.g. the old last row reused in the middle must show its line again.
        if (position == getCount() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.titleText.setText(item.getDurationDesc());
        // Floating division turns hundredths into yuan, e.g. 1999 becomes 19.99 and 9900 becomes
        // 99.0, before PriceFormatter formats it and the 元 suffix is added.
        holder.priceText.setText(PriceFormatter.format(item.getPriceAmount() / 100.0) + "元");
        return convertView;
    }

    @Override
    public MemberNewDataBean getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list order stays the
        // same.
        return position;
    }

    class MemberPeriodHolder {
        public TextView titleText;
        public TextView priceText;
        public View lineView;
    }
}
