package app.util;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.AwardCardView;

import app.network.RetrofitFactory;
import app.ui.callback.PaymentResultPresenter;

/**
 * 自主学习宝箱：盖在 activity 内容视图上的开宝箱动画。先出金币卡，再出积分卡，完成每日任务时再出领取的奖励卡。
 * Handler() binds to the creating thread's looper, so build this on the main thread.
 */
public class TreasureBoxDialog {
    public final BaseActivity activity;
    public final ViewGroup contentParent;
    public final View boxView, closeButton, lightView, titleImage, shadowView, contentLayout;
    public final ImageView boxImage, surplusImage;
    public final AwardCardView centerCard;
    public final Handler handler = new Handler();
    public final int gold, score;
    public boolean hasDailyTask, boxClicked;
    public int clickCount;
    public int awardType = 6;
    public final String source;
    public ClaimAwardResult claimResult;
    public PaymentResultPresenter balancePresenter;

    public int[] surplusCardIcons = {
            R.drawable.surplus_card_0,
            R.drawable.surplus_card_1,
            R.drawable.surplus_card_2,
    };

    /**
     * With a finished daily task the award is claimed at once, so it is known by the time the
     * third card is revealed.
     */
    public TreasureBoxDialog(BaseActivity activity, int gold, int score, boolean hasDailyTask, String source) {
        this.activity = activity;
        this.gold = gold;
        this.score = score;
        this.hasDailyTask = hasDailyTask;
        this.source = source;

        contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        boxView = LayoutInflater.from(activity).inflate(R.layout.content_box_2, contentParent, false);
        boxView.bringToFront();
        contentParent.addView(boxView);

        contentLayout = boxView.findViewById(R.id.rl_content);
        boxImage = (ImageView) boxView.findViewById(R.id.iv_box);
        surplusImage = (ImageView) boxView.findViewById(R.id.iv_surplus);
        titleImage = boxView.findViewById(R.id.iv_text);
        lightView = boxView.findViewById(R.id.iv_light);
        centerCard = (AwardCardView) boxView.findViewById(R.id.ll_card_center);
        shadowView = boxView.findViewById(R.id.view_shadow);
        boxView.findViewById(R.id.tv_text).setVisibility(View.INVISIBLE);
        // Swallows taps so they don't reach the screen underneath.
        shadowView.setOnClickListener(v -> {
        });
        closeButton = boxView.findViewById(R.id.iv_close);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(v -> dismissBox());

        if (hasDailyTask) {
            RetrofitFactory.getPayRetrofit().create(HttpApi.class)
                    .claimAwardResult(StudentApplication.getToken()).enqueue(new ClaimAwardCallback(this));
        }

        titleImage.setVisibility(View.VISIBLE);
        titleImage.setAlpha(0.0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            titleImage.setAlpha((float) animation.getAnimatedValue());
            shadowView.setAlpha((float) animation.getAnimatedValue());
        });
        animator.addListener(new HideAnimatorListener(this));
        animator.start();
    }

    /** The box grows from half to full size, then the light comes on. */
    public static void showBoxAnimation(TreasureBoxDialog dialog) {
        dialog.activity.playSoundResource(11);
        dialog.boxImage.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            dialog.boxImage.setScaleX((float) animation.getAnimatedValue());
            dialog.boxImage.setScaleY((float) animation.getAnimatedValue());
        });
        animator.addListener(new AnimatorEndListener(dialog));
        animator.start();
    }

    /** The light fades in, the box shakes, and only then does a tap open it. */
    public static void runLightAnimation(TreasureBoxDialog dialog) {
        dialog.handler.postDelayed(() -> {
            dialog.lightView.setVisibility(View.VISIBLE);
            dialog.lightView.setAlpha(0.0f);
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1200);
            animator.addUpdateListener(animation -> dialog.lightView.setAlpha((float) animation.getAnimatedValue()));
            animator.start();
        }, 300);
        dialog.handler.postDelayed(() -> {
            RotateAnimation rotate = new RotateAnimation(-8, 8, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(60);
            rotate.setRepeatMode(Animation.REVERSE);
            rotate.setRepeatCount(6);
            rotate.setInterpolator(new AccelerateDecelerateInterpolator());
            dialog.boxImage.startAnimation(rotate);
            dialog.boxImage.setOnClickListener(v -> dialog.openBox());
        }, 1000);
    }

    /** Only the first tap opens the box. */
    public void openBox() {
        if (boxClicked) {
            return;
        }
        boxClicked = true;
        // A claim that failed or has not arrived leaves no third card to show.
        if (claimResult == null) {
            hasDailyTask = false;
        }
        EventTracker.reportButtonClick("open_treasure_box", "");
        closeButton.setVisibility(View.GONE);
        centerCard.bindAward(0, null, null, "" + gold);
        activity.playSoundResource(12);
        boxImage.setImageResource(R.drawable.box_open);
        titleImage.setVisibility(View.INVISIBLE);
        lightView.setVisibility(View.INVISIBLE);

        ValueAnimator drop = ValueAnimator.ofFloat(0, contentLayout.getBottom() - boxImage.getBottom() - activity.getResources().getDimension(R.dimen.d20));
        drop.setInterpolator(new DecelerateInterpolator());
        drop.setDuration(600);
        drop.addUpdateListener(animation -> {
            boxImage.setTranslationY((float) animation.getAnimatedValue());
            surplusImage.setTranslationY(((float) animation.getAnimatedValue()) - (surplusImage.getHeight() / 3));
        });
        drop.start();

        handler.postDelayed(() -> {
            centerCard.setVisibility(View.VISIBLE);
            runCenterBounce(this);
        }, 200);
        handler.postDelayed(() -> {
            surplusImage.setVisibility(View.VISIBLE);
            surplusImage.setImageResource(surplusCardIcons[hasDailyTask ? 2 : 1]);
            runSurplusBounce(this);
        }, 600);
    }

    /** The center card pops up; its end decides between the next card and the entrance. */
    public static void runCenterBounce(TreasureBoxDialog dialog) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.4f, 1.0f);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            dialog.centerCard.setScaleX((float) animation.getAnimatedValue());
            dialog.centerCard.setScaleY((float) animation.getAnimatedValue());
        });
        animator.addListener(new ExpandAnimListener(dialog));
        animator.start();
    }

    public static void runSurplusBounce(TreasureBoxDialog dialog) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.4f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            dialog.surplusImage.setScaleX((float) animation.getAnimatedValue());
            dialog.surplusImage.setScaleY((float) animation.getAnimatedValue());
        });
        animator.start();
    }

    /** After a pause the card and the surplus icon shrink; the next card is bound when they end. */
    public static void runShrinkOut(TreasureBoxDialog dialog) {
        dialog.handler.postDelayed(() -> {
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.4f);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(150);
            animator.addUpdateListener(animation -> {
                dialog.centerCard.setScaleX((float) animation.getAnimatedValue());
                dialog.centerCard.setScaleY((float) animation.getAnimatedValue());
                dialog.surplusImage.setScaleX((float) animation.getAnimatedValue());
                dialog.surplusImage.setScaleY((float) animation.getAnimatedValue());
            });
            animator.addListener(new RewardAnimationListener(dialog));
            animator.start();
        }, 800);
    }

    /** The box sinks away; with a daily task the claimed award is then shown on its own. */
    public static void runEntrance(TreasureBoxDialog dialog) {
        dialog.handler.postDelayed(() -> {
            dialog.activity.playSoundResource(14);
            ValueAnimator animator = ValueAnimator.ofFloat(0.7f, 0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(400);
            animator.addUpdateListener(animation -> {
                dialog.boxImage.setScaleX((float) animation.getAnimatedValue());
                dialog.boxImage.setScaleY((float) animation.getAnimatedValue());
                dialog.surplusImage.setScaleX((float) animation.getAnimatedValue());
                dialog.surplusImage.setScaleY((float) animation.getAnimatedValue());
            });
            animator.start();
            dialog.handler.postDelayed(() -> {
                dialog.closeButton.setVisibility(View.VISIBLE);
                if (dialog.hasDailyTask) {
                    dialog.showAwardResult();
                }
            }, 2000);
        }, 300);
    }

    /** The box fades to 0.3 while the award view is added; FadeInListener then swaps them. */
    public void showAwardResult() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.3f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(500);
        animator.addUpdateListener(animation -> boxView.setAlpha((float) animation.getAnimatedValue()));

        View resultView = LayoutInflater.from(activity).inflate(R.layout.share_success, contentParent, false);
        resultView.findViewById(R.id.view_shadow).setOnClickListener(v -> {
        });
        resultView.bringToFront();
        contentParent.addView(resultView);
        resultView.setAlpha(0);
        animator.addListener(new FadeInListener(this, resultView));
        animator.start();

        AwardCardView awardCard = (AwardCardView) resultView.findViewById(R.id.award_card_view_center);
        TextView tvBottomShare = (TextView) resultView.findViewById(R.id.tv_bottom_share);
        TextView tvBottomDesc = (TextView) resultView.findViewById(R.id.tv_bottom_desc);
        LinearLayout llScholarship = (LinearLayout) resultView.findViewById(R.id.ll_scholarship);
        TextView tvGoldNum = (TextView) resultView.findViewById(R.id.tv_gold_num);
        TextView tvBottomBuy = (TextView) resultView.findViewById(R.id.tv_bottom_buy);
        View ivClose = resultView.findViewById(R.id.iv_close);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(v -> dismissBox());

        awardCard.setVisibility(View.VISIBLE);
        awardCard.bindAward(awardType, claimResult.getAwardCode(), claimResult.getExpireDate(), source);
        tvBottomShare.setVisibility(View.VISIBLE);
        tvBottomShare.setText(R.string.deposited_in_wallet);
        tvBottomShare.setOnClickListener(v -> {
            activity.onTip(activity.getString(R.string.deposited_in_wallet_success));
            dismissBox();
        });
        tvBottomDesc.setVisibility(View.INVISIBLE);
        // A scholarship (type 2) shows the wallet balance, which ShareInfoCallback fills in.
        if (awardType == 2 && !FeatureGate.isBlocked()) {
            tvBottomShare.setVisibility(View.GONE);
            llScholarship.setVisibility(View.VISIBLE);
            tvBottomBuy.setVisibility(View.VISIBLE);
            balancePresenter = new PaymentResultPresenter(activity);
            balancePresenter.retryLoad();
            balancePresenter.setCallback(new ShareInfoCallback(this, tvBottomShare, tvBottomDesc, llScholarship, tvBottomBuy, awardCard, tvGoldNum));
        }
    }

    /** Fades out whichever of the box and the award view is still attached, then removes them. */
    public void dismissBox() {
        View contentBox = contentParent.findViewById(R.id.content_box);
        View resultView = contentParent.findViewById(R.id.share_success);
        if (contentBox == null && resultView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            if (contentBox != null) contentBox.setAlpha((float) animation.getAnimatedValue());
            if (resultView != null) resultView.setAlpha((float) animation.getAnimatedValue());
        });
        animator.addListener(new ViewRemovingListener(this, contentBox, resultView));
        animator.start();
    }

    public static void setClaimResult(TreasureBoxDialog dialog, ClaimAwardResult result) {
        dialog.claimResult = result;
        if (result != null) {
            dialog.awardType = AwardCardView2.getAwardType(result.getAwardCode());
        }
    }

    public static ClaimAwardResult getClaimResultOf(TreasureBoxDialog d) { return d.claimResult; }
    public static ClaimAwardResult getAwardResultOf(TreasureBoxDialog d) { return d.claimResult; }
    public static int getAwardTypeOf(TreasureBoxDialog d) { return d.awardType; }
    public static String getSourceOf(TreasureBoxDialog d) { return d.source; }
    public static BaseActivity getActivityOf(TreasureBoxDialog d) { return d.activity; }
    public static int getClickCountOf(TreasureBoxDialog d) { return d.clickCount; }
    public static void incrementClickCount(TreasureBoxDialog d) { d.clickCount++; }
    public static boolean hasDailyTaskOf(TreasureBoxDialog d) { return d.hasDailyTask; }
    public static int getScoreOf(TreasureBoxDialog d) { return d.score; }
    public static AwardCardView getCenterCard(TreasureBoxDialog d) { return d.centerCard; }
    public static ImageView getSurplusImage(TreasureBoxDialog d) { return d.surplusImage; }
    public static int[] getSurplusCardIcons(TreasureBoxDialog d) { return d.surplusCardIcons; }
    public static ViewGroup getContentParentOf(TreasureBoxDialog d) { return d.contentParent; }
    public static View getBoxViewOf(TreasureBoxDialog d) { return d.boxView; }
}
