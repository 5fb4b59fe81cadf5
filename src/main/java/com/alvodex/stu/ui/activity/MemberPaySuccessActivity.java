/*
 * Shows the result screen after a membership purchase or grant. getArgs sets a translucent status
 * bar and reads the member info, member type, free flag, order and jump channel from the bundle.
 * initView picks the header texts and visible benefit rows by jump channel, binds the user's name
 * and avatar, and binds the member info, or calls the injected presenter when none was passed. The
 * receive button either opens class-time selection or closes the screen, and it always posts a
 * MemberBuySuccessOtto on the Otto bus. showMemberInfo is the view callback that posts a
 * MemberInfoPair and rebinds.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberBuySuccessOtto;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.MemberInfoLoadView;
import app.util.StudentInfoHelper;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.StatusBarHelper;
import app.util.EventTracker;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.di.component.MemberPaySuccessComponentImpl;
import app.model.UserProfile;
import app.event.MemberInfoPair;
import app.event.AwardScreenClosedEvent;
import app.di.MemberInfoModule;
import app.presenter.BackCallback;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 购买会员成功界面
 */

public class MemberPaySuccessActivity extends BaseActivity implements MemberInfoLoadView {
    /**
     * Bundle keys read in getArgs; the member type and jump channel use the literal keys
     * "memberType" and "jump_channel".
     */
    public final static String MEMBER_IFO = "member_info";
    public final static String ORDERDATA = "orderdata";
    public final static String IS_FREE_MEMBER = "is_free_member";//是否是免费会员

