/*
 * Runs a share-to-win screen. Tapping the draw button asks the injected presenter to start a claim
 * for the tutor and combo types read from the launch bundle, and the results come back through the
 * ShareInfoView callbacks. showShareInfo opens a share sheet with a bundled gift image, and
 * showAwardResult maps the two types to a purchase tag and opens an AwardBoxDialog. Payment events
 * from the Otto bus go to that dialog's popup. Back presses first deal with the sheet or dialog,
 * and the close button posts a close event before finishing. The @Inject fields are filled only by
 * the inject call in handleResult.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.ShareInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.ui.callback.ShareWithFriendShareListener;
import app.ui.callback.PaymentResultPresenter;
import app.ui.contract.ShareInfoView;
import app.presenter.ClaimView;
import app.util.ShareHelper;
import app.util.Logger;
import app.util.AwardBoxDialog;
import app.util.ShareSheet;
import app.util.EventTracker;
import app.di.component.ShareWithFriendComponentImpl;
import app.di.component.AppComponent;
import app.event.AwardScreenClosedEvent;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.di.ActivityModule3;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ShareWithFriendActivity extends BaseActivity implements ShareInfoView {
    @BindView(R.id.ib_close)
    public ImageButton ibClose;
    @BindView(R.id.bt_share_with_friend_can_lvcy_draw)
    public Button btShareWithFriendCanLvcyDraw;
    @Inject
    public ClaimView presenter;
    @Inject
    public PreferenceU preference;
    /**
     * Defaults to "FRN", but getArgs overwrites it with whatever the bundle holds, including null
     * when the key is absent. showAwardResult treats a null value as an empty string.
     */
    public String tutorType = "FRN";
    /**
     * Replaced by a new sheet on every shareContent call. onBackPressed hides it while it is
     * attached.
     */
    public ShareSheet shareManager;
    /**
     * Set only by showAwardResult. While it is null, the Otto subscribers forward nothing and
     * onBackPressed closes the activity normally.
     */
    public AwardBoxDialog awardDialog;
    /**
     * Null unless the bundle carries "comboType". The values "SMALLCLASS" or "MULTI" override the
     * purchase tag chosen in showAwardResult.
     */
    public String comboType;


    @Override
    public int setView() {
        return R.layout.aty_share_with_friends;
    }

    @Override
    public void initView() {

    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle keeps the "FRN" default and leaves comboType null.
        if (bundle != null) {
            tutorType = bundle.getString("tutorType");
            comboType = bundle.getString("comboType");
        }

    }

    /**
     * content is the user id handed over by showShareInfo. The title and description come from
     * shareInfo, the image is the gift drawable, and ShareWithFriendShareListener receives the
     * share callbacks.
     */
    private void shareContent(String content, ShareInfo shareInfo) {
        shareManager = ShareSheet.create();
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
        if (shareManager != null) {
            ShareHelper.shareToCircle(shareManager, this, content, shareInfo.getTitle(), shareInfo.getDescription(), image, new ShareWithFriendShareListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so that share flows started from this
        // screen receive their outcome.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Order of back handling: an attached share sheet is hidden and consumes the press.
        // Otherwise a showing award content box swallows the press. Otherwise the activity closes
        // as usual.
        if (shareManager != null) {
            if (shareManager.isAttached()) {
                shareManager.hide();
                return;
            }
        }
        if (this.awardDialog != null) {
            if (awardDialog.isContentBoxShowing()) {
                return;
            }
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag buyMemberSuccess) {
        // Bus events can arrive after the activity is gone, so they are dropped then. The member
        // result reaches the popup only when an award dialog with a popup exists.
        if(!isActivityAlive()) {
            return;
        }
        if (this.awardDialog != null) {
            PaymentResultPresenter popup = this.awardDialog.getAwardPopup();
            if (popup != null) {
                popup.onFreeMemberLoaded(buyMemberSuccess);
            }
        }
    }

    @Subscribe
    public void paySuccessReceived(OrderHolder order) {
        if(!isActivityAlive()) {
            return;
        }
        // Same guards as payMemberSuccessReceived. Here the order is passed to the popup's payment
        // handler.
        if (this.awardDialog != null) {
            PaymentResultPresenter popup = this.awardDialog.getAwardPopup();
            if (popup != null) {
                popup.onPayResult(order);
            }
        }
    }

    @Override
    public void setListener() {
        // throttleFirst keeps the first click in each 1000 ms window and drops the rest, so a
        // double tap starts only one claim. Errors go to Logger.reportThrowable.
        RxView.clicks(btShareWithFriendCanLvcyDraw)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((aVoid) -> {
                    // Uses the tutor and combo types captured by getArgs, which may be null.
                    presenter.showClaimPair(tutorType, comboType);
                    EventTracker.reportDebug("点击分享即可抽奖按钮");
                }, Logger::reportThrowable);
        RxView.clicks(ibClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((aVoid) -> {
                    // Posts AwardScreenClosedEvent before finish() so subscribers hear about the close.
                    OttoManager.getInstance().post(new AwardScreenClosedEvent());
                    finish();
                }, Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the activity component from the app component and an ActivityModule3 bound to
        // this activity, then fills presenter and preference. Both stay null until this runs.
        ShareWithFriendComponentImpl.builder().setApplicationComponent(appComponent)
                .setModule(new ActivityModule3(this))
                .build()
                .inject(this);

    }

    @Override
    public void showShareInfo(String userId, ShareInfo shareInfo) {
        shareContent(userId, shareInfo);
    }

    @Override
    public void showAwardResult(ClaimAwardResult result, String userId) {
        if(!isActivityAlive()) {
            return;
        }
        // str stays empty when tutorType matches none of the three cases, for example when it is
        // null (defaulted to "") or any other value.
        String str = "";
        switch(StringUtils.defaultString(tutorType)) {
            case "FRN":
                str = "BuyForeignOnlineCourse";
                break;
            case "CN":
                str = "BuyChineseOnlineCourse";
                break;
            case "comment":
                str = "BuyForeignComment";
                break;
        }
        // A comboType of "SMALLCLASS" or "MULTI" replaces the tag taken from tutorType. For
        // example, tutorType "CN" with comboType "MULTI" gives "BuySmallLesson".
        if (comboType != null && StringUtils.equals(comboType, "SMALLCLASS") || StringUtils.equals(comboType, "MULTI")) {
            str = "BuySmallLesson";
        }
        // A new dialog is built for each result and replaces the earlier reference. The payment
        // subscribers and onBackPressed then act on this one.
        awardDialog = new AwardBoxDialog(this, result, userId, str);
    }
}
