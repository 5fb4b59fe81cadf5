/*
 * Renders one order row for either of two order models, OrderListItem or OrderData, chosen by an
 * instanceof check on each bind. Both paths pick a package icon, resolve a display name, show the
 * creation time, and switch between an unpaid layout (red state, amount, pay button) and a paid
 * layout. When the order carries no combo data of its own, the name falls back to the shared
 * comboDetails list, matched by combo code. Unpaid rows register a countdown object with the
 * owning fragment under the row's data position.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderComboDetail;
import com.alvodex.stu.model.OrderComboDetailNew;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.OrderListItem;
import com.alvodex.stu.model.ProductSnapshot;
import com.alvodex.stu.ui.fragment.OrderAllFragment;

import java.io.Serializable;
import java.util.List;

public class OrderItemHolder extends BaseViewHolder<Serializable> {
    public final TextView stateText;
    public final TextView nameText;
    public final TextView paidText;
    public final TextView timeText;
    public final TextView unpayText;
    public final TextView unpayButton;
    public Context context;
    public final ImageView typeImage;
    public final OrderAllFragment fragment;
    /**
     * Lookup table shared by the whole list. It may be null, in which case every fallback name
     * search is skipped.
     */
    public List<OrderComboDetail> comboDetails;

    public OrderItemHolder(OrderAllFragment fragment, ViewGroup parent, List<OrderComboDetail> comboDetails) {
        super(parent, R.layout.order_all_item);
        // The context comes from the fragment's activity and is used later to read the status
        // strings compared in the OrderData branch.
        context = fragment.getActivity();
        this.fragment = fragment;
        stateText = (TextView) $(R.id.tv_order_state);
        typeImage = (ImageView) $(R.id.iv_order_type);
        nameText = (TextView) $(R.id.tv_order_name);
        paidText = (TextView) $(R.id.tv_have_payed);
        timeText = (TextView) $(R.id.tv_order_time);
        unpayText = (TextView) $(R.id.tv_unpay);
        unpayButton = (TextView) $(R.id.tv_unpay_btn);
        this.comboDetails = comboDetails;
    }

    @Override
    public void setData(Serializable data) {
        if (data instanceof OrderListItem) {
            OrderListItem item = (OrderListItem) data;

            //默认套餐名
            nameText.setText("其他套餐");

            String channel = item.getOrderChannel();

            //M套餐
            if (StringUtils.equals(item.getOrderVersion(), "workbook")) {
                typeImage.setImageResource(R.drawable.icon_order_m);
            }
            //I套餐
            else {
                typeImage.setImageResource(R.drawable.icon_order_i);
            }

            // For SMALL_V1 orders the name comes from the first entry's detail name. If that list
            // is non-empty but the name is empty, the default label stays and the channel fallback
            // is not tried.
            if (StringUtils.equals(item.getComboType(), "SMALL_V1")) {
                if (ListU.notEmpty(item.getListDataNew())) {
                    OrderComboDetailNew orderComboDetail = item.getListDataNew().get(0);
                    if (StringUtils.isNotEmpty(orderComboDetail.getCombo_name_detail()))
                        nameText.setText(orderComboDetail.getCombo_name_detail());
                } else if (comboDetails != null) {
                    // There is no break, so every entry whose code equals the order channel
                    // overwrites the text and the last match wins.
                    for (int i = 0; i < comboDetails.size(); i++) {
                        if (comboDetails.get(i) != null && StringUtils.equals(comboDetails.get(i).getCombo_code(), channel)) {
                            nameText.setText(comboDetails.get(i).getCombo_name());
                        }
                    }
                }
            }
            //常规大套餐
            else {
                if (ListU.notEmpty(item.getListData())) {
                    OrderComboDetail orderComboDetail = item.getListData().get(0);
                    if (StringUtils.isNotEmpty(orderComboDetail.getCombo_name()))
                        nameText.setText(orderComboDetail.getCombo_name());
                } else if (comboDetails != null) {
                    for (int i = 0; i < comboDetails.size(); i++) {
                        if (comboDetails.get(i) != null && StringUtils.equals(comboDetails.get(i).getCombo_code(), channel)) {
                            nameText.setText(comboDetails.get(i).getCombo_name());
                        }
                    }
                }
            }

            // State 0 is shown as unpaid; every other value is treated as paid.
            if (item.getOrderState() == 0) {
                stateText.setText("待付款");
                stateText.setTextColor(Color.parseColor("#ff0000"));
                unpayText.setVisibility(View.VISIBLE);
                unpayButton.setVisibility(View.VISIBLE);
                paidText.setVisibility(View.GONE);
                // The amount is divided by 100 and printed with two decimals, so 12345 displays as
                // ￥123.45.
                unpayText.setText(String.format("￥%.2f", item.getOrderAmount() / 100f));
                String invalidTime = item.getInvalidTime();

                // The countdown is registered under the data position of the bound order rather
                // than under this holder instance.
                int i = getDataPosition();
                fragment.putCallback(i, new PayTimeCountdown(OrderItemHolder.this, invalidTime));
            } else {
                stateText.setText("已付款");
                stateText.setTextColor(Color.parseColor("#666666"));
                unpayText.setVisibility(View.GONE);
                unpayButton.setVisibility(View.GONE);
                paidText.setVisibility(View.VISIBLE);
                paidText.setText(String.format("实付：￥%.2f", item.getPayAmount() / 100.0));
            }

            // Drops the last three characters of the creation time, so a 19-character value keeps
            // its first 16. The string must be non-null and at least three characters long.
            timeText.setText("订单时间：" + item.getCreatetime().substring(0, item.getCreatetime().length() - 3));
        } else if (data instanceof OrderData) {
            OrderData item = (OrderData) data;
            typeImage.setImageResource(R.drawable.crownicon);
            nameText.setText("其他套餐");
            // OrderData has no embedded combo list, so its name comes only from the snapshot's
            // combo code matched against comboDetails.
            ProductSnapshot productSnapshot = item.getProductSnapshot();
            if (productSnapshot != null && comboDetails != null) {
                for (int i = 0; i < comboDetails.size(); i++) {
                    if (comboDetails.get(i) != null && StringUtils.equals(comboDetails.get(i).getCombo_code(), productSnapshot.getComboCode())) {
                        nameText.setText(comboDetails.get(i).getCombo_name());
                    }
                }
            }
            timeText.setText("订单时间：" + item.getCreateTime().substring(0, item.getCreateTime().length() - 3));
            // The status is matched against localized string resources, so the order's status text
            // must equal those resource values exactly.
            if (StringUtils.equals(context.getResources().getString(R.string.wait_pay), item.getOrderStatus())) {
                stateText.setText("待付款");
                stateText.setTextColor(Color.parseColor("#ff0000"));
                unpayText.setVisibility(View.VISIBLE);
                unpayButton.setVisibility(View.VISIBLE);
                paidText.setVisibility(View.GONE);
                unpayText.setText(String.format("￥%.2f", item.getPayFee() / 100.0));

                int i = getDataPosition();
                fragment.putCallback(i, new OrderPayCountdown(OrderItemHolder.this, item));
            } else if (StringUtils.equals(context.getResources().getString(R.string.paid), item.getOrderStatus())
                    || StringUtils.equals(context.getResources().getString(R.string.chose), item.getOrderStatus())
                    || StringUtils.equals(context.getResources().getString(R.string.finished), item.getOrderStatus())) {
                typeImage.setImageResource(R.drawable.crownicon);
                unpayText.setVisibility(View.GONE);
                unpayButton.setVisibility(View.GONE);
                paidText.setVisibility(View.VISIBLE);
                stateText.setText("已付款");
                stateText.setTextColor(Color.parseColor("#666666"));
                // A negative fee clears the paid text instead of printing a negative amount.
                if (item.getPayFee() >= 0) {
                    paidText.setText(String.format("实付：%.2f", item.getPayFee() / 100.0));
                } else {
                    paidText.setText("");
                }
            }
        }
    }

    /**
     * Static accessor that returns the pay button of a given holder.
     */
    public static TextView getUnpayButton(OrderItemHolder itemHolder) {
        return itemHolder.unpayButton;
    }

}
