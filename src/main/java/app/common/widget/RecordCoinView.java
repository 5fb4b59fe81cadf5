/*
 * Inflates the record result layout into itself. showRecordResult fills in the two numbers, shows
 * the result layout and slides it for 2000 ms. RecordHideListener then sets the layout GONE again,
 * so each call shows the result once.
 */
package app.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.Animator2;
import app.animation.AnimationType;

public class RecordCoinView extends RelativeLayout {

    public ImageView recordCoinIcon;
    public TextView recordCoinText;
    public TextView recordCreditText;
    public RelativeLayout resultLayout;


    public RecordCoinView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.inc_add_record_coin,
                this, true);
        recordCoinIcon = (ImageView) view.findViewById(R.id.iv_record_coin);
        recordCoinText = (TextView) view.findViewById(R.id.tv_record_coin);
        recordCreditText = (TextView) view.findViewById(R.id.tv_record_credit);
        resultLayout = (RelativeLayout) view.findViewById(R.id.rl_record_result);
    }


    public void showRecordResult(long iq, long credit){
        // Each view is null-checked before use, because findViewById returns null when the id is
        // missing from the layout.
        if (resultLayout != null) {
            resultLayout.setVisibility(VISIBLE);
        }
        if (recordCoinText != null) {
            // Concatenating with the empty string turns the long into decimal text, so 12 becomes
            // "12".
            recordCoinText.setText("" + iq);
        }

        if (recordCreditText != null) {
            // The leading spaces and the trailing 分 are kept as literal text, so a credit of 3
            // shows as "    +3分".
            recordCreditText.setText("    +" + credit + "分");
        }

        AnimationType type = AnimationType.SlideBottomForRecordResult;
        Animator2 recordCoinAnim = type.getAnimator();
        recordCoinAnim.setDuration(2000);
        recordCoinAnim.animate(resultLayout);
        recordCoinAnim.getAnimatorSet().addListener(new RecordHideListener(this));
    }
}
