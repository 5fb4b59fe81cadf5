/*
 * Binds a VipItemsBean into the item_vip_item_normal row. Title, period, period unit and
 * description are shown as plain text, an extra detail line appears only when present, and a color
 * from the bean is applied to the title and period texts.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.VipItemsBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class VipNormalItem extends BaseViewHolder<VipItemsBean> {

    public TextView titleView = (TextView) $(R.id.tv_title);
    public TextView periodView = (TextView) $(R.id.tv_period);
    public TextView periodUnitView = (TextView) $(R.id.tv_period_unit);
    public TextView descriptionView = (TextView) $(R.id.tv_description);
    public TextView descriptionLastView = (TextView) $(R.id.tv_description_last);
    public Context context;

    public VipNormalItem(Context context, ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_vip_item_normal);
        this.context = context;
    }

    @Override
    public void setData(VipItemsBean vipItemsBean) {
        titleView.setText(vipItemsBean.getTitle());
        periodView.setText(vipItemsBean.getPeriod());
        periodUnitView.setText(vipItemsBean.getPeriodUnit());
        descriptionView.setText(vipItemsBean.getDescription());
        // A null or empty detail description hides the last line (GONE). Otherwise the line is
        // filled and shown again.
        if (StringUtils.isNoneEmpty(vipItemsBean.getDetailDescription())) {
            descriptionLastView.setText(vipItemsBean.getDetailDescription());
            descriptionLastView.setVisibility(View.VISIBLE);
        } else {
            descriptionLastView.setVisibility(View.GONE);
        }

        // parseColor throws on a null or unrecognised string. All three calls use the same value,
        // so one failure sets the title and both period texts to black.
        try {
            periodView.setTextColor(Color.parseColor(vipItemsBean.getColorType()));
            periodUnitView.setTextColor(Color.parseColor(vipItemsBean.getColorType()));
            titleView.setTextColor(Color.parseColor(vipItemsBean.getColorType()));
        } catch (Exception e) {
            periodView.setTextColor(context.getResources().getColor(R.color.black));
            periodUnitView.setTextColor(context.getResources().getColor(R.color.black));
            titleView.setTextColor(context.getResources().getColor(R.color.black));
        }

    }
}
