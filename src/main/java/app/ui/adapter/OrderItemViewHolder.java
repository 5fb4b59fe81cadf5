/*
 * Binds one order row. State 0 shows as awaiting payment, with the amount due and a pay button
 * holding the time left before the invalid time. Every other state shows as paid, with the amount.
 * Amounts arrive in hundredths and are divided by 100 for display. The countdown text is a
 * snapshot taken at bind time, and no timer is started here.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderListItem;
import com.alvodex.stu.ui.fragment.OrderAllFragment;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class OrderItemViewHolder extends BaseViewHolder<OrderListItem> {
	public Context context;
    public final TextView stateText;
    public final ImageView typeIcon;
    public final TextView nameText;
    public final TextView paidText;
    public final TextView unpayButton;
    public final TextView timeText;
    public final TextView unpayAmountText;
    
    public OrderItemViewHolder(OrderAllFragment fragment, ViewGroup parent) {
    	super(parent, R.layout.order_all_item);
    	this.context = context;
        stateText = (TextView) $(R.id.tv_order_state);
        typeIcon = (ImageView) $(R.id.iv_order_type);
        nameText = (TextView) $(R.id.tv_order_name);
        paidText = (TextView) $(R.id.tv_have_payed);
        timeText = (TextView) $(R.id.tv_order_time);
        unpayAmountText = (TextView) $(R.id.tv_unpay);
        unpayButton = (TextView) $(R.id.tv_unpay_btn);
    }

	@Override
	public void setData(OrderListItem data) {
		// 订单状态
        if (data.getOrderState() == 0){
            stateText.setText("待付款");
            stateText.setTextColor(Color.parseColor("#ff0000"));
            unpayAmountText.setVisibility(View.VISIBLE);
            unpayButton.setVisibility(View.VISIBLE);
            paidText.setVisibility(View.GONE);
            // Example: a pay amount of 1999 shows 19.99. String.format uses the default locale, so
            // the decimal separator can differ between devices.
            unpayAmountText.setText(String.format("%.2f", data.getPayAmount() / 100.0));
            String invalidTime = data.getInvalidTime();
            // The countdown is computed once at bind time with the same arithmetic as
            // PayTimeCountdown. A parse error shows the button without a countdown.
            try{
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A deadline that has already passed clamps to 0 and shows 00:00:00. The pattern
                // is parsed in the device's default time zone.
                long time = Math.max(0L, format.parse(invalidTime).getTime() - System.currentTimeMillis());
                // Example: 3,725,000 ms left gives hour 1, minute 2, second 5, shown as 01:02:05.
                // Hours are not wrapped at 24, so 30 hours left shows 30:00:00.
                int hour = (int) (time / 1000 / 3600);
                int minute = (int) (time / 1000 / 60 % 60);
                int second = (int) (time / 1000 % 60);
                unpayButton.setText("支付 " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
            } catch (Exception e) {
                unpayButton.setText("支付");
            }
        } else {
            stateText.setText("已付款");
            stateText.setTextColor(Color.parseColor("#666666"));
            unpayAmountText.setVisibility(View.GONE);
            unpayButton.setVisibility(View.GONE);
            paidText.setVisibility(View.VISIBLE);
            paidText.setText(String.format("实付：%.2f", data.getPayAmount() / 100.0));
        }
        // Keeps the text before the first space, which is the date of a "date time" string. A
        // string with no space is shown whole.
        timeText.setText("订单时间：" + data.getOrderTime().split(" ")[0]);
	}
}
