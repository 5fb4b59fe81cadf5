/*
 * Drives a VIP membership purchase screen: it shows the student's avatar over a blurred copy of
 * it, a five-tab area of child fragments, a selectable membership period with its price and
 * scholarship deduction, and a projected level on a progress bar. Data comes in through presenter
 * callbacks in a chain. initView calls loadPeriodPrice, and showVipPackage picks and applies a
 * period. On the first load it then asks for the amount, the member month and the pay data.
 * showVipMonth stores the course count and progress weight and asks for the forecast, which
 * showVipForecast draws. Buying goes through tvBuyCourse's checks to createOrder, and an order
 * callback opens PayOrderActivity.
 */
package com.alvodex.stu.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MemberMonthBean;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.TermCourseSemesterForecast;
import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipCourseFrequencyBean;
import com.alvodex.stu.model.VipCourseTypeBean;
import com.alvodex.stu.model.VipMemberPeriodBean;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.PayOrderActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.commons.LazyFragment;
import com.alvodex.stu.views.CustomTextview;
import com.alvodex.stu.views.TabView;
import com.alvodex.stu.views.dialog.SelectPeriodDialog;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.VipPurchaseView;
import app.ui.listener.VipPeriodSelectListener;
import app.ui.listener.VipMemberDismissListener;
import app.presenter.VipBuyView;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.AppCache;
import app.util.PriceFormatter;
import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;
import app.model.UserProfile;
import app.di.factory.VipMemberModule;
import app.event.ReservedXray;
import app.dialog.SingleButtonDialog;
import app.animation.AnimationType;
import app.di.component.AppComponent;
import app.di.ui.VipMemberComponentImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VipMemberFragment extends LazyFragment implements VipPurchaseView {
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tab_view)
    public TabView tabView;
    @BindView(R.id.tv_aims)
    public TextView tvAims;
    @BindView(R.id.fl_title_group)
    public RelativeLayout flTitleGroup;
    @BindView(R.id.ll_title_group)
    public RelativeLayout llTitleGroup;
    @BindView(R.id.tv_price)
    public CustomTextview tvPrice;
    @BindView(R.id.ll_pay_free)
    public LinearLayout llPayFree;
    @BindView(R.id.tv_period_name)
    public TextView tvPeriodName;
    @BindView(R.id.tv_period_time)
    public TextView tvPeriodTime;
    @BindView(R.id.tv_buy_course)
    public TextView tvBuyCourse;
    @BindView(R.id.iv_member_stars)
    public ImageView ivMemberStars;
    @BindView(R.id.tv_aims_desc)
    public TextView tvAimsDesc;
    @BindView(R.id.rl_person_info)
    public RelativeLayout rlPersonInfo;
    @BindView(R.id.pb_progress)
    public RoundCornerProgressBar pbProgress;
    @BindView(R.id.tv_now_ability)
    public TextView tvNowAbility;
    @BindView(R.id.tv_future)
    public TextView tvFuture;
    @BindView(R.id.tv_coupon_text)
    public TextView tvCouponFeeText;
    @BindView(R.id.tv_pay_fee)
    public TextView tvPayFee;
    /**
     * Created on the first tap of the period name and reused on later taps, with the period list
     * reset each time.
     */
    public SelectPeriodDialog periodDialog;
    /**
     * Set while the one-time period guide is up, so that the period dialog's dismiss can chain
     * into the first tab's own guide.
     */
    public boolean guideShowing = false;
    /**
     * Set at the start of initView; loadData shows nothing until this is true, so no guide is
     * posted before the views are bound.
     */
    public boolean initialized;
    /**
     * Last package received in showVipPackage, handed back to the presenter by requestPayData.
     */
    public VipBuyData buyData;
    public List<Object> pendingItems, loadedItems, tabItems;
    public List<VipMemberPeriodBean> periodList;
    /**
     * Period chosen by applyPeriod, either picked automatically in showVipPackage or through
     * selectPeriod; it drives the price label, the period text and the presenter queries.
     */
    public VipMemberPeriodBean currentPeriod;
    /**
     * Default period passed by the presenter to showVipPackage; submitPeriodOrder and
     * refreshPriceView read this field, and applyPeriod does not change it.
     */
    public VipMemberPeriodBean selectedPeriod;
    public TermCourseSemesterForecast forecast;
    /**
     * Child fragment last shown by switchTab.
     */
    public BaseFragment currentFragment;
    public VipMemberFirstFragment firstFragment;
    public VipMemberSecondFragment secondFragment;
    public VipMemberThirdFragment thirdFragment;
    public VipMemberForthFragment forthFragment;
    public VipMemberFifthFragment fifthFragment;
    /**
     * Together with courseFrequency this is set only through setCourseOptions; requestPayData
     * sends nothing while either one is null.
     */
    public VipCourseTypeBean courseType;
    public VipCourseFrequencyBean courseFrequency;
    /**
     * Scholarship amount from showVipPrice, on the same scale as the period's pay fee (both are
     * divided by 100 for display); 0 hides the deduction row.
     */
    public double couponFee;
    /**
     * Weight from showVipMonth for how far the forecast moves from the current progress towards
     * the future one.
     */
    public float progressIncrement;
    public ValueAnimator progressAnimator;
    public String courseLevel;
    /**
     * Last status from showVipPackage other than -1; 404 makes the buy button show the offline
     * dialog instead of ordering.
     */
    public int statusCode;
    /**
     * Course count from showVipMonth, given to tabs 1 to 3 when they are created or shown again.
     */
    public long courseCount;
    /**
     * Cleared by the first usable package, so that the follow-up requests run once and later
     * packages only refresh the price.
     */
    public boolean firstLoad = true;
    @Inject
    public VipBuyView presenter;

    /**
     * Arguments are an empty bundle; getArgs reads nothing from them.
     */
    public static VipMemberFragment newInstance() {
        Bundle args = new Bundle();
        VipMemberFragment fragment = new VipMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle intent) {


    }

    @Override
    public int setView() {
        return R.layout.fragment_vip_member;
    }

    /**
     * Runs on lazy load and is also called from showVipPackage and refreshPriceView. The guide is
     * posted 500 ms later, and only once the views exist and the fragment is visible.
     * showPeriodGuide then shows it at most once per student.
     */
    @Override
    public void loadData() {
        if (initialized && visibleToUser) {
            tvPeriodName.postDelayed(() -> showPeriodGuide(), 500);
        }
    }

    /**
     * No null checks are made here; showVipPackage calls this only when currentPeriod is set.
     */
    public void loadIfReady() {
        presenter.queryMemberMonth(currentPeriod, courseType, courseFrequency);
    }

    /**
     * Sends the stored package with the codes of the current period and course type and the
     * frequency id, and sends nothing until all three have been chosen.
     */
    public void requestPayData() {
        if (currentPeriod != null && courseType != null && courseFrequency != null) {
            presenter.applyPeriodPrices(buyData, currentPeriod.getCode(), courseType.getCode(), courseFrequency.getId());
        }
    }

    /**
     * Otto bus event that places an order for the selected period, the same as the buy path once
     * the reward rule has been seen.
     */
    @Subscribe
    public void createOrderOtto(ReservedXray xray) {
        submitPeriodOrder();
    }

    /**
     * initialized must be set before anything can call loadData. switchTab(0) adds the first tab,
     * and loadPeriodPrice starts the presenter chain that ends in showVipPackage.
     */
    @Override
    public void initView() {
        initialized = true;
        loadUserImages();
        tabView.setData(new String[]{"教学", "课程", "语言知识", "国际能力", "学员评价"});
        tabView.setSelect(0);
        switchTab(0);
        tvTitle.setText(StudentInfoHelper.getDisplayName());
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        if (profile != null) {
            courseLevel = profile.getCourseLevel();
        }
        presenter.loadPeriodPrice();
    }

    /**
     * Uses the profile's figure URL when it is present, and the cached default figure when there
     * is no profile or the URL is empty. The avatar is requested at the d60 size on both sides,
     * and the background gets the same image through a BlurPostprocessor(80).
     */
    private void loadUserImages() {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        int glideWeith = getResources().getDimensionPixelOffset(R.dimen.d60);
        int glideHeight = getResources().getDimensionPixelOffset(R.dimen.d60);
        if (profile != null) {
            String url = profile.getFigure_url();
            if (StringUtils.isNotEmpty(url)) {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(url, glideWeith, glideHeight));
                ivBg.setController(FrescoImageLoader.buildBlurredStringController(url, new BlurPostprocessor(80)));
            } else {
                ivBg.setController(FrescoImageLoader.buildBlurredStringController(AppCache.getDefaultFigureUri(), new BlurPostprocessor(80)));
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(AppCache.getDefaultFigureUri(), glideWeith, glideHeight));
            }
        } else {
            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(AppCache.getDefaultFigureUri(), glideWeith, glideHeight));
            ivBg.setController(FrescoImageLoader.buildBlurredStringController(AppCache.getDefaultFigureUri(), new BlurPostprocessor(80)));
        }
    }


    /**
     * Orders with the selected period's combo code and duration id; does nothing if no package has
     * arrived yet.
     */
    private void submitPeriodOrder() {
        if (selectedPeriod != null) {
            presenter.createOrder(selectedPeriod.getCombo_code(), selectedPeriod.getDurationId());
        }
    }

    @Override
    public void setListener() {
        // throttleFirst keeps the first tap of each 500 ms window, so a double tap opens the
        // dialog once; the dialog opens only when periods are loaded.
        RxView.clicks(tvPeriodName).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((view) -> {
            if (ListU.notEmpty(periodList)) {
                if (periodDialog == null) {
                    periodDialog = new SelectPeriodDialog(activity);
                }
                periodDialog.setPeriods(periodList);
                periodDialog.setDismissListener(new VipPeriodSelectListener(this));
                // On dismiss, if the period guide started this sequence, the flag is cleared and
                // the first tab's guide follows.
                periodDialog.setDismissListener(() -> {
                    if (guideShowing) {
                        guideShowing = false;
                        if (firstFragment != null) {
                            firstFragment.showGuide();
                        }
                    }
                });
                periodDialog.show();
            }
        }, (throwable) -> {
            // Errors in the click stream are reported rather than thrown.
            Logger.reportThrowable(throwable);
        });

        RxView.clicks(tvBuyCourse).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((v) -> {
            // For status 404, both buttons of the offline dialog call resetActivity and the second
            // then opens HtmlActivity with html_type 26; the return stops any order.
            if (statusCode == 404) {
                showTwoButtonDialog(getString(R.string.text_product_offline_title),
                        getString(R.string.text_product_offline),
                        getString(R.string.cancel),
                        getString(R.string.text_looking),
                        v1 -> resetActivity(),
                        v1 -> {
                            resetActivity();
                            Intent intent = new Intent(activity, HtmlActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("html_type", 26);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        });

                return;
            }
            // Students whose course level is "1" get a tip dialog instead of an order; the dialog
            // is built once and dismissed by its button or by a touch outside.
            if (StringUtils.equals(courseLevel, "1")) {
                if (tipDialog == null) {
                    tipDialog = new SingleButtonDialog(activity);
                }
                tipDialog.setDismissOnTouchOutside(true)
                        .setAnimationOffset(700)
                        .setDismissable(true)
                        .setTitleText(getString(R.string.tip))
                        .setMessageText(getString(R.string.level_one_tip))
                        .setButtonText(getString(R.string.got_it))
                        .setAnimationType(AnimationType.Slidetop)
                        .setButtonClickListener(view -> tipDialog.dismiss());
                tipDialog.show();
            } else {
                // The per-student flag is saved in showVipOrderAmount once an order has come back.
                // Until then a tap opens HtmlActivity with html_type 9 instead of ordering.
                boolean showRule = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("buy_course_check_reward_rule" + StudentApplication.getStudentId(), false);
                if (showRule) {
                    submitPeriodOrder();
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putInt("html_type", 9);
                    startActivity(HtmlActivity.class, bundle);
                }
            }
        }, (throwable) -> {
            Logger.reportThrowable(throwable);
        });

        // Tab taps pass the tapped position straight to switchTab.
        tabView.setOnClickPositionListener((index) -> {
            switchTab(index);
        });
    }

    /**
     * Each child is added the first time its tab is picked; later picks hide the others and show
     * it again, and tabs 1 to 3 are refreshed with the current courseCount.
     * commitAllowingStateLoss lets the commit run even after the state has been saved. An index
     * outside 0 to 4 queues the hides but never commits them, and currentFragment is left
     * unchanged.
     */
    private void switchTab(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        switch (index) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new VipMemberFirstFragment();
                    transaction.add(R.id.fl_fragment, firstFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    transaction.show(firstFragment).commitAllowingStateLoss();
                }
                currentFragment = firstFragment;
                break;
            case 1:
                if (secondFragment == null) {
                    // The count is read at creation, so it is 0 if this tab is opened before
                    // showVipMonth has run.
                    secondFragment = VipMemberSecondFragment.newInstance(courseCount);
                    transaction.add(R.id.fl_fragment, secondFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    secondFragment.requestCourse(courseCount);
                    transaction.show(secondFragment).commitAllowingStateLoss();
                }
                currentFragment = secondFragment;
                break;
            case 2:
                if (thirdFragment == null) {
                    thirdFragment = VipMemberThirdFragment.newInstance(courseCount);
                    transaction.add(R.id.fl_fragment, thirdFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    thirdFragment.requestData(courseCount);
                    transaction.show(thirdFragment).commitAllowingStateLoss();
                }
                currentFragment = thirdFragment;
                break;
            case 3:
                if (forthFragment == null) {
                    forthFragment = VipMemberForthFragment.newInstance(courseCount);
                    transaction.add(R.id.fl_fragment, forthFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    forthFragment.loadAccomplishment(courseCount);
                    transaction.show(forthFragment).commitAllowingStateLoss();
                }
                currentFragment = forthFragment;
                break;
            case 4:
                if (fifthFragment == null) {
                    fifthFragment = new VipMemberFifthFragment();
                    transaction.add(R.id.fl_fragment, fifthFragment).commitAllowingStateLoss();
                } else {
                    hideAllFragments(transaction);
                    transaction.show(fifthFragment).commitAllowingStateLoss();
                }
                currentFragment = fifthFragment;
                break;
        }
    }

    /**
     * Queues a hide for each child created so far; children that were never created are skipped.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (firstFragment != null) {
            transaction.hide(firstFragment);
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
     * Builds the injection component from the app component and a module wrapping this fragment,
     * and fills presenter; presenter is null until this has run.
     */
    @Override
    public void setupFragmentComponent(final AppComponent component) {
        VipMemberComponentImpl
                .builder()
                .setDependency(component)
                .setModule(new VipMemberModule(this))
                .build()
                .inject(this);
    }

    /**
     * Besides opening payment, this saves the reward-rule flag for the student, so later taps on
     * the buy button order directly. The order, the balance and pay_channal 9 go to
     * PayOrderActivity.
     */
    @Override
    public void showVipOrderAmount(OrderData data, double balance) {
        if (!isActivityAlive()) {
            return;
        }
        if (data != null) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("buy_course_check_reward_rule" + StudentApplication.getStudentId(), true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderdata", data);
            bundle.putDouble("balance", balance);
            bundle.putInt("pay_channal", 9);
            startActivity(PayOrderActivity.class, bundle);
        }
    }

    /**
     * Same hand-off as showVipOrderAmount, but with a balance of 0 and without saving the
     * reward-rule flag.
     */
    @Override
    public void showVipOrder(OrderData data) {
        if (!isActivityAlive()) {
            return;
        }
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderdata", data);
            bundle.putDouble("balance", 0);
            bundle.putInt("pay_channal", 9);
            startActivity(PayOrderActivity.class, bundle);
        }
    }

    /**
     * A null month does nothing; otherwise the count and weight are stored first, because
     * showVipForecast reads progressIncrement when the forecast comes back.
     */
    @Override
    public void showVipMonth(MemberMonthBean data) {
        if (!isActivityAlive()) {
            return;
        }
        if (data != null) {
            courseCount = data.getCourse_count();
            progressIncrement = data.getProgress_increament();
            presenter.loadCombosForecast(courseCount, "forecast");
        }
    }

    /**
     * The price given here is stored as the scholarship amount and redrawn by refreshPriceView.
     */
    @Override
    public void showVipPrice(double price) {
        if (!isActivityAlive()) {
            return;
        }
        couponFee = price;
        refreshPriceView();

    }


    /**
     * The aim description falls back to a fixed text when the forecast or its target is missing.
     */
    @Override
    public void showVipForecast(TermCourseSemesterForecast data) {
        if (!isActivityAlive()) {
            return;
        }

        if (data != null) {
            updateForecastViews(data);
            String target = data.getTargetF();
            if (StringUtils.isNotEmpty(target)) {
                tvAimsDesc.setText(target);
            } else {
                tvAimsDesc.setText("能向外教表达基本要求");
            }
        } else {
            tvAimsDesc.setText("能向外教表达基本要求");
        }
    }

    /**
     * Static accessors let helper classes reach this fragment's state; selectPeriod routes to the
     * private applyPeriod.
     */
    public static VipMemberFirstFragment getFirstFragment(VipMemberFragment vipMemberFragment) {
        return vipMemberFragment.firstFragment;
    }

    public static BaseFragment getCurrentFragment(VipMemberFragment vipMemberFragment) {
        return vipMemberFragment.currentFragment;
    }

    public static long getCourseCount(VipMemberFragment vipMemberFragment) {
        return vipMemberFragment.courseCount;
    }

    public static void selectPeriod(VipMemberFragment vipMemberFragment, VipMemberPeriodBean period) {
        vipMemberFragment.applyPeriod(period);
    }

    /**
     * Progress is now + (future - now) * weight. For example now 3.2, future 5.6 and weight 0.5
     * give 4.4. The bar text is the label for level 4 plus the fractional part as a percentage,
     * here 40%. Anything above 16 is capped at 16 and shown as 100%.
     */
    private void updateForecastViews(TermCourseSemesterForecast data) {
        forecast = data;
        float future = forecast.getProgressFuture();
        float before = forecast.getProgressNow();
        float progress = before + (future - before) * progressIncrement;
        float pbProgress;
        float futurePrograss;
        if (progress > 16) {
            progress = 16;
            pbProgress = 100;
        } else {
            //当前等级的进度
            pbProgress = (progress - (int) progress) * 100;
        }

        //用于表示动画到哪的进度值
        if (before >= 16) {
            // The animation target is the progress above the current whole level, as a share of
            // the levels left up to 16. For 3.2 and 4.4 that is bef 3, max 13, cur 1.4, so about
            // 10.8 and then 10 after the cast.
            futurePrograss = 100;
        } else {
            int bef = (int) before;
            int max = 16 - bef;
            //面前等级的范围
            float cur = progress - bef;
            //表示在当前范围内的进度
            futurePrograss = cur / max * 100;
        }

        String des = "";
        // The label is chosen by the integer part; 15 and 16 share a label, and values below 1
        // give an empty label.
        switch ((int) progress) {
            case 1:
                des = "初一上";
                break;
            case 2:
                des = "初一下";
                break;
            case 3:
                des = "初二上";
                break;
            case 4:
                des = "初二下";
                break;
            case 5:
                des = "初三上";
                break;
            case 6:
                des = "初三下";
                break;
            case 7:
                des = "高一上";
                break;
            case 8:
                des = "高一下";
                break;
            case 9:
                des = "高二上";
                break;
            case 10:
                des = "高二下";
                break;
            case 11:
                des = "高三上";
                break;
            case 12:
                des = "高三下";
                break;
            case 13:
                des = "四级";
                break;
            case 14:
                des = "六级";
                break;
            case 15:
            case 16:
                des = "托福";
                break;
            default:
                des = "";
                break;
        }
        String pro = "";
        // A whole-number value is shown as an integer, so 20f shows as "20%".
        if (pbProgress - (int) pbProgress != 0) {
            // Float error makes 40 come out as 40.00001, which formats as "40.0"; the ".0" check
            // rounds such values back to "40%", while 12.5 stays "12.5%".
            pro = String.format("%.1f", pbProgress);
            if (pro.contains(".0")) {
                pro = Math.round(pbProgress) + "%";
            } else {
                pro = pro + "%";
            }
        } else {
            pro = (int) pbProgress + "%";
        }

        tvFuture.setText(des + " " + pro);

        String level = des;
        //如果当前水平高于计划目标，则以当前水平为准
        String[] levels = forecast.getLevel().split("_");
        int levelInt = 0;
        if (levels.length == 2) {
            // A level string in two parts separated by "_" gives its second part as a number,
            // which is raised to the current whole level if it is lower. For example a second part
            // of 5 with now at 3.2 keeps 5. A non-numeric part makes parseInt throw; any other
            // shape leaves 0, so the label above is kept.
            levelInt = Integer.parseInt(levels[1]);
            if (levelInt <= (int) before) {
                levelInt = (int) before;
            }
        }
        switch (levelInt) {
            case 1:
                level = "初一上";
                break;
            case 2:
                level = "初一下";
                break;
            case 3:
                level = "初二上";
                break;
            case 4:
                level = "初二下";
                break;
            case 5:
                level = "初三上";
                break;
            case 6:
                level = "初三下";
                break;
            case 7:
                level = "高一上";
                break;
            case 8:
                level = "高一下";
                break;
            case 9:
                level = "高二上";
                break;
            case 10:
                level = "高二下";
                break;
            case 11:
                level = "高三上";
                break;
            case 12:
                level = "高三下";
                break;
            case 13:
                level = "四级";
                break;
            case 14:
                level = "六级";
                break;
            case 15:
                level = "托福";
                break;
            default:

                break;
        }

        int pwidth = getResources().getDimensionPixelSize(R.dimen.d22);

        // The percentage here is the fractional part of the current progress; 3.2 shows 20.
        tvNowAbility.setText("当前水平 " + level + (int) ((before - (int) before) * 100) + "%");
        if ((int) before == 1) {
            animateSecondaryProgress((int) futurePrograss);
        } else {
            animateSecondaryProgress((int) futurePrograss);
        }


    }

    private void animateSecondaryProgress(int targetVolume) {
        // The animation lasts 20 ms per point of change, so going from 0 to 10 takes 200 ms, and
        // it slows down towards the end.
        int duration = (int) Math.abs(pbProgress.getSecondaryProgress() - targetVolume) * 20;
        progressAnimator = ValueAnimator.ofFloat(pbProgress.getSecondaryProgress(),
                targetVolume);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener((valueAnimator) -> {
            Object value = valueAnimator.getAnimatedValue();
            if (pbProgress != null) {
                pbProgress.setSecondaryProgress((Float) value);
                // The future label moves with the bar's edge: at 10 on a 600 px bar it shifts 60
                // px. The null check skips frames once the bar is gone.
                tvFuture.setTranslationX(pbProgress.getWidth() * (Float) value / 100);
            }

        });
        progressAnimator.start();
    }

    @Override
    public void showVipPackage(int status, VipBuyData data, VipMemberPeriodBean defPeriod) {
        if (!isActivityAlive()) {
            return;
        }
        if (data == null) {
            return;
        }
        if (status != -1) {
            statusCode = status;
        }
        buyData = data;
        selectedPeriod = defPeriod;
        if (data.getData() == null
                || data.getData().getOpt() == null
                || data.getData().getOpt().getMemberPeriod() == null) {
            onTip("数据有误");
            return;
        }
        periodList = data.getData().getOpt().getMemberPeriod();
        if (!ListU.isEmpty(periodList)) {
            String category = PreferenceU.getInstance(CommApplication.getAppContext()).getString("save_categorys" + StudentApplication.getStudentId());
            VipMemberPeriodBean selData = null;
            if (StringUtils.isEmpty(category)) {
                for (VipMemberPeriodBean period : periodList) {
                    // The loop does not break, so if several periods have this code, the last one
                    // wins.
                    if (StringUtils.equals(period.getCode(), "VM06")) {
                        selData = period;
                    }
                }
                if (selData == null) {
                    selData = periodList.get(0);
                }
            } else {
                for (VipMemberPeriodBean period : periodList) {
                    if (StringUtils.equals(period.getCode(), category)) {
                        selData = period;
                    }
                }
            }
            if (selData == null) {
                selData = periodList.get(0);
            }
            if (firstFragment != null) {
                firstFragment.showBuyData(data);
            }

            // applyPeriod also saves the code, so the next package restores this choice.
            applyPeriod(selData);

            // On the first usable package the guide, the amount, the member month and the pay data
            // are requested; later packages only redraw the price.
            if (firstLoad) {
                firstLoad = false;
                loadData();
                presenter.loadAmount();
                if (currentPeriod != null) {
                    loadIfReady();
                }
                requestPayData();
            } else {
                refreshPriceView();
            }
        }
    }

    /**
     * The preference key holds a per-student flag. It is saved right after the guide is shown, so
     * the guide appears at most once even if it is dismissed early. guideShowing lets the period
     * dialog chain into the first tab's guide.
     */
    private void showPeriodGuide() {
        boolean guide = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("PERIOD_GUIDE" + StudentApplication.getStudentId());

        if (!guide) {
            guideShowing = true;
            GuideOverlay guideOverlay = new GuideOverlay(activity, tvPeriodName);
            View view = guideOverlay.showClassFrequencyGuide();

            GuideBuilder item = new GuideBuilder();

            item.setTargetView(tvPeriodName).setAutoDismiss(true).setOverlayTarget(true).setAlpha(0);
            item.setOnVisibilityChangedListener(new VipMemberDismissListener(this, guideOverlay, view));
            item.createGuide().show(activity);

            view.bringToFront();
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("PERIOD_GUIDE" + StudentApplication.getStudentId(), true);
        }
    }

    /**
     * The aim title is set only for VM06 or VM12, and other codes keep the previous text. The
     * price is the pay fee divided by 100, so 59900 shows as 599. The period time shows 12 months
     * for VM12 and 6 months for every other code.
     */
    private void applyPeriod(VipMemberPeriodBean data) {
        if (StringUtils.equals(data.getCode(), "VM06")) {
            tvAims.setText("本学期目标");
        } else {
            if (StringUtils.equals(data.getCode(), "VM12")) {
                tvAims.setText("本学年目标");
            }
        }
        currentPeriod = data;
        tvPrice.setText(PriceFormatter.formatPrice(data.getPayFee() / 100.0) + "元");
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString("save_categorys" + StudentApplication.getStudentId(), currentPeriod.getCode());
        if (currentPeriod != null) {
            tvPeriodName.setText(currentPeriod.getDesc());
            if (StringUtils.equals(currentPeriod.getCode(), "VM12")) {
                tvPeriodTime.setText("(12个月)");
            } else {
                tvPeriodTime.setText("(6个月)");
            }
        }
    }


    /**
     * Only stores the choices; they take effect on the next requestPayData or loadIfReady.
     */
    public void setCourseOptions(VipCourseTypeBean type, VipCourseFrequencyBean frequencyBean) {
        this.courseType = type;
        this.courseFrequency = frequencyBean;
    }


    /**
     * The deduction is capped at 30 percent of the fee. With fee 60000 and coupon 10000 it is 100,
     * so 500 is paid. With coupon 30000 the cap of 180 applies, so 420 is paid. loadData runs
     * first, so a guide that is still due is posted.
     */
    private void refreshPriceView() {
        loadData();
        double pay = selectedPeriod.getPayFee();
        if (couponFee == 0) {
            llPayFree.setVisibility(View.INVISIBLE);
            tvCouponFeeText.setVisibility(View.INVISIBLE);
            tvPrice.setIsDelete(false);
        } else {
            tvPrice.setIsDelete(true);
            llPayFree.setVisibility(View.VISIBLE);
            tvCouponFeeText.setVisibility(View.VISIBLE);
            int fee = 0;
            if (pay * 0.3 > couponFee) {
                // The cast comes before the division, so this is integer division: 10050 gives
                // 100.
                fee = (int) couponFee / 100;
            } else {
                fee = (int) (pay * 0.3 / 100);
            }

            double res = pay / 100 - fee;

            String feeText = "";
            // A negative coupon keeps the row visible but leaves its text empty.
            if (couponFee > 0) {
                feeText = "奖学金抵扣￥" + fee;
            }


            tvCouponFeeText.setText(feeText);
            tvPayFee.setText("" + (int) res);


        }
    }
}
