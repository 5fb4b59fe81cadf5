/*
 * Shows the overall score ranking in a ListView and lets the student share it for a gold reward.
 * initView picks the presenter call by FeatureGate.isBlocked(); showScoreClaimList fills
 * scoreList, which the adapter displays, and derives myRank only when the gate is blocked.
 * resetActivityOrientation builds the share text from myRank or from fixed strings and hands it to
 * sharePresenter; showTextPair then opens the share sheet with that text, showProgress applies the
 * gold reward, and showScoreClaim builds the award dialog that back presses and payment bus events
 * consult.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.RankListAdapter;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.ScoreListBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.util.AwardBoxDialog;
import app.util.AwardShareHelper;
import app.util.FeatureGate;
import app.util.ShareHelper;
import app.util.ShareSheet;
import app.util.StudentInfoHelper;
import app.di.component.AppComponent;
import app.di.component.RankListActivityComponent;
import app.model.UserProfile;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.event.ShareContent;
import app.di.RankListModule;
import app.ui.callback.PaymentResultPresenter;
import app.ui.callback.RankListFinishListener;
import app.ui.callback.RankListShareListener;
import app.ui.contract.ScoreClaimView;
import app.presenter.ShareManager;
import app.presenter.TaskCallback;
import app.common.widget.AddCoinView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RankListActivity extends BaseActivity implements ScoreClaimView {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.lv_rank_list)
    public ListView lvRankList;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    /**
     * shareTitle and achievementDes are written by resetActivityOrientation and read by
     * showTextPair.
     */
    public String shareTitle;
    public String achievementDes;
    public String shareUrl;

    public RankListAdapter rankAdapter;
    /**
     * The adapter holds this same list instance, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<ScoreListBean> scoreList;

    public ShareSheet shareHelper;

    @Inject
    public TaskCallback rankPresenter;
    @Inject
    public ShareManager sharePresenter;
    /**
     * Null until showScoreClaimList finds the student in a list under the blocked gate; reset to
     * null when the student is absent.
     */
    public ShareContent myRank;
    public AwardBoxDialog awardDialog;


    /**
     * Picks the share text by FeatureGate.isBlocked(): blocked uses the student's own rank,
     * otherwise fixed title and description strings.
     */
    public void resetActivityOrientation() {
        shareUrl = AwardShareHelper.getLogoFileName();
        if (FeatureGate.isBlocked()) {
            achievementDes = getString(R.string.achievement_des_kinderGarden);
            if (myRank != null) {
                // Rank 1 is tested before exceed, so a student who is alone on the list gets the
                // first-place text even though exceed is 0.
                if (myRank.getRank() == 1) {
                    shareTitle = getString(R.string.rank_all_share_first_kg);
                } else if (myRank.getExceed() == 0) {
                    shareTitle = getString(R.string.rank_all_share_last_kg);
                } else {
                    // exceed is the number of students with a strictly lower score; with exceed 5
                    // the middle text is formatted with 5.
                    shareTitle = String.format(getString(R.string.rank_all_share_middle_kg),
                            myRank.getExceed());
                }
                // Passes the "total" key with score, rank and exceed alongside the chosen texts.
                sharePresenter.saveProgress("total", shareTitle, achievementDes, shareUrl, myRank.getScore(), myRank.getRank(), myRank.getExceed());

            } else {
                // No own rank means the student was not in the list, so the share fails with a
                // tip.
                onTip(getString(R.string.share_failed));
            }
        } else {
            shareTitle = getString(R.string.my_achievement_share_title);
            achievementDes = getString(R.string.achievement_des);
            sharePresenter.updateByKey(shareTitle, achievementDes, shareUrl);
        }
    }

    @Override
    public void getArgs(Bundle data) {

    }

    @Override
    public void initView() {
        scoreList = new ArrayList<>();
        tvHeaderTitle.setText(getResources().getString(R.string.rank_list));
        // The adapter is bound to the empty list once; later data arrives through
        // showScoreClaimList.
        rankAdapter = new RankListAdapter(context, scoreList);
        lvRankList.setAdapter(rankAdapter);
        // The presenter entry point depends on the same gate that later decides whether myRank is
        // computed.
        if (FeatureGate.isBlocked()) {
            rankPresenter.onTaskStart();
        } else {
            rankPresenter.onTaskShow();
        }
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new RankListFinishListener(this));
    }

    @Override
    public int setView() {
        return R.layout.aty_achievement_ranklist;
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        RankListActivityComponent.builder()
                .setDependency(appComponent)
                .setModule(new RankListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showProgress(int gold, int totalGold) {
        if (!isActivityAlive())
            return;

        // The success tip is always shown; the coin animation and saved gold only when gold > 0,
        // and totalGold is stored as the new absolute total.
        onTip(getString(R.string.share_success));
        if (gold > 0) {
            playSoundResource(0);
            AddCoinView addCoinView = new AddCoinView(context, 9);
            rlRoot.addView(addCoinView);
            addCoinView.showCoinGain(gold);
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            if (userProfile != null) {
                userProfile.setGold((long) totalGold);
                StudentInfoHelper.saveStudent(userProfile);
            }
        }
    }

    @Override
    public void showText(String error) {
        if (!isActivityAlive())
            return;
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
            // activity is cast to BaseActivity without a check here, unlike showScoreClaim.
            ShareHelper.shareToAllPlatforms(shareHelper, (BaseActivity) activity, realName, shareTitle, achievementDes, image, new RankListShareListener(this, percent, realName));
        }
    }

    @Override
    public void showScoreClaim(ClaimAwardResult claimAwardResult, String action) {
        if (!(activity instanceof BaseActivity) || !isActivityAlive()) {
            return;
        }

        // Kept in a field so back presses and payment events can reach the dialog's popup later.
        awardDialog = new AwardBoxDialog((BaseActivity) activity, claimAwardResult, action, "ClassLevelRank");
    }

    @Override
    public void onBackPressed() {
        // While the award dialog's content box is showing, Back is swallowed.
        if (awardDialog != null && awardDialog.isContentBoxShowing()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showScoreClaimList(List<ScoreListBean> list) {
        if (!isActivityAlive())
            return;

        scoreList.clear();
        // The list is refreshed in place before any rank work so the adapter always shows the new
        // data.
        scoreList.addAll(list);
        if (FeatureGate.isBlocked()) {
            // index stays -1 when the student is not in the list, so no own rank is set and
            // sharing shows the share-failed tip.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserId() == StudentApplication.getStudentId()) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                myRank = null;
                rankAdapter.notifyDataSetChanged();
                return;
            }
            // The displayed rank comes from the row's number field, not from its index in the
            // list.
            long rank = list.get(index).getNumber();
            long score = list.get(index).getScore();
            // Counts rows with a strictly lower score; for scores 90, 80, 80, 70 and the student
            // at 80, belowCount is 1, since the tied row is not counted.
            long belowCount = 0;
            for (ScoreListBean bean : list) {
                if (bean.getScore() < score) {
                    belowCount++;
                }
            }
            myRank = new ShareContent();
            myRank.setExceed(belowCount);
            myRank.setRank(rank);
            myRank.setScore(score);
        }
        // Reached when the gate is not blocked or after myRank is set; myRank is left as it was
        // when the gate is not blocked.
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void showScoreClaimError(String message) {
        if (!isActivityAlive())
            return;

        if (activity == null || !(activity instanceof BaseActivity) || activity.isFinishing())
            return;

        ((BaseActivity) activity).showConfirmTitleDialog(getString(R.string.tip), message, getString(R.string.got_it)
                , null);
    }

    @Override
    public void hideScoreClaim() {
        if (!isActivityAlive())
            return;

        // Shown when the presenter reports that there is no ranking result.
        onTip(getString(R.string.no_rank_result));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API so it can complete callbacks from the
        // platform screens it opened.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void paySuccessReceived(OrderHolder holder) {
        if (!isActivityAlive())
            return;

        // Payment results are passed on only when an award dialog exists and has a popup.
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

    @Override
    public void onDestroy() {
        // The presenter is told to end its task before the base class tears the activity down.
        rankPresenter.onTaskEnd();
        super.onDestroy();
    }

}
