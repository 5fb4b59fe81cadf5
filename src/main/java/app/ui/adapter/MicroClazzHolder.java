/*
 * Binds one entry of a micro-class order list: title, optional subtitle, creation time, and a
 * signed amount. The amount's color depends on the entry's direction and on the isPositive flag
 * passed at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MicroClazzOrderList;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MicroClazzHolder extends BaseViewHolder<MicroClazzOrderList> {
    public Context context;
    /**
     * Fixed per holder at construction; it only changes the color of IN amounts.
     */
    public boolean isPositive;

    public TextView titleText;
    public TextView subtitleText;
    public TextView amountText;
    public TextView timeText;

    public MicroClazzHolder(Context context, ViewGroup parent, boolean isPositive) {
        super(parent, R.layout.item_micro_clazz);
        this.context = context;
        this.isPositive = isPositive;
        titleText = (TextView) $(R.id.tv_name);
        subtitleText = (TextView) $(R.id.tv_course_name);
        amountText = (TextView) $(R.id.tv_amount);
        timeText = (TextView) $(R.id.tv_time);
    }

    @Override
    public void setData(MicroClazzOrderList data) {
        super.setData(data);
        titleText.setText(data.getT1());
        if (StringUtils.isEmpty(data.getT2())) {
            // INVISIBLE keeps the subtitle's space in the layout when there is no subtitle.
            subtitleText.setVisibility(View.INVISIBLE);
        } else {
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(data.getT2());
        }
        timeText.setText(data.getCreateTime());

        // IN gets a plus sign and a color chosen by isPositive, and OUT gets a minus sign in
        // black. Any other value, including null, leaves the amount text and color from the
        // previous binding. For example, IN with amount 20 and isPositive true shows "+20" in
        // #FF4A00.
        String opt = data.getOpt();
        if (StringUtils.equals(opt, "IN")) {
            amountText.setText("+" + data.getAmount());
            amountText.setTextColor(Color.parseColor(isPositive ? "#FF4A00" : "#FFBA00"));
        } else if (StringUtils.equals(opt, "OUT")) {
            amountText.setText("-" + data.getAmount());
            amountText.setTextColor(Color.parseColor("#000000"));
        }
    }
}
