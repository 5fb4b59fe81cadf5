/*
 * Binds VipMemberPeriodBean options into rows with a title, a month hint, a price and an optional
 * savings note. Rows are inflated once from item_vip_member_period and reused through a holder in
 * the view's tag. The divider is hidden under the last row. Prices arrive in hundredths and are
 * shown as formatted yuan.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.VipMemberPeriodBean;

import app.util.PriceFormatter;

import java.util.List;

/**
 * 会员时间的适配器
 */

public class VipMemberPeriodAdapter extends BaseAdapter {

    public Context context;
    /**
     * May be null; getCount returns 0 in that case, so no row is built.
     */
    public List<VipMemberPeriodBean> periods;

    public VipMemberPeriodAdapter(Context context, List<VipMemberPeriodBean> periods) {
        this.context = context;
        this.periods = periods;
    }

    @Override
    public int getCount() {
        if (null == periods) {
            return 0;
        }
        return periods.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VipPeriodHolder holder;
        final VipMemberPeriodBean item = getItem(position);
        // First use inflates and caches the five view lookups in the tag; recycled rows read the
        // holder back instead of searching again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_vip_member_period, null);
            holder = new VipPeriodHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.monthText = (TextView) convertView.findViewById(R.id.tv_item_month);
            holder.lineView = convertView.findViewById(R.id.view_line);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.savingPriceText = (TextView) convertView.findViewById(R.id.tv_saving_price);
            convertView.setTag(holder);
        } else {
            holder = (VipPeriodHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row may have been the last one
        // before, e.g. a reused former last row must show its line again.
        if (position == getCount() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.titleText.setText(item.getDesc());
        // Only the codes VM06 and VM12 write a month label; for any other code monthText is left
        // as it was.
        if (StringUtils.equals(item.getCode(), "VM06")) {
            holder.monthText.setText("(6个月)");
        } else if (StringUtils.equals(item.getCode(), "VM12")) {
            holder.monthText.setText("(12个月)");
        }
        // Dividing by 100.0 gives yuan, e.g. payFee 29900 becomes 299.0 before PriceFormatter
        // formats it and 元 is appended.
        holder.priceText.setText(PriceFormatter.format(item.getPayFee() / 100.0) + "元");
        // With one argument, isNoneEmpty is true when the description is neither null nor empty.
        // Otherwise the note is set GONE so it takes no space.
        if (StringUtils.isNoneEmpty(item.getSaveFeeDesc())) {
            holder.savingPriceText.setText(item.getSaveFeeDesc());
            holder.savingPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.savingPriceText.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public VipMemberPeriodBean getItem(int position) {
        return this.periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order.
        return position;
    }

    class VipPeriodHolder {
        public TextView titleText;
        public TextView monthText;
        public TextView priceText;
        public TextView savingPriceText;
        public View lineView;
    }
}
