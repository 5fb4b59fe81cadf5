/*
 * Shows a payment success page with the current student's avatar and name, the membership expiry
 * date when known, and a button that closes the page. getArgs sets a transparent translucent
 * status bar on KitKat and later and restores memberInfo from the bundle. initView then fills the
 * user card and expiry text from that state.
 */
package com.alvodex.stu.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.StatusBarHelper;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.model.UserProfile;

import java.util.concurrent.TimeUnit;

public class KMemberPaySuccessActivity extends BaseActivity {


    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.iv_person_name)
    public TextView ivPersonName;
    @BindView(R.id.iv_member_stars)
    public ImageView ivMemberStars;
    @BindView(R.id.tv_is_member)
    public TextView tvIsMember;
    @BindView(R.id.tv_member)
    public TextView tvMember;
    @BindView(R.id.tv_expire_date)
    public TextView tvExpireDate;
    @BindView(R.id.btn_receive)
    public Button btnReceive;
    public MemberInfo memberInfo;

    /**
     * Loads the avatar at the d84 dimension for both width and height. It falls back to the
     * default figure when there is no profile or no figure URL.
     */
    private void showUserInfo() {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        int avatarWidth = getResources().getDimensionPixelOffset(R.dimen.d84);
        int avatarHeight = getResources().getDimensionPixelOffset(R.dimen.d84);
        if (profile != null) {
            String realName = StudentInfoHelper.getDisplayName();
            if (StringUtils.isNotEmpty(realName)) {
                ivPersonName.setVisibility(View.VISIBLE);
                ivPersonName.setText(realName);
            } else {
                // INVISIBLE rather than GONE keeps the name's space, so the layout does not shift
                // when there is no name.
                ivPersonName.setVisibility(View.INVISIBLE);
            }
            String figureUrl = profile.getFigure_url();
            if (StringUtils.isNotEmpty(figureUrl)) {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl,
                        avatarWidth, avatarHeight));
            } else {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(
                        StaticResources.getDefaultFigureUri(), avatarWidth, avatarHeight));
            }
        } else {
            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(
                    StaticResources.getDefaultFigureUri(), avatarWidth, avatarHeight));
            ivPersonName.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // The translucent status bar and transparent tint are applied only from KitKat on; older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            StatusBarHelper tintManager = new StatusBarHelper(this);
            tintManager.setTranslucent(true);
            tintManager.setStatusColor(R.color.transparent);
        }
        // memberInfo stays null without a bundle, which later hides the expiry line.
        if(savedInstanceState != null) {
            memberInfo = (MemberInfo) savedInstanceState.getSerializable("member_info");
        }
    }

    @Override
    public void initView() {
        showUserInfo();
        // The expiry date is inserted into the member_expire_date format. A null info or an empty
        // date hides the view but keeps its space.
        if(memberInfo != null && StringUtils.isNotEmpty(memberInfo.getExpireDate())) {
            tvExpireDate.setText(String.format(getString(R.string.member_expire_date),
                    memberInfo.getExpireDate()));
        } else {
            tvExpireDate.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_k_member_pay_success;
    }

    @Override
    public void setListener() {
        // Only the first click in each 500 ms window closes the page, and errors are reported
        // through Logger.
        RxView.clicks(btnReceive).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    finish();
                }, Logger::reportThrowable);
    }

    /**
     * No injection is needed for this screen.
     */
    @Override
    public void handleResult(AppComponent appComponent) {

    }
}
