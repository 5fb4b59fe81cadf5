/*
 * Lets the user pick a course count on a wheel and shows the coin cost and the balance left.
 * updateOptions fills the wheel with 1 up to a maximum. setPricing stores the unit price, balance
 * and reserved amount and installs a selection handler that recomputes both figures. The confirm
 * button sends the chosen count to the listener from setCountListener. The balance shown is
 * balance minus count times coin value minus the reserved amount, to one decimal place.
 */
package app.common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.common.widget.picker.WheelPicker;

import java.util.ArrayList;

public class ChangeCourseCountPopup extends PopupWindow {
    /**
     * Count used in the balance figures; setPricing resets it to 1 and the wheel's selection
     * handler overwrites it.
     */
    public int count;
    /**
     * The same list is cleared and refilled on each buildOptions call.
     */
    public ArrayList<Integer> options = new ArrayList<Integer>();
    public WheelPicker wheelPicker;
    public View contentView;
    public TextView coinCountView;
    public TextView leftBalanceView;
    public TextView unitView;
    public double coinValue,balance,reservedAmount;
    public OnCountChangedListener listener;
    public boolean confirmed;

    public ChangeCourseCountPopup(Activity ctx) {
        super(ctx);
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView= inflater.inflate(R.layout.popupwindow_change_course_count, null);
        LinearLayout wpSetTime = (LinearLayout)contentView.findViewById(R.id.ll_foreign_setTime);
        TextView confirmButton = (TextView)contentView.findViewById(R.id.tv_comfirm_change_course);
        coinCountView = (TextView) contentView.findViewById(R.id.tv_change_course_count_coin);
        leftBalanceView = (TextView) contentView.findViewById(R.id.tv_change_course_count_coin_left);
        unitView = (TextView) contentView.findViewById(R.id.tv_money_unit);
        // The wheel is built inside the container layout, using the highlight colour from
        // resources.
        wheelPicker = new WheelPicker<>(wpSetTime, ctx.getResources().getColor(R.color.shit_yellow));
        confirmButton.setOnClickListener(new ChangeCourseConfirmListener(this));
        setContentView(contentView);
        setFocusable(true);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(ctx.getResources().getColor(R.color.transparent40)));

    }

    /**
     * With reset, position weight-1 is selected, so weight 3 selects the item showing 3; weight
     * should lie between 1 and from. Without reset, the wheel's selection is left as it is.
     */
    public void updateOptions(int from,boolean reset,int weight,String unit){
        buildOptions(from);
        wheelPicker.setItems(options, false);
        wheelPicker.setLabel(unit);
        wheelPicker.setCyclic(false);
       if(reset){
           wheelPicker.setSelectedPosition(weight-1);
       }
    }

    public void buildOptions(int from){
        options.clear();
        // from = 4 gives [1, 2, 3, 4]; from of 0 or less leaves the list empty.
        for(int i=1; i <= from; i++){
            options.add(i);
        }
    }

    public void setCountListener(OnCountChangedListener listener){
        this.listener=listener;
    }

    public static WheelPicker getWheelPicker(ChangeCourseCountPopup popup) {
        return popup.wheelPicker;
    }

    public void setPricing(double coinValue,double balance, double reservedAmount) {
        this.reservedAmount=reservedAmount;
        this.balance=balance;
        this.coinValue=coinValue;
        // Resets count to 1 so the first figures describe one unit, whatever the wheel is showing.
        count=1;
        coinCountView.setText(String.valueOf(String.format("%.1f", count * coinValue)));//显示币
        // Example: coinValue 2.5, balance 10 and reservedAmount 1 show "2.5" and a balance of 6.5.
        leftBalanceView.setText("余额"+String.format("%.1f", balance-(count*coinValue)-reservedAmount)+"万");//显示余额
        // The handler takes the value it receives as the count itself: pos 3 with coinValue 2.5
        // shows 7.5.
        wheelPicker.setOnSelectListener((pos) -> {
            count=pos;
            double coin=pos*coinValue;
            coinCountView.setText(String.valueOf(String.format("%.1f", coin)));
            // balance and coinValue here are the captured setPricing arguments and stay fixed
            // until the next setPricing call, while this.reservedAmount is read at call time, so
            // setReservedAmount changes take effect.
            leftBalanceView.setText("余额"+String.format("%.1f", balance-coin-this.reservedAmount)+"万");
        });
    }

    public static OnCountChangedListener getCountListener(ChangeCourseCountPopup popup) {
        return popup.listener;
    }

    /**
     * Redraws the balance using the current count and price together with the new reserved amount.
     */
    public void setReservedAmount(double reservedAmount) {
        this.reservedAmount = reservedAmount;
        leftBalanceView.setText("余额"+String.format("%.1f", balance-(count*coinValue)-reservedAmount)+"万");//显示余额
    }

    public void setUnit(String unit) {
        unitView.setText(unit);

    }

    /**
     * Called with the confirmed count from the confirm button.
     */
    public interface OnCountChangedListener{
        void onCountChanged(int count);
    }
}
