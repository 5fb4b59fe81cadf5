/*
 * Displays a share reward, made of a coin count and a credit line, by inflating its layout into
 * itself and animating it in with a slide animation. showResult() makes the result layout visible,
 * fills the texts and runs a 2000 ms animation. It also attaches ShareResultHideListener so the
 * layout is hidden again when the animation set ends.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.animation.AnimationType;
import app.animation.Animator2;

import com.alvodex.stu.R;

public class ShareResultView extends RelativeLayout {

    public ImageView shareCoinIcon;
    public TextView coinText;
    public TextView creditText;
    public RelativeLayout resultLayout;

    public ShareResultView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.inc_add_share_coin, this, true);
        shareCoinIcon = (ImageView) view.findViewById(R.id.iv_share_coin);
        coinText = (TextView) view.findViewById(R.id.tv_share_coin);
        creditText = (TextView) view.findViewById(R.id.tv_share_credit);
        resultLayout = (RelativeLayout) view.findViewById(R.id.rl_share_result);

    }

    public void showResult(long giveCoin, long credit) {
        if (resultLayout != null) resultLayout.setVisibility(VISIBLE);
        if (coinText != null) coinText.setText(giveCoin + "");
        // A credit of 5 reads "    +5分", with four leading spaces, and a giveCoin of 20 shows as
        // "20".
        if (creditText != null) creditText.setText("    +" + credit + "分");
        Animator2 animator2 = AnimationType.SlideBottomForRecordResult.getAnimator();
        animator2.setDuration(2000L);
        animator2.animate(resultLayout);
        animator2.getAnimatorSet().addListener(new ShareResultHideListener(ShareResultView.this));
    }
}
