/*
 * Shows the student's ranking screen over a blurred portrait background and handles sharing of the
 * rank. initView picks one of two modes from FeatureGate.isBlocked(). In one mode it adds a child
 * TodayScoreRankKinderGardenFragment with a today-rank share label. In the other it starts
 * rankPresenter, and the showClaimRecordHint callback adds a ResultTodayScoreListFragment. Share
 * clicks check a once-per-day preference flag, then build a title and description into shared
 * fields that showTextPair later hands to the share sheet. The ClaimRecordView callbacks and the
 * Otto subscribers share shareContent, awardPopup and the share button's label, which sets both
 * the preference key and the award popup's source tag.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.UserClass;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.media.UMImage;

import app.ui.callback.PaymentResultPresenter;
import app.ui.contract.ClaimRecordView;
import app.ui.listener.RankShareCallback;
import app.presenter.ExchangeCallback;
import app.presenter.ShareManager;
import app.util.ShareHelper;
import app.util.StudentInfoHelper;
import app.util.FeatureGate;
import app.util.DateUtils2;
import app.util.Logger;
import app.util.AwardBoxDialog;
import app.util.AwardShareHelper;
import app.util.ShareSheet;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StaticResources;
import app.di.component.RankComponentImpl;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.event.ShareContent;
import app.student.base.module.RankDataModule;
import app.common.widget.AddCoinView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RankFragment extends BaseFragment implements ClaimRecordView {

    @BindView(R.id.iv_index_bg)
    public SimpleDraweeView ivMainBg;
    @BindView(R.id.rg_nav)
    public RadioGroup rgNav;
    @BindView(R.id.rb_rank_week)
    public RadioButton rbRankWeek;

    @BindView(R.id.btn_share)
    public Button btnShare;
    @Inject
    public ExchangeCallback rankPresenter;
    @Inject
    public ShareManager shareHelper;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_today_rank)
    public TextView tvTodayRank;

    public ShareSheet shareDialog;
    public List<UserClass> classList;

    /**
     * Loads the current student's figure URL through a BlurPostprocessor built with 80. When there
     * is no student or the URL is empty, the default figure URI gets the same blur, so every
     * branch sets a controller on the background.
     */
    private void loadBackground() {
        UserProfile studentModel = StudentInfoHelper.getCurrentStudent();
        if (studentModel != null) {
            String bgUrl = studentModel.getFigure_url();
            if (StringUtils.isNotEmpty(bgUrl)) {
                ivMainBg.setController(FrescoImageLoader.buildBlurredStringController(bgUrl, new BlurPostprocessor(80)));
            } else {
                ivMainBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUri(), new BlurPostprocessor(80)));
            }
        } else {
            ivMainBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUri(), new BlurPostprocessor(80)));
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_rank;
    }

    @Override
    public void getArgs(Bundle args) {
    }

    @Override
    public void initView() {
        // Reset to a new empty list each time the view is built.
        classList = new ArrayList<>();
        loadBackground();
        rgNav.setVisibility(View.VISIBLE);
        // In the gated mode the week tab is hidden, the today label is shown and the today-rank
        // child is placed in fl_fragment. The button label set here is part of the daily share key
        // that setListener reads.
        if (FeatureGate.isBlocked()) {
            rbRankWeek.setVisibility(View.GONE);
            tvTodayRank.setVisibility(View.VISIBLE);
            TodayScoreRankKinderGardenFragment fragment = new TodayScoreRankKinderGardenFragment();
            btnShare.setText(getString(R.string.share_today_rank));
            // commitAllowingStateLoss lets the transaction run even after the host has saved its
            // state, at the cost that the child may be missing if that state is restored.
            getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commitAllowingStateLoss();
        } else {
            rbRankWeek.setVisibility(View.VISIBLE);
            tvTodayRank.setVisibility(View.GONE);
            // No child is added in this branch; the ranking list arrives through
            // showClaimRecordHint, which also changes the button label.
            rankPresenter.onExchangeDone();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels presenter work tied to this view before the base class tears the view down.
        rankPresenter.onExchangeCancel();
        super.onDestroyView();
    }

    @Override
    public void setListener() {
        // throttle clicks on the share button to one per 500 ms
        RxView.clicks(btnShare).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // The key is the button label, then the student id, then today's date, so each label
            // gets one entry per student per day. A missing entry reads as false, which allows the
            // first share of the day.
            boolean isAward = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean((String) btnShare.getText() + StudentApplication.getStudentId() + DateUtils2.getToday(), false);
            if (!isAward) {
                // Uses the same gate as initView to choose which rank is shared.
                if (FeatureGate.isBlocked()) {
                    shareTodayRank();
                } else {
                    shareWeekRank();
                }
            } else {
                showClaimRecordError(getString(R.string.share_limit_one_day));
            }

        }, Logger::reportThrowable);
    }

    /**
     * 分享 幼稚园今日排行榜
     */
    private void shareTodayRank() {
        // The today share is built only from shareContent, which getShareContent fills with events
        // of type "today". Without such an event a share-failed tip is shown and nothing is sent.
        shareUserId = AwardShareHelper.getShareUrl();
        EventTracker.reportButtonClick("score_rank_day", "ranking");
        if (shareContent != null) {
            shareDesc = getString(R.string.achievement_des_kinderGarden);
            // Rank 1 is tested first, so a first place with exceed 0 still gets the first-place
            // title. Otherwise exceed 0 gives the last-place title, and for example rank 5 with
            // exceed 40 formats 40 into the middle title.
            if (shareContent.getRank() == 1) {
                shareTitle = getString(R.string.today_rank_share_first_kg);
            } else if (shareContent.getExceed() == 0) {
                shareTitle = getString(R.string.today_rank_share_last_kg);
            } else {
                shareTitle = String.format(getString(R.string.today_rank_share_middle_kg), shareContent.getExceed());
            }
            // Hands the "today" type, both texts, the share URL and the score, rank and exceed to
            // shareHelper. shareTitle and shareDesc also stay in the fields that showTextPair
            // reads.
            shareHelper.saveProgress("today", shareTitle, shareDesc, shareUserId, shareContent.getScore(), shareContent.getRank(), shareContent.getExceed());
        } else {
            onTip(getString(R.string.share_failed));
        }
    }

    /**
     * 分享 周排行榜
     */
    public void shareWeekRank() {
        shareUserId = AwardShareHelper.getShareUrl();
        // Does nothing, not even tracking, unless the week tab is checked. It still needs a
        // today-type shareContent, although the texts here are fixed strings.
        if (rgNav.getCheckedRadioButtonId() == R.id.rb_rank_week) {
            EventTracker.reportButtonClick("score_rank_day", "ranking");
            if (shareContent != null) {
                shareTitle = getString(R.string.my_achievement_share_title);
                shareDesc = getString(R.string.achievement_des);
                shareHelper.updateByKey(shareTitle, shareDesc, shareUserId);
            } else {
                onTip(getString(R.string.share_failed));
            }
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        RankComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new RankDataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Back is consumed only on ACTION_DOWN. An attached share sheet is hidden, and a
            // showing award content box swallows the press without closing. Every other key or
            // state returns false, so the host handles it.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (shareDialog != null && shareDialog.isAttached()) {
                    shareDialog.hide();
                    return true;
                } else if (awardPopup != null && awardPopup.isContentBoxShowing()) {
                    return true;
                }
            }
            return false;
        });
    }

    //分享
    public ShareContent shareContent;
    /**
     * Share texts set by shareTodayRank or shareWeekRank and read by showTextPair when it builds
     * the share sheet.
     */
    public String shareUserId;
    public String shareTitle;
    public String shareDesc;

    @Override
    public void showText(String text) {
        // Each view callback returns early once the activity is gone, so no UI work runs on a dead
        // host.
        if (!isActivityAlive())
            return;
        // The passed text is ignored; the user sees the generic share-failed tip.
        onTip(getString(R.string.share_failed));
    }

    @Override
    public void showTextPair(String text, String imgUrl) {
        if (!isActivityAlive())
            return;
        shareDialog = ShareSheet.create();
        // The share image is always the bundled gift drawable; imgUrl only reaches
        // RankShareCallback.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift);
        UMImage image = new UMImage(activity, bmp);
        if (shareDialog != null) {
            ShareHelper.shareToAllPlatforms(shareDialog, (BaseActivity) activity, text, shareTitle, shareDesc, image, new RankShareCallback(this, imgUrl, text));
        }
    }

    @Override
    public void showClaimRecordHint(String s) {
        if (!isActivityAlive())
            return;
        // Changing the label also changes the daily share key in setListener and the text that
        // showClaimRecord searches for "积分".
        btnShare.setText(getString(R.string.share_score));
        ResultTodayScoreListFragment fragment = ResultTodayScoreListFragment.newInstance(s, true);
        getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showClaimRecord(ClaimAwardResult claimAwardResult, String shareIconUrl) {
        if (activity instanceof BaseActivity && isActivityAlive()) {
            // The popup's source tag follows the button label: text containing "积分" gives
            // "MainPageTodayScoreRank", and any other text gives "ClassLevelRank".
            if (((String) btnShare.getText()).contains("积分")) {
                awardPopup = new AwardBoxDialog((BaseActivity) activity, claimAwardResult, shareIconUrl, "MainPageTodayScoreRank");
            } else {
                awardPopup = new AwardBoxDialog((BaseActivity) activity, claimAwardResult, shareIconUrl, "ClassLevelRank");
            }
        }
    }

    /**
     * Read by the back-key check in onResume and by the payment subscribers. It stays null until
     * showClaimRecord runs with a live BaseActivity.
     */
    public AwardBoxDialog awardPopup;

    @Override
    public void showProgress(int showProgress, int taskAward) {
        if (!isActivityAlive())
            return;
        onTip(getString(R.string.share_success));
        // Coins animate only for a positive amount. For example, showProgress 5 with taskAward 120
        // shows a gain of 5 and sets the student's gold to 120, not to the old gold plus 120.
        if (showProgress > 0) {
            RankFragment.this.setProgress(0);
            // Each call adds another AddCoinView to the root layout.
            AddCoinView addCoin = new AddCoinView(context, 9);
            rlRoot.addView(addCoin);
            addCoin.showCoinGain(showProgress);
            UserProfile student = StudentInfoHelper.getCurrentStudent();
            if (student != null) {
                student.setGold((long) taskAward);
                StudentInfoHelper.saveStudent(student);
            }
        }
    }

    @Override
    public void showClaimRecordError(String errMsg) {
        if (!isActivityAlive())
            return;
        // The confirm dialog needs a BaseActivity that is not finishing; otherwise the message is
        // dropped.
        if (activity != null && activity instanceof BaseActivity && !activity.isFinishing()) {
            ((BaseActivity) activity).showConfirmTitleDialog(getString(R.string.tip), errMsg, getString(R.string.got_it), null);
        }
    }

    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag freeMember) {
        if (!isActivityAlive())
            return;
        if (awardPopup != null) {
            PaymentResultPresenter presenter = awardPopup.getAwardPopup();
            if (presenter != null) {
                presenter.onFreeMemberLoaded(freeMember);
            }
        }
    }

    @Subscribe
    public void paySuccessReceived(OrderHolder payment) {
        if (!isActivityAlive())
            return;
        if (awardPopup != null) {
            PaymentResultPresenter presenter = awardPopup.getAwardPopup();
            if (presenter != null) {
                presenter.onPayResult(payment);
            }
        }
    }

    @Subscribe
    public void getShareContent(ShareContent shareContent) {
        if (!isActivityAlive())
            return;
        // Only events of type "today" are kept, and each replaces any earlier one.
        // StringUtils.equals treats a null type as a plain non-match.
        if (StringUtils.equals(shareContent.getType(), "today")) {
            this.shareContent = shareContent;
        }
    }

    private void onEmptyAction() {
    }
}