    @BindView(R.id.tv_member)
    public TextView tvMember;
    @BindView(R.id.tv_is_member)
    public TextView tvIsMember;
    @BindView(R.id.tv_expire_date)
    public TextView tvExpireDate;
    @BindView(R.id.tv_one_month_count)
    public TextView tvOneMonthCount;//每月外教1对1评测次数
    @BindView(R.id.tv_djt_title)
    public TextView tvDjtTitle;
    @BindView(R.id.tv_djt_price)
    public TextView tvDjtPrice;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_foreign_title)
    public TextView tvForeignTitle;
    @BindView(R.id.rl_group)
    public RelativeLayout rlGroup;
    @BindView(R.id.rl_member_logo)
    public RelativeLayout rlMemberLogo;
    @BindView(R.id.tv_member_logo)
    public TextView tvMemberLogo;
    @BindView(R.id.ll_itme_5)
    public RelativeLayout llItme5;
    @BindView(R.id.ll_itme_8)
    public RelativeLayout rlGroup8;
    @BindView(R.id.btn_receive)
    public Button btnReceive;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.iv_person_name)
    public TextView ivPersonName;
    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.rl_price)
    public LinearLayout llPrice;
    @BindView(R.id.iv_member_logo)
    public ImageView ivMemberlogo;
    @BindView(R.id.iv_member_stars)
    public ImageView ivMemberStars;

    /**
     * Chooses the header branch in initView and the button route in setListener; 0 when absent,
     * which falls into the default branch.
     */
    public int jumpChannel;
    public MemberInfo memberInfo;
    public OrderData orderData;
    public boolean isFreeMember;
    /**
     * Decides whether bindMemberInfo shows the price row; initView sets it before binding, except
     * in case 4, which leaves it false.
     */
    public boolean lightMember = false;

    /**
     * Filled by handleResult's component injection; initView uses it when no member info came in
     * the bundle.
     */
    @Inject
    public BackCallback presenter;
    public String memberType;//会员类型

    /**
     * The avatar is requested at a square size taken from d84 and falls back to the default figure
     * when there is no profile or its URL is empty.
     */
    private void bindUserInfo() {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        int width = getResources().getDimensionPixelOffset(R.dimen.d84);
        int height = getResources().getDimensionPixelOffset(R.dimen.d84);

        if (profile != null) {
            String name = StudentInfoHelper.getDisplayName();
            if (StringUtils.isNotEmpty(name)) {
                ivPersonName.setVisibility(View.VISIBLE);
                ivPersonName.setText(name);
            } else {
                // INVISIBLE rather than GONE keeps the name's layout space.
                ivPersonName.setVisibility(View.INVISIBLE);
            }
            String figureUrl = profile.getFigure_url();
            if (StringUtils.isNotEmpty(figureUrl)) {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl, width, height));
            } else {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), width, height));
            }
        } else {
            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), width, height));
            ivPersonName.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Checks go in order, so a member who can join big lectures gets the crown look even if other
     * type checks would also pass.
     */
    private void bindMemberLogo(MemberInfo memberInfo) {
        if (MemberUtils.isBigLectureJoinable(memberInfo)) {
            ivMemberStars.setVisibility(View.VISIBLE);
            rlMemberLogo.setVisibility(View.VISIBLE);
            tvMemberLogo.setTextColor(getResources().getColor(R.color.c_feecba));
            tvMemberLogo.setText(getString(R.string.international_class_member));
            ivMemberlogo.setImageResource(R.drawable.image_main_person_vip_member);
            ivMemberStars.setImageResource(R.drawable.icon_crown);
        } else if (MemberUtils.hasValidType(memberInfo)) {
            ivMemberStars.setVisibility(View.VISIBLE);
            // Single or multi show types get the same crown styling as the first branch; any other
            // valid type gets the plain member look.
            if (MemberUtils.isSingleOrMultiShowType(memberInfo)) {
                tvMemberLogo.setTextColor(getResources().getColor(R.color.c_feecba));
                tvMemberLogo.setText(getString(R.string.international_class_member));
                ivMemberlogo.setImageResource(R.drawable.image_main_person_vip_member);
                ivMemberStars.setImageResource(R.drawable.icon_crown);
            } else {
                tvMemberLogo.setTextColor(Color.BLACK);
                tvMemberLogo.setText(getString(R.string.main_logo_member));
                ivMemberlogo.setImageResource(R.drawable.image_main_person_member);
                ivMemberStars.setImageResource(R.drawable.icon_member_stars);
            }
            rlMemberLogo.setVisibility(View.VISIBLE);
        } else {
            // Without a valid type, both the logo block and the stars are hidden but still take up
            // space.
            rlMemberLogo.setVisibility(View.INVISIBLE);
            ivMemberStars.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        MemberPaySuccessComponentImpl
                .builder()
                .dependencies(appComponent)
                .module(new MemberInfoModule(this)).build()
                .inject(this);
    }


    public void bindMemberInfo(MemberInfo memberInfo) {
        // The expire date is set only when both the expire date and the start-effect date are
        // present; otherwise the label keeps its layout text.
        if (StringUtils.isNotEmpty(memberInfo.getExpireDate()) && StringUtils.isNotEmpty(memberInfo.getStartEffectDate())) {
            tvExpireDate.setText(String.format(getString(R.string.member_expire_date), memberInfo.getExpireDate()));
        }
        String onemonthCount = String.format(getString(R.string.foreign_comment_x), memberInfo.getPromotionCommentQuantity());
        tvOneMonthCount.setText(onemonthCount);

        String wjkPrice = String.format(getString(R.string.text_wjk_price), memberInfo.getPromotionPrice());
        tvDjtPrice.setText(wjkPrice);

        //会员费
        if (lightMember) {
            llPrice.setVisibility(View.VISIBLE);
            // Strips the per-month suffix string before formatting with the yang pattern, so the
            // value appears once without the suffix; the light-member price must be non-null here.
            String androidPrice = memberInfo.getAndroidLightMemberPrice().replace(getString(R.string.yuan_month), "");
            tvPrice.setText(String.format(getString(R.string.yang), androidPrice));
        } else {
            llPrice.setVisibility(View.GONE);
        }
        bindMemberLogo(memberInfo);
    }

    @Override
    public void getArgs(Bundle bundle) {
        // On API 19 and up, the status bar is made translucent with a transparent tint.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            StatusBarHelper mTintManager = new StatusBarHelper(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(R.color.transparent);
        }
        // With no bundle, every field keeps its default: null info, order and type, false, and
        // channel 0.
        if (bundle != null) {
            memberInfo = (MemberInfo) bundle.getSerializable(MEMBER_IFO);
            memberType = bundle.getString("memberType");
            isFreeMember = bundle.getBoolean(IS_FREE_MEMBER, false);
            orderData = (OrderData) bundle.getSerializable(ORDERDATA);
            jumpChannel = bundle.getInt("jump_channel");
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {
        bindUserInfo();
        // Case 1 is a light member showing only item 5, while 2, 3 and 9 show both rows with no
        // price. Case 4 chooses the header by type and leaves row 8 as laid out, and the default
        // hides both rows.
        switch (jumpChannel) {
            case 1:
                tvMember.setText(R.string.member_give_success_2);
                tvIsMember.setText(R.string.alvodex_member);
                lightMember = true;
                llItme5.setVisibility(View.VISIBLE);
                rlGroup8.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 9:
                tvMember.setText(R.string.member_give_success_2);
                tvIsMember.setText(R.string.member_and_wjdjt);
                lightMember = false;
                llItme5.setVisibility(View.VISIBLE);
                rlGroup8.setVisibility(View.VISIBLE);
                break;
            case 4:
                // A member type of "NONE" means the user had no membership before, so the header
                // reads as an upgrade.
                if (StringUtils.equals(memberType, "NONE")) {
                    tvMember.setText(R.string.member_upgrade_success);
                } else {
                    tvMember.setText(R.string.member_give_success);
                }
                tvIsMember.setText(R.string.alvodex_member);
                llItme5.setVisibility(View.GONE);
                break;
            default:
                llItme5.setVisibility(View.GONE);
                rlGroup8.setVisibility(View.GONE);
                lightMember = true;
                tvIsMember.setText(R.string.alvodex_member);
                // With no member type, the default branch leaves the header text unchanged.
                if (memberType != null) {
                    if (StringUtils.equals(memberType, "NONE")) {
                        tvMember.setText(R.string.member_upgrade_success);
                    } else {
                        if (isFreeMember) {
                            tvMember.setText(R.string.member_give_success_2);
                        } else {
                            tvMember.setText(R.string.member_give_success);
                        }
                    }
                }
                break;

        }

        if (memberInfo != null) {
            bindMemberInfo(memberInfo);
        }
        // Without bundle info, the presenter is called, and showMemberInfo binds any info that
        // arrives later.
        if (memberInfo == null) {
            presenter.onBackPressed();
        }

        if (orderData == null) {
            return;
        }
        PreferenceU prefer = PreferenceU.getInstance(CommApplication.getAppContext());
        // The flag is stored per order, keyed by a fixed prefix plus the order id, and defaults to
        // false; this local hides the field of the same name, which stays unchanged.
        boolean isFreeMember = prefer.getBoolean("is_sacn_and_reward_member_for_free" + orderData.getId(), false);
        if (isFreeMember) {
            btnReceive.setText(getResources().getString(R.string.chose_class_time));
        }

    }


    @Override
    public void setListener() {

        // Taps within 500 ms of the last handled one are ignored.
        RxView.clicks(btnReceive).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // With an order, channels 2, 3 and 9 go on to choosing a class time. Without one they
            // finish and post AwardScreenClosedEvent.
            if (jumpChannel == 2 || jumpChannel == 3 || jumpChannel == 9) {
                if (orderData != null) {
                    startActivity(SelectCourseTimeActivity.class, buildOrderBundle(orderData), true);
                } else {
                    finish();
                    OttoManager.getInstance().post(new AwardScreenClosedEvent());
                }
            } else {
                // The click is reported to tracking only on this route.
                EventTracker.reportButtonClick("buy_success", "member");
                OttoManager.getInstance().post(new AwardScreenClosedEvent());
                finish();
            }

            // Runs after either branch, even after finish(), since finish does not stop this
            // callback; the posted member info may be null.
            MemberBuySuccessOtto memberBuySuccessOtto = new MemberBuySuccessOtto();
            memberBuySuccessOtto.setMemberInfo(memberInfo);
            OttoManager.getInstance().post(memberBuySuccessOtto);
        }, Logger::reportThrowable);
    }

    @Override
    public int setView() {
        return R.layout.activity_member_pay_success;
    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        // Broadcasts the loaded info on the Otto bus before binding it here with the lightMember
        // value set in initView.
        MemberInfoPair memberInfoPair = new MemberInfoPair();
        memberInfoPair.setInfo(memberInfo);
        OttoManager.getInstance().post(memberInfoPair);
        bindMemberInfo(memberInfo);
    }
}
