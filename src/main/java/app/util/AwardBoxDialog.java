/*
 * Builds and runs a full-screen treasure-box reward overlay on top of an activity's content view.
 * It adds an inflated box layout under android.R.id.content and animates a title, a light and a
 * shaking box; a tap on the box then requests either the claimed award or the coin-and-score
 * result before the box opens and reward cards spread out. Mutable fields such as hasAward,
 * finishedToday, gold, score, award, awardType and openCount carry state between the constructor,
 * the click handler, network callbacks and animation end listeners, which reach private steps
 * through the static accessors at the bottom. When an award exists, a second share_success overlay
 * shows the award card with use, wallet or scholarship actions, and dismissBox fades whichever
 * overlays are attached and posts AwardScreenClosedEvent.
 */
package app.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.ScoreResultActivity;
import com.alvodex.stu.ui.activity.SelectComboTypeAwardActivity;
import com.alvodex.stu.ui.activity.ShareWithFriendActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.AwardCardView;
import com.jakewharton.rxbinding.view.RxView;

import app.animation.AnimationType;
import app.dialog.CustomDialog;
import app.dialog.SingleButtonDialog;
import app.event.AwardScreenClosedEvent;
import app.model.UserProfile;
import app.network.RetrofitFactory;
import app.ui.callback.PaymentResultPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Not a Dialog subclass: it draws straight into the host activity's content view, so the overlay
 * lives and dies with that activity's view tree, and every view and animator call here must run on
 * the main thread where the Handler was created.
 */
public class AwardBoxDialog {
    public final BaseActivity activity;
    public ViewGroup contentRoot;
    /**
     * All of these are looked up in the constructor from the inflated boxView, so they are
     * non-null only after construction has finished.
     */
    public View boxView, contentLayout, closeButton, lightView, titleImage, shadowView;
    public ImageView boxImage, surplusImage;
    public TextView boxText;
    public final AwardCardView leftCard, centerCard, rightCard;
    /**
     * boxClicked makes the box tap act once per instance; finishedToday is false until
     * setAwardShareData runs, and it decides which network request the tap starts.
     */
    public boolean boxClicked, finishedToday;

    /**
     * Set only by showShareSuccess from awardType (3, 4 or 5); stays 0 for every other type.
     */
    public long animDelay;

    public int gold, score;
    /**
     * True only when the stored box config switches cards on for the given preference key and an
     * award object was passed in; it selects between the two-card and the one-card layouts
     * throughout.
     */
    public boolean hasAward;
    public final String tag;
    public Handler handler;
    public DismissListener dismissListener;

    /**
     * showSurplusCard picks index 2 when there is an award and index 1 otherwise.
     */
    public int[] surplusCardIcons = {
            R.drawable.surplus_card_0,
            R.drawable.surplus_card_1,
            R.drawable.surplus_card_2,
    };

    public PaymentResultPresenter awardPopup;
    public int awardType;
    public String cardSource;
    public ClaimAwardResult award;
    /**
     * Raised only through incrementOpenCount; showCenterCardPop vibrates only when it equals
     * exactly 1.
     */
    public int openCount;
    public String awardUrl;
    /**
     * Cleared when the config has the award code mapped to "YES"; when false, share_success offers
     * the wallet path instead of a use button.
     */
    public boolean showUseButton;
    public AwardShareData shareData;

