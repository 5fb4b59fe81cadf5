/*
 * Shows one membership privilege being granted, choosing between a combined-privilege layout and a
 * single-privilege card based on privilegeType. getArgs restores the type and two flags from the
 * bundle, setView picks the layout from it, initView fills the card from bundled welfare data or
 * notifies the injected presenter, and setListener wires the buttons. The card group starts
 * invisible and a delayed handler message follows. Two circular reveal animations on rlGroup, one
 * in each direction, hand off to listeners when they end. Results come back through the
 * MemberTryoutView callbacks, which either close the screen with a tip or reset privileges and
 * post a MemberInfoPair.
 */
package com.alvodex.stu.ui.activity;

import android.animation.Animator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.KGiveMember;
import com.alvodex.stu.model.KGiveMember.KItemBean;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.MemberTryout;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.animation.AnimHelper;

import app.ui.callback.KGiveMemberAnimationEndListener;
import app.ui.callback.KGiveMemberLayoutListener;
import app.ui.callback.KGiveMemberHandler;
import app.ui.callback.KGiveMemberSoundPlayer;
import app.ui.callback.KGiveMemberFinishListener;
import app.ui.contract.MemberTryoutView;
import app.presenter.VisibleCallback;
import app.util.KindergartenMemberHelper;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.di.component.KGiveMemberInjector;
import app.event.MemberInfoPair;
import app.event.TaskRecord;
import app.di.GiveMemberModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KGiveMemberActivity extends BaseActivity implements MemberTryoutView {

    /**
     * Every binding is optional because the two layouts chosen in setView do not hold the same
     * views, and a view missing from the inflated layout stays null.
     */
    @Nullable
    @BindView(R.id.tv_title)
    public TextView tvTitle;//当前页面标题
    @Nullable
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;//的标题背景
    @Nullable
    @BindView(R.id.tv_content_title)
    public TextView tvContentTitle;//权益名字
    @Nullable
    @BindView(R.id.tv_description)
    public TextView tvDescription;//权益详情
    @Nullable
    @BindView(R.id.tv_remark)
    public TextView tvRemark;//权益备注
    @Nullable
    @BindView(R.id.btn_give)
    public TextView btnGive;//赠送按钮
    @Nullable
    @BindView(R.id.sdv_bg)
    public SimpleDraweeView sdvBg;//权益底板
    @Nullable
    @BindView(R.id.tv_day_num)
    public TextView tvDayNum;//赠送的天数
    @Nullable
    @BindView(R.id.ll_day_number)
    public RelativeLayout llDayNumber;//天数背景
    @Nullable
    @BindView(R.id.rl_group)
    public LinearLayout rlGroup;
    @Nullable
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @Nullable
    @BindView(R.id.btn_goa)
    public Button btnGoa;

    public int count = 0;
    public boolean isHandPrivilege;
    public boolean isShowDouble;
    public String privilegeType;
    /**
     * Duration in milliseconds shared by both circular reveal animations.
     */
    public int animDuration2 = 400;

    /**
     * Created with this activity; initView and showTryout post message 0 to it after 300 ms, and
     * onBackPressed clears all its pending messages.
     */
    public Handler handler = new KGiveMemberHandler(this);
    /**
     * Filled by handleResult through the injector, so injection must happen before initView
     * reaches the combined-privilege branch that calls it.
     */
    @Inject
    public VisibleCallback presenter;

    /**
     * Posted on the shared Otto bus from both onBackPressed and onPause.
     */
    private void postEvent() {
        OttoManager.getInstance().post(new TaskRecord());
    }

    /**
     * Keeps a persisted list of privilege types already shown and titles the page with its size. A
     * null or empty stored list starts fresh, and the current type is appended and saved only if
     * absent, so repeats do not grow the count. Example: stored [M_TYPE_READ, M_TYPE_VIDEO] with
     * privilegeType M_TYPE_SOUND saves three entries and formats the title with "3".
     */
    private void updatePrivilegeTitle() {
        List<String> types = KindergartenMemberHelper.getPrivilegeTypes(this);
        if (ListU.isEmpty(types)) {
            types = new ArrayList<>();
        }
        if (!types.contains(privilegeType)) {
            types.add(privilegeType);
            KindergartenMemberHelper.savePrivilegeTypes(context, types);
        }
        // This local count shadows the field of the same name. The list holds at least the current
        // type by now, so the result is the list size.
        int count = 1;
        if (ListU.notEmpty(types)) {
            count = types.size();
        }
        tvTitle.setText(String.format(getString(R.string.member_privilege_kg), "" + count));
    }


    @Override
    public void showTryoutNotice(String message) {
        // Callbacks may arrive after the screen is gone, and any view work is then skipped.
        if (!isActivityAlive()) {
            return;
        }
        //显示提示信息，关掉赠送界面
        if (StringUtils.isNotEmpty(message)) {
            onTip(message);
        } else {
            onTip(getString(R.string.member_tryout_failure));
        }
        // Closes the screen directly, without the exit reveal used by the back button.
        finish();
    }

    /**
     * 结束Activity
     */
    public void resetActivityOrientation() {
        ((BaseActivity) activity).playSoundResource(19);
        int screenWidth = StudentApplication.getScreenWidth();
        int screenHeight = StudentApplication.getScreenHeight();
        // Plays a sound resource first, then runs a reveal on rlGroup whose last two arguments are
        // screenHeight and 0f, the reverse order of isTranslucent. KGiveMemberFinishListener
        // reacts when it ends.
        Animator animator = AnimHelper.createCircularReveal(rlGroup,
                screenWidth / 2, screenHeight, screenHeight, 0f);
        animator.setDuration(animDuration2);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new KGiveMemberFinishListener(this));
        animator.start();
    }

    public void isTranslucent() {


        ((BaseActivity) activity).playSoundResource(18);
        int screenWidth = StudentApplication.getScreenWidth();
        int screenHeight = StudentApplication.getScreenHeight();
        // Uses the same centre as resetActivityOrientation but passes 0f then screenHeight. A null
        // animator skips both the animation and its sound listener.
        Animator animator = AnimHelper.createCircularReveal(rlGroup,
                screenWidth / 2, screenHeight, 0f, screenHeight);
        if (animator == null) return;
        animator.setDuration(animDuration2);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new KGiveMemberSoundPlayer(this));
        animator.start();
    }

    @Override
    public int setView() {
        // Depends on getArgs having set privilegeType first. A null type compares unequal and
        // yields the single-privilege layout.
        return StringUtils.equals(privilegeType,
                "M_TYPE_ALL_PRIVILEGE") ? R.layout.activity_k_give_member_main : R.layout.activity_k_give_member;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Values come only from this bundle. When it is null every field keeps its default, and
        // the null privilegeType makes initView finish.
        if (savedInstanceState != null) {
            privilegeType = savedInstanceState.getString("m_privilege_type");
            isHandPrivilege = savedInstanceState.getBoolean("m_privilege_type_hand", false);
            isShowDouble = savedInstanceState.getBoolean("m_is_show_double", false);
        }
    }

    @Override
    public void initView() {
        // Without a type nothing can be shown, and getItemBean would throw on a null switch
        // string.
        if (privilegeType == null) {
            finish();
            return;
        }
        if (StringUtils.equals(privilegeType, "M_TYPE_ALL_PRIVILEGE")) {
            // sdvBg is an optional binding, so it is checked before use.
            if (sdvBg != null) {
                sdvBg.setImageURI(Uri.parse(StaticResources.getKindergartenPrivilegeUri()));
            }
            // The combined layout fills nothing else here and only notifies the presenter.
            presenter.onVisibleChange(true);
        } else {
            KGiveMember kGiveMember = StaticResources.loadKindergartenWelfare();
            // Without welfare data there is nothing to show, so the screen closes.
            if (kGiveMember == null) {
                finish();
                return;
            }
            // Also sets ivBg. It returns null for an unknown type, and the text views then keep
            // their layout defaults.
            KItemBean kItemBean = getItemBean(kGiveMember);
            if (kItemBean != null) {
                tvContentTitle.setText(kItemBean.getTitle());
                // Only the sound type gets a spannable description built by the helper.
                if (StringUtils.equals(privilegeType, "M_TYPE_SOUND")) {
                    tvDescription.setText(KindergartenMemberHelper.buildGuideSpannable(kItemBean.getDescription
                            ()));
                } else {
                    tvDescription.setText(kItemBean.getDescription());
                }
                // An empty remark removes its view with GONE so it takes no space.
                if (StringUtils.isNotEmpty(kItemBean.getRemark())) {
                    tvRemark.setText(kItemBean.getRemark());
                } else {
                    tvRemark.setVisibility(View.GONE);
                }
            }

            tvDayNum.setRotation(-9f);
            updatePrivilegeTitle();
            // The single-privilege card swaps the give button for btnGoa, which setListener routes
            // into the back flow.
            btnGive.setVisibility(View.GONE);
            btnGoa.setVisibility(View.VISIBLE);
            llDayNumber.setVisibility(View.GONE);//先隐藏
            // The group stays invisible until the delayed message 0 is handled 300 ms later.
            rlGroup.setVisibility(View.INVISIBLE);
            handler.sendEmptyMessageDelayed(0, 300);

            // The day badge is shown only when the cached member info reports isTodayTry as "YES",
            // and its text is then the trial duration description.
            MemberInfo memberInfo = KindergartenMemberHelper.getCachedMemberInfo();
            if (memberInfo != null && StringUtils.equals(memberInfo.isTodayTry(), "YES")) {
                llDayNumber.setVisibility(View.VISIBLE);
                tvDayNum.setText(memberInfo.getTrialDurationDesc());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pending messages are dropped so the delayed message cannot act during the exit.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        postEvent();
        // super.onBackPressed is not called and the activity is not finished here. What follows is
        // left to the exit animation and its listener.
        resetActivityOrientation();
    }

    @Override
    public void onPause() {
        super.onPause();
        postEvent();
    }

    @Override
    public void setListener() {
        // A click plays a scale-up fade, and KGiveMemberAnimationEndListener acts when it ends.
        btnGive.setOnClickListener(view -> ViewAnimations.scaleUpFade(btnGive, new KGiveMemberAnimationEndListener(this)));
        if (!StringUtils.equals(privilegeType, "M_TYPE_ALL_PRIVILEGE")) {
            // The single-privilege layout also watches tvDescription layout passes. It routes
            // btnGoa through onBackPressed so that button gets the same cleanup and exit animation
            // as the back key.
            tvDescription.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new KGiveMemberLayoutListener(this));
            btnGoa.setOnClickListener(view -> onBackPressed());
        }

    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the injector with this activity in the module, which fills the @Inject presenter
        // field.
        KGiveMemberInjector.builder()
                .appComponent(appComponent)
                .module(new GiveMemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showTryout(MemberTryout memberTryout) {
        // Ignored once the activity is no longer alive.
        if (!isActivityAlive()) {
            return;
        }
        // Hides the group and posts message 0 again after 300 ms, as initView does.
        rlGroup.setVisibility(View.INVISIBLE);
        handler.sendEmptyMessageDelayed(0, 300);

        // Resets stored privileges, then broadcasts a pair whose first value is "YES" and whose
        // second is the granted tryout type.
        KindergartenMemberHelper.resetPrivilegeByAll(context);
        MemberInfoPair pair = new MemberInfoPair();
        pair.setSecond(memberTryout.getType());
        pair.setFirst("YES");
        OttoManager.getInstance().post(pair);
    }

    /**
     * Maps privilegeType to the matching welfare item and sets ivBg's background for it. Any other
     * type, including M_TYPE_ALL_PRIVILEGE, matches no case, leaves ivBg unchanged and returns
     * null. privilegeType must be non-null, because switching on a null string throws
     * NullPointerException.
     */
    private KItemBean getItemBean(KGiveMember kGiveMember) {
        KItemBean kItemBean = null;
        switch (privilegeType) {
            case "M_TYPE_READ":
                kItemBean = kGiveMember.getKindergarten_speech_limit();
                ivBg.setImageResource(R.drawable.bg_k_give_member_1);//这里用来添加不一样的背景图片
                break;
            case "M_TYPE_SOUND":
                kItemBean = kGiveMember.getKindergarten_speech_correction();
                ivBg.setImageResource(R.drawable.bg_k_give_member_2);//这里用来添加不一样的背景图片
                break;
            case "M_TYPE_DIALOG":
                kItemBean = kGiveMember.getKindergarten_intelligent_conversation();
                ivBg.setImageResource(R.drawable.bg_k_give_member_3);//这里用来添加不一样的背景图片
                break;
            case "m_type_pulbic_class":
                kItemBean = kGiveMember.getKindergarten_foreign_teacher_public_class();
                ivBg.setImageResource(R.drawable.bg_give_member_6);//这里用来添加不一样的背景图片
                break;
            case "M_TYPE_VIDEO":
                kItemBean = kGiveMember.getKindergarten_video_limit();
                ivBg.setImageResource(R.drawable.bg_k_give_member_5);//这里用来添加不一样的背景图片
                break;
            case "M_independent_choice_course":
                kItemBean = kGiveMember.getKindergarten_independent_choice_course();
                ivBg.setImageResource(R.drawable.bg_k_give_member_7);//这里用来添加不一样的背景图片
                break;
        }
        return kItemBean;
    }
}
