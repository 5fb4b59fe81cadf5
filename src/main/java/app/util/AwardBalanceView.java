/*
 * Updates an award dialog's balance area when a payment callback reports a new balance. It holds
 * the dialog and its views, passed in by the constructor. onBalanceChanged either switches the
 * layout to a deposited state or writes the amount into tvMoney.
 */
package app.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AwardCardView;

import app.ui.callback.PaymentResultPresenter;

public class AwardBalanceView implements PaymentResultPresenter.PaymentCallback {

    public final AwardBoxDialog awardBoxDialog;
    public final TextView tvDeposited;
    public final TextView tvWaiting;
    public final LinearLayout llBalance;
    public final TextView tvHasPocket;
    public final AwardCardView viewPocket;
    public final TextView tvMoney;

    public AwardBalanceView(AwardBoxDialog awardBoxDialog, TextView tvDeposited, TextView tvWaiting, LinearLayout llBalance, TextView tvHasPocket, AwardCardView viewPocket, TextView tvMoney) {
        this.awardBoxDialog = awardBoxDialog;
        this.tvDeposited = tvDeposited;
        this.tvWaiting = tvWaiting;
        this.llBalance = llBalance;
        this.tvHasPocket = tvHasPocket;
        this.viewPocket = viewPocket;
        this.tvMoney = tvMoney;
    }

    @Override
    public void onBalanceChanged(double balance) {
        // Below 100 only the deposited text is shown; for example 99 takes this branch, while 100
        // goes to the amount branch.
        if(balance < 100){
            tvDeposited.setVisibility(View.VISIBLE);
            tvWaiting.setVisibility(View.INVISIBLE);
            llBalance.setVisibility(View.GONE);
            tvHasPocket.setVisibility(View.GONE);
            tvDeposited.setText(R.string.deposited_in_wallet);
            viewPocket.setTranslationY(DensityU.dip2px(AwardBoxDialog.getActivity(awardBoxDialog), -50));
            // Tapping the deposited text shows a success tip on the dialog's activity and then
            // calls dismissBox(true).
            tvDeposited.setOnClickListener(v -> {
                AwardBoxDialog.getActivity(awardBoxDialog).onTip(AwardBoxDialog.getActivity(awardBoxDialog).getString(R.string.deposited_in_wallet_success));
                awardBoxDialog.dismissBox(true);
            });
        } else {
            // The cast truncates, so a balance of 2599 is shown as 25元.
            tvMoney.setText((int)(balance / 100) + "元");
        }
    }

    @Override
    public void onComplete() {

    }
}
