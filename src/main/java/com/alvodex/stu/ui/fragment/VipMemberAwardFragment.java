/*
 * Drives the VIP reward purchase screen: it loads the student's avatar and level, asks the
 * injected presenter for membership data, and renders what comes back through the VipView2
 * callbacks. The callbacks feed one another: showAwardCategories picks the combo duration,
 * showVipPeriod then calls loadAwardDetail, and showMonthBean stores the progress increment before
 * asking the presenter to verify a forecast. A forecast that reaches showForecast is drawn as an
 * animated bar with level labels. The selected duration, coupon discount and upgrade codes are
 * kept in fields and read again by the buy button, which submits the order once the reward rule
 * page has been seen. Five child fragments sit behind a tab bar; each is created on first use and
 * afterwards hidden or shown.
 */
package com.alvodex.stu.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MemberMonthBean;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.TermCourseSemesterForecast;
import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipMemberAwardCategorys;
import com.alvodex.stu.model.VipMemberPeriodBean;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.PayOrderActivity;
import com.alvodex.stu.ui.activity.SelectComboTypeAwardActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.CustomTextview;
import com.alvodex.stu.views.TabView;
import com.alvodex.stu.views.dialog.MemberUpVipDialog;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.VipView2;
import app.presenter.VipAwardView;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.PriceFormatter;
import app.util.StaticResources;
import app.dialog.SingleButtonDialog;
import app.dialog.BaseDialog;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.di.ui.VipMemberAwardComponentImpl;
import app.di.factory.VipMemberAwardModule;
import app.event.OrderCreatedEvent;
import app.animation.AnimationType;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VipMemberAwardFragment extends BaseFragment implements VipView2 {

    @BindView(R.id.pb_progress)
    public RoundCornerProgressBar pbProgress;
    @BindView(R.id.tv_now_ability)
    public TextView tvNowAbility;
    @BindView(R.id.tv_future)
    public TextView tvFuture;
    @BindView(R.id.tv_aims_desc)
    public TextView tvAimsDesc;
    @BindView(R.id.tab_view)
    public TabView tabView;
    @BindView(R.id.tv_buy_course)
    public TextView tvBuyCourse;
    @BindView(R.id.iv_member_stars)
    public ImageView ivMemberStars;
    @BindView(R.id.tv_aims)
    public TextView tvAims;
    @BindView(R.id.tv_price)
    public CustomTextview tvPrice;
    @BindView(R.id.tv_pay_fee)
    public TextView tvPayFee;
    @BindView(R.id.ll_pay_free)
    public LinearLayout llPayFree;
    @BindView(R.id.tv_period_name)
    public TextView tvPeriodName;
    @BindView(R.id.tv_period_time)
    public TextView tvPeriodTime;
    @BindView(R.id.tv_coupon_text)
    public TextView tvCouponFeeText;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.ll_title_group)
    public RelativeLayout llTitleGroup;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.rl_person_info)
    public RelativeLayout rlPersonInfo;

    /**
     * Filled by setupFragmentComponent; every request the fragment sends goes through this object.
     */
    @Inject
    public VipAwardView presenter;
    /**
     * Replaced on every animateSecondaryProgress call; the previous animator is cancelled first.
     */
    public ValueAnimator progressAnimator;
    /**
     * Share of the forecast gain drawn on the bar, taken from the month bean; while it is 0,
     * updateForecastView places the future point at the current progress.
     */
    public float progressIncrement;

    /**
     * The arguments bundle is empty, and getArgs reads nothing from it.
     */
    public static VipMemberAwardFragment newInstance() {

        Bundle args = new Bundle();

        VipMemberAwardFragment fragment = new VipMemberAwardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.fragment_vip_member_award;
    }

    /**
     * Builds the component around a module that holds this fragment, then injects presenter;
     * presenter stays null until this runs, and loadCourseLevel in initView calls it.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        VipMemberAwardComponentImpl.builder()
                .setDependency(appComponent)
                .setModule(new VipMemberAwardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // The cast requires the host to be SelectComboTypeAwardActivity; any other host throws
        // ClassCastException. subjectCode goes to the membership query, and both codes go to
        // submitOrder.
        gradeCode = ((SelectComboTypeAwardActivity) activity).getAwardCode();
        subjectCode = ((SelectComboTypeAwardActivity) activity).getCouponCode();

        loadAvatarAndBackground();
        // The five labels map to positions 0 to 4 of showTabFragment; the first tab is selected
        // and built right away.
        tabView.setData(new String[]{"教学", "课程", "语言知识", "国际能力", "学员评价"});
        tabView.setSelect(0);
        showTabFragment(0);
        tvTitle.setText(StudentInfoHelper.getDisplayName());
        // courseLevel is read here and again in loadCourseLevel; the buy button compares it with
        // "1".
        UserProfile user = StudentInfoHelper.getCurrentStudent();
        if (user != null) {
            courseLevel = user.getCourseLevel();
        }
        loadCourseLevel();
    }

    /**
     * Does nothing until showVipPeriod has stored a period and showAwardCategories has chosen a
     * duration; the upgrade code and message are those saved by the last showAwardCategories call.
     */
    private void submitComboPurchase() {
        if (periodBean != null && selectedComboDuration != null) {
            presenter.submitOrder(selectedComboDuration.getId(), gradeCode, subjectCode, upgradeCode, upgradeMessage);
        }
    }

    @Override
    public void setListener() {
        // throttleFirst keeps the first tap in each 500 ms window and drops the rest, so a quick
        // double tap is handled once. Errors in the handler are passed to Logger.reportThrowable.
        RxView.clicks(tvBuyCourse).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (StringUtils.equals(courseLevel, "1")) {
                // The dialog is built once and reused; each tap sets its texts and listener again
                // before showing it.
                if (tipDialog == null) {
                    tipDialog = new SingleButtonDialog(activity);
                }
                tipDialog.setDismissable(true).setAnimationOffset(700).setDismissOnTouchOutside(true).setTitleText(getString(R.string.tip)).setMessageText(getString(R.string.level_one_tip)).setButtonText((CharSequence) getString(R.string.got_it)).setAnimationType(AnimationType.Slidetop).setButtonClickListener(v -> {
                    tipDialog.dismiss();
                });
                tipDialog.show();
            } else {
                // The reward rule page is shown once before the first purchase
                boolean fromDialog = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("buy_course_check_reward_rule" + StudentApplication.getStudentId(), false);
                // The flag is written only by showVipOrder after an order is created, so until
                // then each tap opens the rule page (html_type 9) instead of submitting.
                if (fromDialog) {
                    submitComboPurchase();
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("html_type", 9);
                    startActivity(HtmlActivity.class, bundle3);
                }
            }
        }, Logger::reportThrowable);
        tabView.setOnClickPositionListener(position -> showTabFragment(position));
    }

    /**
     * Each child is null until its tab is first opened; hideAllFragments skips null entries.
     */
    public VipMemberFirstAwardFragment firstAwardFragment;
    public VipMemberSecondFragment secondFragment;
    public VipMemberThirdFragment thirdFragment;
    public VipMemberForthFragment forthFragment;
    public VipMemberFifthFragment fifthFragment;


    // Levels run from 1 to 16; the forecast level is capped at 16
    private void updateForecastView(TermCourseSemesterForecast forecast) {
        float progress_future = forecast.getProgressFuture();
        float progress_now = forecast.getProgressNow();

        // pf_changed moves from progress_now toward progress_future by progressIncrement. For
        // example, now 5.5, future 7.5 and increment 0.5 give (7.5 - 5.5) * 0.5 + 5.5 = 6.5.
        float pf_changed = (progress_future - progress_now) * progressIncrement + progress_now;

        String level_text_now = "";
        float progress_now_percent, progress_future_percent;


        // Above 16 the bar is full and the level is clamped; otherwise the percent is the
        // fractional part of pf_changed, so 6.5 gives 50.
        if (pf_changed > 16) {
            progress_future_percent = new Float(100);
            pf_changed = 16;
        } else {
            progress_future_percent = new Float(100 * (pf_changed - (int) pf_changed));
        }


        // The bar spans from the start of the current whole level up to level 16. For now 5.5 and
        // pf_changed 6.5 this is (6.5 - 5) / (16 - 5) * 100, about 13.6, which reaches
        // animateSecondaryProgress truncated to 13.
        if (progress_now >= 16) {
            progress_now_percent = 100;
        } else {
            progress_now_percent = (pf_changed - (int) progress_now) / (16 - (int) progress_now) * 100;
        }


        // The forecast label comes from the whole part of pf_changed, so 6 maps to 初三下. A value
        // below 1 matches no case and leaves the label empty.
        switch ((int) pf_changed) {
            case 1:
                level_text_now = "初一上";
                break;
            case 2:
                level_text_now = "初一下";
                break;
            case 3:
                level_text_now = "初二上";
                break;
            case 4:
                level_text_now = "初二下";
                break;
            case 5:
                level_text_now = "初三上";
                break;
            case 6:
                level_text_now = "初三下";
                break;
            case 7:
                level_text_now = "高一上";
                break;
            case 8:
                level_text_now = "高一下";
                break;
            case 9:
                level_text_now = "高二上";
                break;
            case 10:
                level_text_now = "高二下";
                break;
            case 11:
                level_text_now = "高三上";
                break;
            case 12:
                level_text_now = "高三下";
                break;
            case 13:
                level_text_now = "四级";
                break;
            case 14:
                level_text_now = "六级";
                break;
            case 15:
                level_text_now = "托福";
                break;
            case 16:
                level_text_now = "托福";
                break;
        }


        int pf_int;
        String pf_text;
        // A fractional percent is rounded to one decimal, and a ".0" result drops to the whole
        // number: 25.04 shows "25%" and 25.36 shows "25.4%". A whole percent is shown as an
        // integer, so 25 shows "25%".
        if (progress_future_percent - (pf_int = (int) progress_future_percent) != 0) {
            String tmp = String.format("%.1f", progress_future_percent);
            if (tmp.contains(".0")) {
                pf_text = Math.round(progress_future_percent) + "%";
            } else {
                pf_text = tmp + "%";
            }
        } else {
            pf_text = pf_int + "%";
        }
        // tvFuture shows the label and the percent, for example "初三下 50%".
        // animateSecondaryProgress then moves it along the bar.
        tvFuture.setText(level_text_now + " " + pf_text);
        // Expects a "prefix_number" level. A non-numeric second part throws NumberFormatException.
        // Any other shape uses the whole part of progress_now.
        String[] level = forecast.getLevel().split("_");
        int levelInt = (int) progress_now;
        if (level.length == 2) {
            levelInt = Integer.parseInt(level[1]);
            // A parsed level at or below the whole part of progress_now is raised to it, so this
            // label never shows less than the current level; "prefix_7" with now 5.5 uses 7.
            if (levelInt <= (int) progress_now) {
                levelInt = (int) progress_now;
            }
        }


        // The forecast label is cleared first, so an unmatched level shows no label.
        level_text_now = "";
        switch (levelInt) {
            case 1:
                level_text_now = "初一上";
                break;
            case 2:
                level_text_now = "初一下";
                break;
            case 3:
                level_text_now = "初二上";
                break;
            case 4:
                level_text_now = "初二下";
                break;
            case 5:
                level_text_now = "初三上";
                break;
            case 6:
                level_text_now = "初三下";
                break;
            case 7:
                level_text_now = "高一上";
                break;
            case 8:
                level_text_now = "高一下";
                break;
            case 9:
                level_text_now = "高二上";
                break;
            case 10:
                level_text_now = "高二下";
                break;
            case 11:
                level_text_now = "高三上";
                break;
            case 12:
                level_text_now = "高三下";
                break;
            case 13:
                level_text_now = "四级";
                break;
            case 14:
                level_text_now = "六级";
                break;
            case 15:
                level_text_now = "托福";
                break;
            case 16:
                level_text_now = "托福";
                break;
        }

        // The percent is the truncated fractional part of progress_now, with no space before it:
        // now 5.5 and level 7 give "当前水平 高一上50%".
        tvNowAbility.setText("当前水平 " + level_text_now + (int) ((progress_now - (int) progress_now) * 100) + "%");

        animateSecondaryProgress((int) progress_now_percent);
    }

    /**
     * Returns without touching views once the activity is gone. A null forecast and an empty
     * target text both fall back to the same aim text, and a null forecast leaves the bar and
     * labels as they were.
     */
    @Override
    public void showForecast(TermCourseSemesterForecast forecast) {
        if (!isActivityAlive()) return;
        if (forecast != null) {
            updateForecastView(forecast);
            String targetF = forecast.getTargetF();
            if (StringUtils.isNotEmpty(targetF)) {
                tvAimsDesc.setText(targetF);
            } else {
                tvAimsDesc.setText("能向外教表达基本要求");
            }
        } else {
            tvAimsDesc.setText("能向外教表达基本要求");
        }
    }

    /**
     * Both beans are stored before the views update, because parseCouponDiscount and
     * loadAwardDetail read the fields, not the parameters. updatePriceViews runs last so it uses
     * the discount just parsed. A null periodBean still replaces the stored one and skips the
     * detail request.
     */
    @Override
    public void showVipPeriod(VipBuyData vipBuyData, VipMemberPeriodBean periodBean) {
        if (!isActivityAlive()) return;
        if (vipBuyData == null) return;
        buyData = vipBuyData;
        this.periodBean = periodBean;
        // Only the first tab receives the buy data, and only if it has been built.
        if (firstAwardFragment != null) {
            firstAwardFragment.setBuyData(vipBuyData);
        }
        updatePeriodView(this.periodBean);
        if (this.periodBean != null) {
            loadAwardDetail();
        }
        updatePriceViews();
    }

    /**
     * Codes VM06 and VM12 choose the aim heading; other codes leave it unchanged. The pay fee is
     * divided by 100 before formatting, so 9950 passes 99.5 to PriceFormatter and 元 is appended.
     */
    private void updatePeriodView(VipMemberPeriodBean periodBean) {
        if (periodBean != null) {
            if (StringUtils.equals(periodBean.getCode(), "VM06")) {
                tvAims.setText("本学期目标");
            } else if (StringUtils.equals(periodBean.getCode(), "VM12")) {
                tvAims.setText("本学年目标");
            }
            tvPrice.setText(PriceFormatter.format((double) periodBean.getPayFee() / 100) + "元");
        }
        if (periodBean != null) {
            tvPeriodName.setText(periodBean.getDesc());
            // Any code other than VM12, VM06 included, is labelled as six months.
            if (StringUtils.equals(periodBean.getCode(), "VM12")) {
                tvPeriodTime.setText("(12个月)");
            } else {
                tvPeriodTime.setText("(6个月)");
            }
        }
        // Also runs for a null period; parseCouponDiscount then leaves couponDiscount untouched.
        parseCouponDiscount();
    }

    /**
     * The coupon text truncates the discount, so 30.5 reads 升级VIP减￥30; with no discount the text
     * view is shown but empty. defaultCost uses integer division, so 9950 shows as 99.
     */
    private void updatePriceViews() {
        tvPrice.setIsDelete(true);
        String couponText = "";
        if (couponDiscount > 0) {
            if (StringUtils.isNoneEmpty("")) {
                couponText = "，升级VIP减￥" + (int) couponDiscount;
            } else {
                couponText = "升级VIP减￥" + (int) couponDiscount;
            }
        }
        tvCouponFeeText.setVisibility(View.VISIBLE);
        tvCouponFeeText.setText(couponText);
        if (awardCategories != null) {
            llPayFree.setVisibility(View.VISIBLE);
            int defaultCost = awardCategories.getDefaultCost() / 100;
            tvPayFee.setText(defaultCost + "");
        }
    }

    /**
     * The couponDiscount parameter, not the field, is sent as the balance. Saving the rule flag
     * here lets later buy taps submit directly. A null order does nothing.
     */
    @Override
    public void showVipOrder(OrderData orderData, double couponDiscount) {
        if (!isActivityAlive()) return;
        if (orderData != null) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("buy_course_check_reward_rule" + StudentApplication.getStudentId(), true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderdata", orderData);
            bundle.putDouble("balance", couponDiscount);
            bundle.putInt("pay_channal", 9);
            startActivity(PayOrderActivity.class, bundle);
            // Otto subscribers are told an order was created after the payment screen is started.
            OttoManager.getInstance().post(new OrderCreatedEvent());
        }
    }


    public List<Object> rewardItems;
    public List<Object> benefitItems;
    public List<Object> extraItems;
    public VipMemberAwardCategorys awardCategories;
    /**
     * upgradeMessage and upgradeCode are saved by showAwardCategories; gradeCode and subjectCode
     * come from the host activity in initView.
     */
    public String upgradeMessage;
    public String upgradeCode;
    public String gradeCode;
    public String subjectCode;


    @Override
    public void showAwardCategories(VipMemberAwardCategorys vipMemberAwardCategorys, String upgradeCode, String upgradeMessage) {
        if (!isActivityAlive()) return;
        // A null result keeps every earlier selection.
        if (vipMemberAwardCategorys == null) return;
        awardCategories = vipMemberAwardCategorys;
        // The last category code and the last duration with weekly courses are the ones used for the order
        if (awardCategories.getMemberCombos() != null)
            for (int i = 0; i < awardCategories.getMemberCombos().size(); i++) {
                List<VipMemberAwardCategorys.MemberCombosEntity> memberCombos = awardCategories.getMemberCombos();
                if (memberCombos.get(i).getProductCombos() != null) {
                    List<VipMemberAwardCategorys.MemberCombosEntity.ProductCombosEntity> productCombos = memberCombos.get(i).getProductCombos();
                    for (int j = 0; j < productCombos.size(); j++) {
                        if (productCombos.get(j).getComboCategoryCode() != null) {
                            courseCategoryCode = productCombos.get(j).getComboCategoryCode();
                        }
                        if (productCombos.get(j).getComboDurations() != null) {
                            List<VipMemberAwardCategorys.MemberCombosEntity.ProductCombosEntity.ComboDurationsEntity> combo_durations = productCombos.get(j).getComboDurations();
                            for (int k = 0; k < combo_durations.size(); k++) {
                                if (combo_durations.get(k).getPerWeekCourseCount() > 0) {
                                    selectedComboDuration = combo_durations.get(k);
                                }
                            }
                        }
                    }
                }
            }
        // A non-empty upgrade message plays the sound and shows the upgrade dialog once per call;
        // the flag is cleared straight away.
        showUpgradeDialog = StringUtils.isNotEmpty(upgradeMessage);
        if (showUpgradeDialog) {
            showUpgradeDialog = false;
            StaticResources.playAudio("member_up_vip.mp3");

            BaseDialog dialog = new MemberUpVipDialog(activity);
            dialog.setDismissable(true);
            dialog.setDismissOnTouchOutside(false);
            dialog.setOutsideClickDismiss(true);
            dialog.show();
        }
        // Stored after the dialog, so submitComboPurchase sends the latest upgrade code and
        // message even when they are null.
        this.upgradeMessage = upgradeMessage;
        this.upgradeCode = upgradeCode;

        // The categories go back to the presenter only after the selection loop has set the
        // category code and duration.
        presenter.showAwardCategories(vipMemberAwardCategorys);
    }


    public VipBuyData buyData;

    public VipMemberPeriodBean periodBean;
    public String courseCategoryCode;
    public VipMemberAwardCategorys.MemberCombosEntity.ProductCombosEntity.ComboDurationsEntity selectedComboDuration;

    /**
     * Passes the stored categories, category code and duration, so it depends on
     * showAwardCategories having run; before that all three may be null.
     */
    public void loadAwardDetail() {
        presenter.pickMemberBean(awardCategories, courseCategoryCode, selectedComboDuration);
    }

    public boolean showUpgradeDialog = false;
    /**
     * courseCount is passed to tabs 1 to 3 when they are first built; later values do not reach
     * tabs already built.
     */
    public long courseCount;

    /**
     * Stores courseCount and progressIncrement before asking the presenter to verify with
     * "forecast", so a forecast that arrives afterwards uses the new increment.
     */
    @Override
    public void showMonthBean(MemberMonthBean bean) {
        if (!isActivityAlive()) return;
        if (bean != null) {
            courseCount = bean.getCourse_count();
            progressIncrement = bean.getProgress_increament();
            presenter.verifyOrder(courseCount, "forecast");
        }
    }

    /**
     * Each call opens one transaction and commits it with commitAllowingStateLoss, so switching
     * tabs after state is saved does not throw but may be lost on restore. Built children are
     * hidden, not removed, so each keeps its state. Case 0 adds without hiding; initView opens it
     * before any other tab exists.
     */
    private void showTabFragment(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                if (firstAwardFragment == null) {
                    firstAwardFragment = new VipMemberFirstAwardFragment();
                    transaction.add(R.id.fl_fragment, firstAwardFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    transaction.show(firstAwardFragment).commitAllowingStateLoss();
                }
                break;
            case 1:
                if (secondFragment == null) {
                    hideAllFragments(transaction);
                    // The courseCount of this moment is fixed into the new fragment; it is 0 if no
                    // month bean has arrived yet.
                    secondFragment = VipMemberSecondFragment.newInstance(courseCount);
                    transaction.add(R.id.fl_fragment, secondFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    transaction.show(secondFragment).commitAllowingStateLoss();
                }
                break;
            case 2:
                if (thirdFragment == null) {
                    hideAllFragments(transaction);
                    thirdFragment = VipMemberThirdFragment.newInstance(courseCount);
                    transaction.add(R.id.fl_fragment, thirdFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    transaction.show(thirdFragment).commitAllowingStateLoss();
                }
                break;
            case 3:
                if (forthFragment == null) {
                    hideAllFragments(transaction);
                    forthFragment = VipMemberForthFragment.newInstance(courseCount);
                    transaction.add(R.id.fl_fragment, forthFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    transaction.show(forthFragment).commitAllowingStateLoss();
                }
                break;
            // A position outside 0 to 4 matches no case; the transaction is opened but never
            // committed.
            case 4:
                if (fifthFragment == null) {
                    hideAllFragments(transaction);
                    fifthFragment = new VipMemberFifthFragment();
                    transaction.add(R.id.fl_fragment, fifthFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    transaction.show(fifthFragment).commitAllowingStateLoss();
                }
        }
    }

    /**
     * Queues a hide for each built child on the caller's transaction; nothing changes until the
     * caller commits.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (firstAwardFragment != null) {
            transaction.hide(firstAwardFragment);
        }
        if (secondFragment != null) {
            transaction.hide(secondFragment);
        }
        if (thirdFragment != null) {
            transaction.hide(thirdFragment);
        }
        if (forthFragment != null) {
            transaction.hide(forthFragment);
        }
        if (fifthFragment != null) {
            transaction.hide(fifthFragment);
        }
    }

    /**
     * No query is sent for a missing student or a null level. The level is sent with a prefix, so
     * level 3 becomes "LEVEL3".
     */
    private void loadCourseLevel() {
        UserProfile user = StudentInfoHelper.getCurrentStudent();
        if (user != null) {
            courseLevel = user.getCourseLevel();
            if (courseLevel != null) {
                presenter.queryMembership(subjectCode, "LEVEL" + courseLevel);
            }
        }
    }

    /**
     * Both views use the same image: the avatar sized to the d60 dimension in each direction, and
     * the background blurred through BlurPostprocessor(80). A missing student or empty figure URL
     * falls back to the default figure.
     */
    private void loadAvatarAndBackground() {
        UserProfile user = StudentInfoHelper.getCurrentStudent();
        int avatar_w_h = getResources().getDimensionPixelOffset(R.dimen.d60);

        if (user != null) {
            String figureUrl = user.getFigure_url();
            if (StringUtils.isNotEmpty(figureUrl)) {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl, avatar_w_h, avatar_w_h));
                ivBg.setController(FrescoImageLoader.buildBlurredStringController(figureUrl, new BlurPostprocessor(80)));
            } else {
                ivBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUrl(), new BlurPostprocessor(80)));
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUrl(), avatar_w_h, avatar_w_h));
            }
        } else {
            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUrl(), avatar_w_h, avatar_w_h));
            ivBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUrl(), new BlurPostprocessor(80)));
        }
    }

    /**
     * Set in initView and loadCourseLevel from the current student; null when no student is
     * present.
     */
    public String courseLevel;

    /**
     * The cast binds before the multiply, so the duration is 20 ms per whole point of distance:
     * moving from 0 to 13 takes 260 ms. Cancelling the running animator first keeps two animators
     * from writing the bar at once.
     */
    private void animateSecondaryProgress(int progress) {
        float secondaryProgress = this.pbProgress.getSecondaryProgress();
        float delta = Math.abs(secondaryProgress - (float) progress);
        int duration = (int) delta * 20;
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
        this.progressAnimator = ValueAnimator.ofFloat(new float[]{this.pbProgress.getSecondaryProgress(), (float) progress});
        this.progressAnimator.setDuration((long) duration);
        this.progressAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame moves tvFuture right by the same percent of the bar width as the secondary
        // progress, so the label follows the bar's end; at 50 on a 600 px bar it sits 300 px
        // along.
        this.progressAnimator.addUpdateListener(animation -> {
            Object value = animation.getAnimatedValue();
            if (this.pbProgress != null) {
                this.pbProgress.setSecondaryProgress((Float) value);
                this.tvFuture.setTranslationX((Float) value * this.pbProgress.getWidth() / 100.0F);
            }
        });
        this.progressAnimator.start();
    }

    /**
     * Set only by parseCouponDiscount, which never resets it, so a later period with no matching
     * discount keeps the earlier value.
     */
    public double couponDiscount = 0;

    // Reads the amount between "立减" and "元" from the top description when the period matches the categories
    private void parseCouponDiscount() {
        // VM06 is compared as VM03; any other period code must equal the categories' code exactly,
        // so VM12 matches only categories coded VM12.
        if (awardCategories != null && periodBean != null && StringUtils
                .isNoneEmpty(periodBean.getCode()) && StringUtils
                .equals(StringUtils.equals(periodBean.getCode(), "VM06") ? "VM03" : periodBean.getCode(), awardCategories.getCode())) {
            String topDesc = awardCategories.getTopDesc();
            if (StringUtils.isNoneEmpty(topDesc) && topDesc.contains("立减")) {
                // Everything after 立减 is kept and 元 is removed: "立减30元" gives 30.0, while "立减30元起"
                // leaves "30起", which fails to parse and is ignored, so the previous discount
                // stays.
                String substring = topDesc.substring(topDesc.indexOf("立减") + 2, topDesc.length());
                if (substring.contains("元")) {
                    try {
                        double couponDiscount = Double.parseDouble(substring.replace("元", ""));
                        this.couponDiscount = couponDiscount;
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

}
