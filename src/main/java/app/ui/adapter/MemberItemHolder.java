/*
 * Binds one membership option row. It fills the title, period, period unit and description from a
 * MemberNewGroupBean and tints the title and period texts with the item's color string.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberNewGroupBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MemberItemHolder extends BaseViewHolder<MemberNewGroupBean> {

    public Context context;

    public TextView titleText;
    public TextView periodText;
    public TextView periodUnitText;
    public TextView descriptionText;

    public MemberItemHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_member_item_normal);
        this.context = context;

        titleText = (TextView) $(R.id.tv_name);
        periodText = (TextView) $(R.id.tv_period);
        periodUnitText = (TextView) $(R.id.tv_period_unit);
        descriptionText = (TextView) $(R.id.tv_description);
    }

    @Override
    public void setData(MemberNewGroupBean data) {
        titleText.setText(data.getTextLine1());
        periodText.setText(data.getPeriod());
        periodUnitText.setText(data.getPeriodUnit());
        descriptionText.setText(data.getTextLine2());

        // Color.parseColor accepts forms such as "#FF4A00" or a color name and throws on anything
        // it cannot parse, including null. In that case the catch sets all three texts to the
        // black resource, replacing any tint applied before the failure.
        try {
            periodText.setTextColor(Color.parseColor(data.getColorType()));
            periodUnitText.setTextColor(Color.parseColor(data.getColorType()));
            titleText.setTextColor(Color.parseColor(data.getColorType()));
        } catch (Exception e) {
            periodText.setTextColor(context.getResources().getColor(R.color.black));
            periodUnitText.setTextColor(context.getResources().getColor(R.color.black));
            titleText.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