    /**
     * Builds the overlay right away: it reads the box config, decides hasAward and showUseButton,
     * inflates and attaches the box layout, wires the close button, and schedules the side-card
     * setup. The activity must already have its content view, because android.R.id.content is
     * looked up here and used without a null check.
     */
    public AwardBoxDialog(BaseActivity activity, ClaimAwardResult awardResult, String page, String preferenceKey) {
        animDelay = 0;
        hasAward = false;
        awardType = 6;
        cardSource = "1";
        awardUrl = "";
        showUseButton = true;
        handler = new Handler();


        this.activity = activity;
        this.tag = page;
        this.award = awardResult;
        boxClicked = false;

        // The "boxconfig" preference is a JSON string read by key; an empty default makes every
        // lookup below fall back to its default argument.
        String config = PreferenceU.getInstance(StudentApplication.getInstance()).getString("boxconfig", "");
        String hasCard;

        // The four known keys have their own fallbacks when the config lacks them: MainPage and
        // MyAchievement default to "NO", while the two AfterClass keys default to "YES". For
        // example, an empty config with "AfterClassTotalScoreRank" gives "YES", so hasAward then
        // depends only on award being non-null.
        switch (preferenceKey) {
            case "MainPageTodayScoreRank":
                hasCard = BaseJson.getString(config, preferenceKey, "NO");
                break;
            case "AfterClassTodayScoreRank":
                hasCard = BaseJson.getString(config, preferenceKey, "YES");
                break;
            case "AfterClassTotalScoreRank":
                hasCard = BaseJson.getString(config, preferenceKey, "YES");
                break;
            case "MyAchievementTotalScoreRank":
                hasCard = BaseJson.getString(config, preferenceKey, "NO");
                break;
            default:
                hasCard = BaseJson.getString(config, preferenceKey);
                break;
        }

        // StringUtils.equals is null-safe, so a missing value for an unknown key simply leaves
        // hasAward false.
        if (config != null && StringUtils.equals(hasCard, "YES") && award != null) {
            hasAward = true;
        } else {
            hasAward = false;
        }

        if (award != null) {
            // Constant-first equals keeps this false when the award code has no entry; the "_URL"
            // lookup gives the page that the PaymentResultPresenter in jumpToAward receives.
            if ("YES".equals(BaseJson.getString(config, award.getAwardCode()))) {
                showUseButton = false;
            }
            awardUrl = BaseJson.getString(config, award.getAwardCode() + "_URL");
        }

        contentRoot = (ViewGroup) activity.findViewById(android.R.id.content);

        // Passing the parent with attachToRoot false gives the inflated root the parent's layout
        // params without attaching it; addView then attaches it once, last, so it is drawn above
        // the existing content.
        boxView = LayoutInflater.from(activity).inflate(R.layout.content_box_2, contentRoot, false);

        boxView.bringToFront();
        contentRoot.addView(boxView);

        contentLayout = boxView.findViewById(R.id.rl_content);
        boxImage = (ImageView) boxView.findViewById(R.id.iv_box);
        surplusImage = (ImageView) boxView.findViewById(R.id.iv_surplus);
        boxText = (TextView) boxView.findViewById(R.id.tv_text);
        titleImage = boxView.findViewById(R.id.iv_text);
        lightView = boxView.findViewById(R.id.iv_light);
        centerCard = (AwardCardView) boxView.findViewById(R.id.ll_card_center);
        leftCard = (AwardCardView) boxView.findViewById(R.id.ll_card_left);
        rightCard = (AwardCardView) boxView.findViewById(R.id.ll_card_right);
        shadowView = boxView.findViewById(R.id.view_shadow);
        boxText.setVisibility(View.INVISIBLE);
        // An empty click listener still makes the shadow clickable, so taps on the dim background
        // are consumed instead of reaching the activity underneath.
        shadowView.setOnClickListener(v -> {
        });

        closeButton = boxView.findViewById(R.id.iv_close);
        closeButton.setVisibility(View.VISIBLE);
        // Closing here passes true to dismissBox and records a "not_open_box" click, before any
        // box tap has been made.
        closeButton.setOnClickListener(v -> {
            dismissBox(true);
            trackNotOpenBox();
        });

        // awardType keeps its default of 6 when there is no award; jumpToAward and
        // showShareSuccess branch on this value.
        if (award != null) {
            awardType = AwardCardView2.getAwardType(award.getAwardCode());
        }

        // The 500 ms delay runs after a layout pass, so getWidth returns measured sizes rather
        // than 0 when the negative margins are computed.
        handler.postDelayed(() -> {
            if (hasAward) {
                leftCard.setVisibility(View.VISIBLE);
                rightCard.setVisibility(View.VISIBLE);
            } else {
                rightCard.setVisibility(View.VISIBLE);
            }

            RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams) leftCard.getLayoutParams();
            // A negative margin equal to the card's own width parks each side card just outside
            // its edge of the parent, ready to be translated back in.
            leftLayoutParams.leftMargin = -leftCard.getWidth();
            leftCard.setLayoutParams(leftLayoutParams);

            RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams) rightCard.getLayoutParams();
            rightLayoutParams.rightMargin = -rightCard.getWidth();
            rightCard.setLayoutParams(rightLayoutParams);

            showTextAndShadow();
        }, 500);

    }


    /**
     * 开始入场动画
     */
    void startEntranceAnimation() {
        handler.postDelayed(() -> {
            activity.playSoundResource(14);

            float factor = 0.6f;
            if (!hasAward) {
                // With no award, only the right card is shown; it is set to 0.6 scale and lifted
                // by a quarter of its width using integer division (200 px gives 50), and the
                // center card drifts left by width/6 (200 / 6 = 33 px).
                rightCard.setScaleX(0.6f);
                rightCard.setScaleY(0.6f);
                rightCard.setTranslationY(-(rightCard.getWidth() / 4));

                ValueAnimator translationXAnimator = ValueAnimator.ofFloat(0, -(centerCard.getWidth() / 6));
                translationXAnimator.setInterpolator(new DecelerateInterpolator());
                translationXAnimator.setDuration(600);
                translationXAnimator.addUpdateListener(animation -> centerCard.setTranslationX((float) animation.getAnimatedValue()));
                translationXAnimator.start();
            } else {
                factor = 0.7f;
                leftCard.setScaleX(0.5f);
                leftCard.setScaleY(0.5f);
                rightCard.setScaleX(0.5f);
                rightCard.setScaleY(0.5f);
            }

            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, factor);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(600);
            animator.addUpdateListener(animation -> {
                centerCard.setScaleX((float) animation.getAnimatedValue());
                centerCard.setScaleY((float) animation.getAnimatedValue());
            });
            animator.start();

            ValueAnimator leftCardAnimator = ValueAnimator.ofFloat(0, (float) (leftCard.getWidth() / 5d * 4d));
            leftCardAnimator.setInterpolator(new DecelerateInterpolator());
            leftCardAnimator.setDuration(600);
            leftCardAnimator.addUpdateListener(animation -> leftCard.setTranslationX((float) animation.getAnimatedValue()));
            leftCardAnimator.start();

            // With an award the right card moves back by four fifths of its width, mirroring the
            // left card; without one it moves back by its full width, cancelling the negative
            // margin set in the constructor.
            ValueAnimator rightCardAnimator = ValueAnimator.ofFloat(0, hasAward ? -rightCard.getWidth() / 5.0f * 4 : -rightCard.getWidth());
            rightCardAnimator.setInterpolator(new DecelerateInterpolator());
            rightCardAnimator.setDuration(600);
            rightCardAnimator.addUpdateListener(animation -> rightCard.setTranslationX((float) animation.getAnimatedValue()));
            rightCardAnimator.start();

            // Shrinks the box and the surplus icon from 0.7 to 0 over 400 ms, so both vanish
            // before the 600 ms card motion ends.
            ValueAnimator boxImageAnimator = ValueAnimator.ofFloat(0.7f, 0f);
            boxImageAnimator.setInterpolator(new DecelerateInterpolator());
            boxImageAnimator.setDuration(400);
            boxImageAnimator.addUpdateListener(animation -> {
                boxImage.setScaleX((float) animation.getAnimatedValue());
                boxImage.setScaleY((float) animation.getAnimatedValue());
                surplusImage.setScaleX((float) animation.getAnimatedValue());
                surplusImage.setScaleY((float) animation.getAnimatedValue());
            });
            boxImageAnimator.start();

            handler.postDelayed(() -> {
                closeButton.setVisibility(View.VISIBLE);
                if (hasAward)
                    showShareSuccess();

            }, 2000);
        }, 300);

    }

    /**
     * 晃动宝箱
     */
    private void rotateBox() {
        RotateAnimation rotateAnimation = new RotateAnimation(-8, 8, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(60);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(6);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimation.setAnimationListener(new ContentAnimationListener(this));
        boxImage.startAnimation(rotateAnimation);

    }

    /**
     * 点击宝箱
     */
    private void bindBoxClick() {
        // throttleFirst lets through only the first tap in each 500 ms window, and boxClicked then
        // blocks every later tap, so one network request or one open runs per dialog.
        RxView.clicks(boxImage).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(e -> {
                    EventTracker.reportDebug("宝箱点击是否多次 isClickBox false 为第一次，true 就是点击了多次" + boxClicked);
                    if (!boxClicked) {
                        //记录是否点击过宝箱，是否有多次点击
                        boxClicked = true;
                        EventTracker.reportDebug("finishTodayTask = " + finishedToday + " hadAward  " + hasAward);

                        // Once today's task is finished, the award request runs only when the
                        // config enables cards; otherwise the box opens at once with the gold and
                        // score already set. Before the task is finished, coins and score are
                        // fetched first, and the callback receives this dialog.
                        if (finishedToday) {
                            if (hasAward) {
                                fetchAwardResult(new ClaimAwardCallback2(this));
                            } else {
                                EventTracker.reportDebug("连续完成今日任务：没有卡片或是代金券");
                                openBox();
                                // Cleared after the box opens because this path has no card, so
                                // later reads such as jumpToAward see no award and show the
                                // get_failed tip.
                                award = null;
                            }

                            EventTracker.reportButtonClick("open_treasure_box", "");
                        } else {
                            fetchCoinAndScore(new GoldScoreCallback(this));
                        }
                    }
                });
    }

    /**
     * Sends a student_button_click event whose button_page property is the localized no_open_box
     * string.
     */
    private void trackNotOpenBox() {
        Map<String, Object> props = new HashMap<>();
        props.put("button", "not_open_box");
        props.put("button_page", activity.getString(R.string.no_open_box));
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "student_button_click", props);
    }

    /**
     * 缩小中间的卡片和剩余卡片图标
     */
    void shrinkBoxAndCardsAnimated() {
        handler.postDelayed(() -> {
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.4f);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(150);
            animator.addUpdateListener(animation -> {
                centerCard.setScaleX((float) animation.getAnimatedValue());
                centerCard.setScaleY((float) animation.getAnimatedValue());
                surplusImage.setScaleX((float) animation.getAnimatedValue());
                surplusImage.setScaleY((float) animation.getAnimatedValue());
            });
            animator.start();

            animator.addListener(new RevealEndListener(this));
        }, 800);
    }

    /**
     * 打开宝箱
     */
    private void openBox() {
        closeButton.setVisibility(View.GONE);

        if (hasAward) {
            leftCard.bindAward(0, null, null, "" + gold);
            rightCard.bindAward(1, null, null, "" + score);
        } else {
            rightCard.bindAward(0, null, null, "" + gold);
        }
        centerCard.bindAward(0, null, null, "" + gold);

        // Adds to the cached profile only when one exists; with no current student the reward is
        // displayed but not saved locally.
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        if (userProfile != null) {
            userProfile.setGold(userProfile.getGold() + gold);
            userProfile.setScore(userProfile.getScore() + score);
            StudentInfoHelper.saveStudent(userProfile);
        }

        activity.playSoundResource(12);

        boxImage.setImageResource(R.drawable.box_open);

        titleImage.setVisibility(View.INVISIBLE);
        lightView.setVisibility(View.INVISIBLE);

        // The slide distance puts the box's bottom edge the d20 dimension above the content
        // layout's bottom. For example, a content bottom of 1800 px, a box bottom of 1200 px and
        // d20 of 40 px give a 560 px slide.
        ValueAnimator boxImageAnimator = ValueAnimator.ofFloat(0, contentLayout.getBottom() - boxImage.getBottom() - activity.getResources().getDimension(R.dimen.d20));
        boxImageAnimator.setInterpolator(new DecelerateInterpolator());
        boxImageAnimator.setDuration(600);
        boxImageAnimator.addUpdateListener(animation -> {
            boxImage.setTranslationY((float) animation.getAnimatedValue());
            // The surplus icon follows the box but stays a third of its own height higher, so it
            // appears to sit on the lid.
            surplusImage.setTranslationY(((float) animation.getAnimatedValue()) - (surplusImage.getHeight() / 3));
            EventTracker.reportDebug("宝箱动画动起来了。");
        });
        boxImageAnimator.start();

        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.7f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(600);
        animator.addUpdateListener(animation -> {
            boxImage.setScaleX((float) animation.getAnimatedValue());
            boxImage.setScaleY((float) animation.getAnimatedValue());
        });
        animator.start();

        handler.postDelayed(() -> {
            centerCard.setVisibility(View.VISIBLE);
            showCenterCardPop();
        }, 200);

        handler.postDelayed(() -> showSurplusCard(), 600);
    }

    /**
     * 展示宝箱
     */
    private void showBoxIntro() {
        activity.playSoundResource(11);
        boxImage.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            boxImage.setScaleX((float) animation.getAnimatedValue());
            boxImage.setScaleY((float) animation.getAnimatedValue());
        });
        animator.addListener(new ContentShowEndListener(this));
        animator.start();
    }

    /**
     * 中间卡片弹出
     */
    void showCenterCardPop() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.4f, 1.0f);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            centerCard.setScaleX((float) animation.getAnimatedValue());
            centerCard.setScaleY((float) animation.getAnimatedValue());
        });
        animator.start();

        // Vibrates for 500 ms only on the first counted opening of an award box, so repeated pops
        // stay silent.
        if (hasAward && openCount == 1) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500);
        }
        animator.addListener(new ToggleEndListener(this));
    }

    /**
     * The title is made visible at alpha 0, then the title and the shadow fade together from 0.3
     * to 1 over 300 ms; the first frame jumps to 0.3. ContentHideEndListener receives this dialog
     * for the next step.
     */
    private void showTextAndShadow() {
        titleImage.setVisibility(View.VISIBLE);
        titleImage.setAlpha(0.0f);

        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            titleImage.setAlpha((float) animation.getAnimatedValue());
            shadowView.setAlpha((float) animation.getAnimatedValue());
        });
        animator.start();
        animator.addListener(new ContentHideEndListener(this));
    }

    /**
     * 宝箱发光
     */
    private void revealLight() {
        handler.postDelayed(() -> {
            lightView.setVisibility(View.VISIBLE);
            lightView.setAlpha(0.0f);

            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(1200);
            animator.addUpdateListener(animation -> lightView.setAlpha((float) animation.getAnimatedValue()));
            animator.start();
        }, 300);


        handler.postDelayed(() -> rotateBox(), 1000);
    }


    /**
     * 显示剩余卡片图标
     */
    private void showSurplusCard() {
        surplusImage.setVisibility(View.VISIBLE);
        if (hasAward) {
            surplusImage.setImageResource(surplusCardIcons[2]);
        } else {
            surplusImage.setImageResource(surplusCardIcons[1]);
        }
        surplusImage.setAlpha(0.0f);

        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.addUpdateListener(animation -> surplusImage.setAlpha((float) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * 根据奖励类型打开对应的页面
     */
    private void jumpToAward() {
        if (award != null) {
            if (awardType == 18) {
                Bundle bundle = new Bundle();
                bundle.putString("awardCode", award.getAwardCode());
                bundle.putString("couponCode", award.getCouponCode());
                activity.startActivity(new Intent(activity, SelectComboTypeAwardActivity.class).putExtras(bundle));
                if (activity instanceof ShareWithFriendActivity) {
                    activity.finish();
                }
                if (!finishedToday && activity instanceof ScoreResultActivity) {
                    activity.finish();
                }
            } else if (awardType == 20) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("html_type", 32);
                bundle.putString("html_award_code", award.getAwardCode());
                bundle.putString("html_award_productcode", award.getProductCode());
                bundle.putString("html_award_couponcode", award.getCouponCode());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                awardPopup = new PaymentResultPresenter(activity,
                        awardType, awardUrl, award.getAwardCode(), award.getCouponCode());
            }
        } else {
            activity.onTip(activity.getString(R.string.get_failed));
        }
    }

    /**
     * Grows the surplus icon back from 0.4 to full size over 200 ms, the reverse of the shrink in
     * shrinkBoxAndCardsAnimated.
     */
    void scaleSurplusIn() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.4f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            surplusImage.setScaleX((float) animation.getAnimatedValue());
            surplusImage.setScaleY((float) animation.getAnimatedValue());
        });
        animator.start();
    }

    /**
     * Reuses the activity's shared kickOutDialog, creating it only when absent, and reconfigures
     * every setting on each call, so text left by an earlier showAdultTip is overwritten.
     */
    public void showKindergartenTip() {
        if (activity.kickOutDialog == null) {
            activity.kickOutDialog = new SingleButtonDialog(activity);
        }

        activity.kickOutDialog.setDismissOnTouchOutside(true)
                .setAnimationOffset(700)
                .setDismissable(true)
                .setTitleText(activity.getString(R.string.tip))
                .setMessageText(activity.getString(R.string.k_can_use))
                .setButtonText(activity.getString(R.string.got_it))
                .setAnimationType(AnimationType.Slidetop)
                .setButtonClickListener(v -> {
                    activity.kickOutDialog.dismiss();
                });

        activity.kickOutDialog.show();
    }

    public void setOnCloseListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Searches by id under the content root, so it is true while either a content_box view or a
     * share_success overlay is attached; dismissBox uses it to decide whether to fade anything.
     */
    public boolean isContentBoxShowing() {
        View contentBox = contentRoot.findViewById(R.id.content_box);
        View shareSuccessLayout = contentRoot.findViewById(R.id.share_success);
        return contentBox != null || shareSuccessLayout != null;
    }


    /**
     * Fades the box overlay to 0.3 over 500 ms while a share_success overlay is attached on top at
     * alpha 0; RemoveThenFadeListener gets this dialog and the new view to continue once the fade
     * ends. The award card, close button and bottom actions are then bound according to
     * showUseButton, hasAward and awardType.
     */
    public void showShareSuccess() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.3f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(500);
        animator.addUpdateListener(animation -> boxView.setAlpha((float) animation.getAnimatedValue()));
        animator.start();

        View shareSuccessView = LayoutInflater.from(activity).inflate(R.layout.share_success, contentRoot, false);
        View viewShadow = shareSuccessView.findViewById(R.id.view_shadow);
        // The empty listener makes the new overlay's shadow swallow taps, as in the constructor.
        viewShadow.setOnClickListener(v -> {
        });
        shareSuccessView.bringToFront();
        contentRoot.addView(shareSuccessView);
        shareSuccessView.setAlpha(0);

        animator.addListener(new RemoveThenFadeListener(this, shareSuccessView));

        AwardCardView awardCardViewCenter = (AwardCardView) shareSuccessView.findViewById(R.id.award_card_view_center);
        TextView tvBottomShare = (TextView) shareSuccessView.findViewById(R.id.tv_bottom_share);
        TextView tvBottomDesc = (TextView) shareSuccessView.findViewById(R.id.tv_bottom_desc);
        LinearLayout llScholarship = (LinearLayout) shareSuccessView.findViewById(R.id.ll_scholarship);
        TextView tvGoldNum = (TextView) shareSuccessView.findViewById(R.id.tv_gold_num);
        TextView tvBottomBuy = (TextView) shareSuccessView.findViewById(R.id.tv_bottom_buy);
        View ivClose = shareSuccessView.findViewById(R.id.iv_close);
        ivClose.setVisibility(View.VISIBLE);

        // A use-or-keep dialog appears only when a usable award exists and its type is not 2;
        // every other case closes straight away with the task-finished flag.
        ivClose.setOnClickListener(ignored -> {
            if (showUseButton && hasAward && 2 != awardType) {
                // Falls back to the generic box_save_desc text when no specific tip is stored for
                // this award code.
                String tip = StaticResources.getCourseCarUseTipValue(award.getAwardCode());
                if (StringUtils.isEmpty(tip)) {
                    tip = activity.getString(R.string.box_save_desc);
                }

                CustomDialog dialog = activity.getCustomDialog();
                dialog.setContentClickable(false)
                        .setTitle(activity.getString(R.string.immediate_use))
                        .setMessage(tip)
                        .setLeftText(activity.getString(R.string.immediate_use))
                        .setRightText(activity.getString(R.string.deposited_in_wallet))
                        .setTouchOutsideCancelable(true)
                        .setRightClickListener(view -> {
                            dialog.dismiss();
                            dismissBox(true);
                        })
                        .setLeftClickListener(view -> {
                            // The gate and the "KG" code suffix must match: with the gate blocked,
                            // only KG codes proceed and others get the adult tip; with it open, KG
                            // codes get the kindergarten tip and others proceed. dismissBox(false)
                            // runs before jumpToAward, so the overlay fades while the next screen
                            // starts.
                            if (FeatureGate.isBlocked()) {
                                if (award.getAwardCode().endsWith("KG")) {
                                    dismissBox(false);
                                    dialog.dismiss();
                                    jumpToAward();
                                } else {
                                    showAdultTip();
                                }
                            } else {
                                if (award.getAwardCode().endsWith("KG")) {
                                    showKindergartenTip();
                                } else {
                                    dismissBox(false);
                                    dialog.dismiss();
                                    jumpToAward();
                                }
                            }
                        });
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                dismissBox(true);
            }
        });

        awardCardViewCenter.setVisibility(View.VISIBLE);
        tvBottomShare.setVisibility(View.VISIBLE);
        // Without an award the center card stays visible but unbound.
        if (award != null)
            awardCardViewCenter.bindAward(awardType, award.getAwardCode(), award.getExpireDate(), cardSource);

        // Types 3, 4 and 5 set delays of 800, 1200 and 200 ms; any other type leaves animDelay
        // unchanged.
        switch (awardType) {
            case 3:
                animDelay = 800;
                break;
            case 4:
                animDelay = 1200;
                break;
            case 5:
                animDelay = 200;
                break;
        }

        // Three bottom layouts: a "learn more and use" button, with the same gate and KG rule as
        // the close dialog, when the award is usable and not type 2; a scholarship panel for type
        // 2 when the gate is open; otherwise a wallet button that shows a success tip and closes.
        if (showUseButton && 2 != awardType) {
            tvBottomShare.setText(R.string.know_more_to_use);
            tvBottomShare.setOnClickListener(view -> {
                if (FeatureGate.isBlocked()) {
                    if (award.getAwardCode().endsWith("KG")) {
                        dismissBox(false);
                        jumpToAward();
                    } else {
                        showAdultTip();
                    }
                } else {
                    if (award.getAwardCode().endsWith("KG")) {
                        showKindergartenTip();
                    } else {
                        dismissBox(false);
                        jumpToAward();
                    }
                }
            });
            tvBottomDesc.setVisibility(View.INVISIBLE);
        } else {
            // The card is lifted by 80 dp to make room for the scholarship panel; the presenter
            // loads data and AwardBalanceView receives the bottom views to fill once it arrives.
            if (2 == awardType && !FeatureGate.isBlocked()) {
                tvBottomShare.setVisibility(View.GONE);
                llScholarship.setVisibility(View.VISIBLE);
                tvBottomBuy.setVisibility(View.VISIBLE);
                awardCardViewCenter.setTranslationY(DensityU.dip2px(activity, -80));

                awardPopup = new PaymentResultPresenter(activity);
                awardPopup.retryLoad();
                awardPopup.setCallback(new AwardBalanceView(this, tvBottomShare, tvBottomDesc, llScholarship, tvBottomBuy, awardCardViewCenter, tvGoldNum));

                // Buying closes the overlay with the task-finished flag and then opens
                // HtmlActivity as page type 102 at a fixed page address.
                tvBottomBuy.setOnClickListener(v -> {
                    dismissBox(true);
                    Intent intent = new Intent(activity, HtmlActivity.class);
                    Bundle args = new Bundle();
                    args.putString("html_url", "https://www.learning-app.example/share/market/knowledge.html");
                    args.putInt("html_type", 102);
                    intent.putExtras(args);
                    activity.startActivity(intent);
                });
                tvBottomDesc.setVisibility(View.GONE);
            } else {
                tvBottomShare.setText(R.string.deposited_in_wallet);
                tvBottomShare.setOnClickListener(view -> {
                    activity.onTip(activity.getString(R.string.deposited_in_wallet_success));
                    dismissBox(true);
                });
                tvBottomDesc.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 记录今日任务已完成及获得的金币和积分
     */
    public void setAwardShareData(AwardShareData data) {
        shareData = data;
        finishedToday = true;
        gold = data.getGold();
        score = data.getScore();
    }

    /**
     * 展示成年account提示框
     **/
    public void showAdultTip() {
        if (activity.kickOutDialog == null) {
            activity.kickOutDialog = new SingleButtonDialog(activity);
        }

        activity.kickOutDialog.setDismissOnTouchOutside(true)
                .setAnimationOffset(700)
                .setDismissable(true)
                .setTitleText(activity.getString(R.string.tip))
                .setMessageText(activity.getString(R.string.adult_can_use))
                .setButtonText(activity.getString(R.string.got_it))
                .setAnimationType(AnimationType.Slidetop)
                .setButtonClickListener(v -> {
                    activity.kickOutDialog.dismiss();
                });

        activity.kickOutDialog.show();
    }

    public boolean isShareSuccessShowing() {
        return contentRoot.findViewById(R.id.share_success) != null;
    }

    /**
     * Chooses the kindergarten endpoint when the gate is blocked; both calls are enqueued, so the
     * callback runs asynchronously with the session token.
     */
    public void fetchAwardResult(JsonCallback callback) {
        HttpApi api = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        if (FeatureGate.isBlocked()) {
            api.claimAwardResultK(StudentApplication.getToken(), "kindergarten").enqueue(callback);
        } else {
            api.claimAwardResult(StudentApplication.getToken()).enqueue(callback);
        }
    }

    public void fetchCoinAndScore(StringCallback callback) {
        HttpApi api = RetrofitFactory.getPayRetrofit().create(HttpApi.class);
        long studentId = StudentApplication.getStudentId();
        String token = StudentApplication.getToken();
        // The signature is the uppercase MD5 of the student id, the token and a fixed suffix
        // joined as text; for example, id 42 and token "abc" hash "42abc" followed by that suffix.
        String sign = Md5Util.md5Upper(studentId + token + "SIGN_SALT_PLACEHOLDER");

        if (FeatureGate.isBlocked()) {
            api.getCoinAndScoreK(sign, token, "kindergarten").enqueue(callback);
        } else {
            api.getCoinAndScore(sign, token).enqueue(callback);
        }
    }

    /**
     * Fades every overlay present from 1 to 0 over 300 ms and passes the views, which may be null,
     * and the flag to ResultDismissListener for the steps after the fade. The close event is
     * posted right away in every case, even when nothing is showing and before the fade ends.
     */
    public void dismissBox(boolean showTaskFinished) {
        if (isContentBoxShowing()) {
            View contentBoxView = contentRoot.findViewById(R.id.content_box);
            View shareSuccessView = contentRoot.findViewById(R.id.share_success);//分享完成界面
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300);
            animator.addUpdateListener(animation -> {
                if (contentBoxView != null) contentBoxView.setAlpha((float) animation.getAnimatedValue());
                if (shareSuccessView != null) shareSuccessView.setAlpha((float) animation.getAnimatedValue());
            });
            animator.start();

            animator.addListener(new ResultDismissListener(this, contentBoxView, shareSuccessView, showTaskFinished));
        }

        OttoManager.getInstance().post(new AwardScreenClosedEvent());
    }

    /**
     * Null unless jumpToAward or the type-2 scholarship branch has created a presenter.
     */
    public PaymentResultPresenter getAwardPopup() {
        return awardPopup;
    }


    public ViewGroup getContentRoot() { return contentRoot; }
    public View getBoxView() { return boxView; }
    public BaseActivity getActivity() { return activity; }
    public boolean isFinishedToday() { return finishedToday; }
    public DismissListener getDismissListener() { return dismissListener; }
    public String getCardSource() { return cardSource; }
    /**
     * Only this method changes openCount, so the first-open vibration in showCenterCardPop depends
     * on callers raising it before the center card pops.
     */
    public void incrementOpenCount() { openCount++; }
    /**
     * These static accessors take the dialog explicitly, letting the callback and listener classes
     * read and write its state and run the private animation steps without those steps being made
     * public.
     */
    static BaseActivity getActivity(AwardBoxDialog d) { return d.activity; }
    static ClaimAwardResult getAward(AwardBoxDialog d) { return d.award; }
    static void setAward(AwardBoxDialog d, ClaimAwardResult award) { d.award = award; }
    static int getGold(AwardBoxDialog d) { return d.gold; }
    static void setGold(AwardBoxDialog d, int gold) { d.gold = gold; }
    static int getScore(AwardBoxDialog d) { return d.score; }
    static void setScore(AwardBoxDialog d, int score) { d.score = score; }
    static String getTag(AwardBoxDialog d) { return d.tag; }
    static void openBox(AwardBoxDialog d) { d.openBox(); }
    static void bindBoxClick(AwardBoxDialog d) { d.bindBoxClick(); }
    static void revealBox(AwardBoxDialog d) { d.showBoxIntro(); }
    static void revealLight(AwardBoxDialog d) { d.revealLight(); }

    /**
     * Stored by setOnCloseListener and handed out through getDismissListener; nothing in this
     * class calls onDismiss directly.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
