/*
 * Shows the current student's class level ranking inside a RankLevelFragment and lets the student
 * share their standing for a gold reward. initView starts the injected rankLevelPresenter, and the
 * UserClassView callbacks carry results back: showUserClasses stores the classes and adds the
 * fragment, showTextPair opens the share sheet, showProgress plays the coin gain and saves the new
 * gold total, and showUserClassClaim builds the award dialog. The header share button runs
 * shareLevelRank, which reads the selected level page from the fragment and hands the share text
 * to the presenter. The award dialog is shared state that back presses and payment bus events both
 * consult.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.RankCourseLevelDetail;
import com.alvodex.stu.model.UserClass;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.RankLevelFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.util.AwardBoxDialog;
import app.util.AwardShareHelper;
import app.util.EventTracker;
import app.util.GradeHelper;
import app.util.Logger;
import app.util.ShareHelper;
import app.util.ShareSheet;
import app.util.StudentInfoHelper;
import app.di.component.AppComponent;
import app.di.component.RankLevelRankingInjector;
import app.model.UserProfile;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.di.RepositoryModule;
import app.ui.callback.PaymentResultPresenter;
import app.ui.callback.RankLevelShareListener;
import app.ui.contract.UserClassView;
import app.presenter.ClaimCallback;
import app.presenter.ShareManager;
import app.common.widget.AddCoinView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RankLevelRankingActivity extends BaseActivity implements UserClassView {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    /**
     * shareContent and achievementDes are set by shareLevelRank and read later by showTextPair, so
     * a share sheet shows the text from the most recent share-button press.
     */
    public String shareContent;
    public String shareLink;
    public String achievementDes;

    @Inject
    public ClaimCallback rankLevelPresenter;
    @Inject
    public ShareManager sharePresenter;

    public ShareSheet shareHelper;
    /**
     * Whether this list is empty decides which branch shareLevelRank takes: empty means the
     * fragment's own header values are shared.
     */
    public List<UserClass> userClasses;
    public RankLevelFragment rankFragment;
    /**
     * Stays null until showUserClassClaim runs; onBackPressed and both bus handlers check it
     * before use.
     */
    public AwardBoxDialog awardDialog;

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void initView() {
        // Created here so showUserClasses and shareLevelRank never meet a null list.
        userClasses = new ArrayList<>();
        ibHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText(getResources().getString(R.string.rank_level));
        // rankLevelPresenter is an injected field, so handleResult must already have run the
        // injector before this call or it would throw a NullPointerException.
        rankLevelPresenter.onBack();
    }

    @Override
    public void setListener() {
        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // finish or share once; stream errors go to Logger.reportThrowable.
        RxView.clicks(ibHeaderBack).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> finish(), Logger::reportThrowable);

        RxView.clicks(ibHeaderRight).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            shareLevelRank();
        }, Logger::reportThrowable);
    }

    @Override
    public int setView() {
        return R.layout.aty_rank_level_ranking;
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Fills the @Inject fields rankLevelPresenter and sharePresenter, with a RepositoryModule
        // bound to this activity.
        RankLevelRankingInjector.builder().appComponent(appComponent).module(new RepositoryModule(this)).build().inject(this);
    }

    @Override
    public void showText(String error) {
        // Each view callback returns early when isActivityAlive() is false, so a late result does
        // not touch views of a closing screen.
        if (!isActivityAlive())
            return;

        // The error argument is not shown; the user sees the fixed share-failed tip.
        onTip(getString(R.string.share_failed));
    }

    @Override
    public void showTextPair(String realName, String percent) {
        if (!isActivityAlive())
            return;

        // A new sheet is created on every call; the null check skips sharing when
        // ShareSheet.create() returns nothing.
        shareHelper = ShareSheet.create();
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift);
        UMImage image = new UMImage(activity, bmp);
        if (shareHelper != null) {
            // percent and realName go to the listener, which receives the outcome of the share.
            ShareHelper.shareToAllPlatforms(shareHelper, this, realName, shareContent, achievementDes, image, new RankLevelShareListener(this, percent, realName));
        }
    }

    @Override
    public void showProgress(int gold, int currentGold) {
        if (!isActivityAlive())
            return;

        onTip(getString(R.string.share_success));
        // gold is the amount just earned and drives the animation; currentGold is the new total
        // and is stored as an absolute value, not added to the old one.
        if (gold > 0) {
            playSoundResource(0);
            AddCoinView addCoinView = new AddCoinView(context, 9);
            rlRoot.addView(addCoinView);
            addCoinView.showCoinGain(gold);
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            if (userProfile != null) {
                userProfile.setGold((long) currentGold);
                StudentInfoHelper.saveStudent(userProfile);
            }
        }
    }

    @Override
    public void showUserClasses(ArrayList<UserClass> result) {
        if (!isActivityAlive())
            return;

        // Clearing before adding makes a repeated call replace the list; a null or empty result
        // leaves it empty, which sends shareLevelRank down its fragment-header branch.
        userClasses.clear();
        if (ListU.notEmpty(result)) {
            userClasses.addAll(result);
        }

        // The fragment gets the raw result, which may be null or empty, not the copied userClasses
        // list.
        rankFragment = RankLevelFragment.newInstance(result, true);
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of the transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, rankFragment).commitAllowingStateLoss();
    }

    @Override
    public void showUserClassError(String msg) {
        if (!isActivityAlive())
            return;

        // Second guard before showing a dialog, since showConfirmTitleDialog is only reachable
        // through a BaseActivity that is not finishing.
        if (activity == null || !(activity instanceof BaseActivity) || activity.isFinishing())
            return;

        ((BaseActivity) activity).showConfirmTitleDialog(getString(R.string.tip), msg, getString(R.string.got_it)
                , null);

    }

    @Override
    public void showUserClassClaim(ClaimAwardResult claimAwardResult, String name) {
        if (!(activity instanceof BaseActivity) || !isActivityAlive()) {
            return;
        }

        // Kept in a field so back presses and payment events can reach the dialog's popup later.
        awardDialog = new AwardBoxDialog((BaseActivity) activity, claimAwardResult, name, "ClassLevelRank");
    }

    @Override
    public void onBackPressed() {
        // While the award dialog's content box is showing, Back is swallowed so the box cannot be
        // skipped.
        if (awardDialog != null && awardDialog.isContentBoxShowing()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API so it can complete callbacks from the
        // platform screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void paySuccessReceived(OrderHolder holder) {
        if (!isActivityAlive())
            return;

        // Payment results are passed on only when an award dialog exists and has a popup;
        // otherwise the event is dropped.
        if (awardDialog != null){
            PaymentResultPresenter awardPopup = awardDialog.getAwardPopup();
            if (awardPopup != null){
                awardPopup.onPayResult(holder);
            }
        }

    }

    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag memberFlag) {
        if (!isActivityAlive())
            return;

        if (awardDialog != null){
            PaymentResultPresenter awardPopup = awardDialog.getAwardPopup();
            if (awardPopup != null){
                awardPopup.onFreeMemberLoaded(memberFlag);
            }
        }

    }

    /**
     * 等级分享
     */
    private void shareLevelRank() {
        // Recomputed on every press, together with achievementDes, before either branch below uses
        // them.
        shareLink = AwardShareHelper.getLogoFileName();
        achievementDes = getString(R.string.achievement_des);
        // With no classes, the text comes from the fragment's header: level name, class title,
        // person name and avatar, always with rank 1 and the first-place text.
        if (ListU.isEmpty(userClasses)) {
            // Without a fragment there is nothing to read, so the share fails with a tip.
            if (rankFragment == null) {
                onTip(getString(R.string.share_failed));
                return;
            }
            String title = rankFragment.getLevelName();
            String groupName = rankFragment.getClassTitle();
            String realName = rankFragment.getPersonName();
            String figureUrl = rankFragment.getAvatarUrl();
            shareContent = String.format(getString(R.string.share_rank_level_first), title);
            rankLevelPresenter.onClaimData(shareContent, achievementDes, shareLink, "", realName, groupName, figureUrl, 1);
            return;
        }

        // When classes exist, showUserClasses has already set rankFragment; levelData holds one
        // map per level page, indexed by the fragment's current position.
        ArrayList<HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>>> levelListAll = rankFragment.getLevelData();
        int currentPosition = rankFragment.getCurrentPosition();
        // Guards the index: with 3 pages and currentPosition 3, size 3 <= 3 so the share fails
        // instead of throwing IndexOutOfBoundsException.
        if (ListU.isEmpty(levelListAll) || levelListAll.size() <= currentPosition) {
            EventTracker.reportDebug("等级分享排行失败 levelListAll 空");
            onTip(getString(R.string.share_failed));
            return;
        }

        HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> levelListMap = levelListAll.get(currentPosition);
        Set<Map.Entry<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>>> entries = levelListMap.entrySet();
        // Each entry's key carries the group name and size and its value holds that group's member
        // rows; the break below only leaves the inner loop, so every entry containing the student
        // triggers its own onClaimData call.
        for (Map.Entry<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> entry : entries) {
            RankCourseLevelDetail rankCourseLevelDetail = entry.getKey();
            String groupName = rankCourseLevelDetail.getGroupName();
            int groupCount = rankCourseLevelDetail.getGroupCount();
            ArrayList<RankCourseLevelDetail> detailList = entry.getValue();
            UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
            // Without a logged-in student no row can match, so the entry is skipped.
            if (currentStudent == null) {
                continue;
            }
            long studentId = currentStudent.getId();
            // Only the row whose user id equals the current student's id is used.
            for (RankCourseLevelDetail rankCourseLevelDetail1 : detailList) {
                if (studentId != rankCourseLevelDetail1.getUserId())
                    continue;

                int rank = rankCourseLevelDetail1.getRank();
                int levelId = rankCourseLevelDetail1.getLevel();
                String levelName = GradeHelper.getGradeName(levelId);
                // With groupCount 30: rank 1 gives the first text, rank 30 the last text, and rank
                // 12 the middle text with 30 - 12 = 18 students passed; rank 1 is checked first,
                // so a group of one gets the first text.
                if (rank == 1) {
                    shareContent = String.format(getString(R.string.share_rank_level_first), levelName);
                } else if (rank == groupCount) {
                    shareContent = String.format(getString(R.string.share_rank_level_last), levelName);
                } else if (groupCount > 0 && groupCount > rank) {
                    shareContent = String.format(getString(R.string.share_rank_level_middle), levelName, groupCount - rank);
                }
                String realName = rankCourseLevelDetail1.getNickname();
                // The nickname is used when present, then the real name; the username is used only
                // when nickname and real name are both empty.
                if (!StringUtils.isNotEmpty(realName)) {
                    realName = StringUtils.isNotEmpty(rankCourseLevelDetail1.getRealName()) ? rankCourseLevelDetail1.getRealName() : rankCourseLevelDetail1.getUsername();
                }
                String figureUrl = rankCourseLevelDetail1.getFigureUrl();
                String level = "" + (rankCourseLevelDetail1.getPercent() + levelId);
                rankLevelPresenter.onClaimData(shareContent, achievementDes, shareLink, groupName, realName, level, figureUrl, rank);
                break;
            }
        }
    }
}
