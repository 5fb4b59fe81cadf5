/*
 * Receives a balance from PaymentResultPresenter and updates the TreasureBoxDialog views passed in
 * at construction. Below 100 it switches the box into a deposit state; otherwise it shows the
 * amount in yuan.
 */
package app.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AwardCardView;

import app.ui.callback.PaymentResultPresenter;

public class ShareInfoCallback implements PaymentResultPresenter.PaymentCallback {
    @Override
    public void onBalanceChanged(double balance) {
        // Below 100 the amount text is left untouched. The tips are hidden, the success text keeps
        // its space, and the award card moves up by 50 dp, converted to pixels using the dialog's
        // activity.
        if (balance < 100) {
            depositButton.setVisibility(View.VISIBLE);
            successText.setVisibility(View.INVISIBLE);
            tipLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
            depositButton.setText(R.string.deposited_in_wallet);
            awardCard.setTranslationY(DensityU.dip2px(TreasureBoxDialog.getActivityOf(owner), -50));
            // Tapping deposit shows the success tip through the activity and then closes the box.
            depositButton.setOnClickListener(view -> {
                TreasureBoxDialog.getActivityOf(owner).onTip(
                        TreasureBoxDialog.getActivityOf(owner)
                                .getString(R.string.deposited_in_wallet_success));
                owner.dismissBox();
            });
        } else {
            // The balance is divided by 100 and truncated, e.g. 250 gives "2元".
            amountText.setText((int) (balance / 100) + "元");
        }
    }

    @Override
    public void onComplete() {

    }

    public final TreasureBoxDialog owner;
    public final TextView depositButton;
    public final TextView successText;
    public final LinearLayout tipLayout;
    public final TextView tipText;
    public final AwardCardView awardCard;
    public final TextView amountText;

    public ShareInfoCallback(TreasureBoxDialog owner,
                      TextView depositButton,
                      TextView successText,
                      LinearLayout tipLayout,
                      TextView tipText,
                      AwardCardView awardCard,
                      TextView amountText) {
        this.owner = owner;
        this.depositButton = depositButton;
        this.successText = successText;
        this.tipLayout = tipLayout;
        this.tipText = tipText;
        this.awardCard = awardCard;
        this.amountText = amountText;
    }
}
