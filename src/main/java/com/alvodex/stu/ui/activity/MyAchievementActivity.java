/*
 * Shows the student's achievement statistics and lets them share them for a gold reward. initView
 * sets the header and asks AchievementPresenter for results; through the AchievementView
 * callbacks, showAchievement fills the text views and showAchievementEmpty leaves them untouched.
 * Tapping the header share button records the screenshot path and asks ShareManager for share
 * data, which comes back through showTextPair (open the share sheet) or showText (failure toast).
 * The share sheet decodes the image at screenshotPath, so that path must be set by the click
 * before the callback runs. showProgress animates any gold earned and writes the new total into
 * the stored goal record.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.database.entity.GoalRecord;
import app.di.component.AppComponent;
import com.alvodex.stu.model.Achievement;
import com.alvodex.stu.ui.commons.BaseActivity;
import app.presenter2.AchievementPresenter;
import app.presenter.ShareManager;
import app.ui.callback.AchievementShareListener;
import app.util.AwardShareHelper;
import app.util.ShareSheet;
import com.umeng.socialize.media.UMImage;
import android.graphics.BitmapFactory;
import app.ui.contract.AchievementView;
import com.alvodex.stu.utils.tools.GoalUtils;
import com.alvodex.stu.utils.tools.PathUtils;
import app.util.ShareHelper;
import com.alvodex.stu.views.GoldProgressView;

import javax.inject.Inject;

/**
 * Describe:我的成就界面
 */
public class MyAchievementActivity extends BaseActivity implements AchievementView {

    @BindView(R.id.ib_header_back)
    ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    ImageButton ibHeaderRight;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.iv_ranklist)
    ImageView ivRanklist;
    @BindView(R.id.ray_ranklist)
    RelativeLayout rayRanklist;
    @BindView(R.id.iv_word)
    ImageView ivWord;
    @BindView(R.id.iv_arrow_word)
    ImageView ivArrowWord;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.ray_word)
    RelativeLayout rayWord;
    @BindView(R.id.iv_phrase)
    ImageView ivPhrase;
    @BindView(R.id.tv_phrase)
    TextView tvPhrase;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.tv_listen)
    TextView tvListen;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.iv_use)
    ImageView ivUse;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.iv_lesson)
    ImageView ivLesson;
    @BindView(R.id.tv_lesson)
    TextView tvLesson;
    @BindView(R.id.iv_gold)
    ImageView ivGold;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @Inject
    AchievementPresenter achievementPresenter;

    @Inject
    public ShareManager sharePresenter;

    /**
     * Assigned only in the share-button branch of viewOnclick and read by showTextPair when it
     * builds the share image.
     */
    private String screenshotPath;//分享截图的位置

    private String reportPath;

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public int setView() {
        return R.layout.aty_achievement_main;
    }

    @Override
    public void initView() {

        // The header's right image button is the share trigger, so it is made visible before
        // results load.
        ibHeaderRight.setVisibility(View.VISIBLE);
        String achivement = context.getResources().getString(R.string.person_my_achievement);
        tvHeaderTitle.setText(achivement);
        // Starts loading the achievement data; the screen is filled later, when showAchievement is
        // called.
        achievementPresenter.onResultShow();
    }

    @Override
    public void setListener() {
    }

    @Override
    public void injectComponent(AppComponent activityComponent) {
        // Builds the component with this activity as the view dependency and assigns both
        // presenters from it here; the cast assumes getRepository hands back an
        // AchievementPresenter.
        app.di.component.MyAchievementComponent component = app.di.component.AchievementComponentImpl.builder().setComponent(activityComponent).setDependency(new app.di.RepositoryModule3(this)).build();
        achievementPresenter = (AchievementPresenter) component.getRepository();
        sharePresenter = component.getSecondaryRepository();
    }

    @Override
    public void showAchievement(Achievement achievement) {
        fillAchievement(achievement);
    }

    @Override
    public void showAchievementEmpty() {
    }

    /**
     * Copies each achievement value into its matching text view.
     */
    private void fillAchievement(Achievement achievement) {
        // Null data, or views that are not yet bound (tvScore null), leave the screen unchanged.
        if (achievement == null || tvScore == null) {
            return;
        }
        // Prefixing with "" turns each value into a String, so setText receives text; an int
        // passed directly would be taken as a string resource id.
        tvScore.setText("" + achievement.getScore());
        tvRank.setText(achievement.getLevel_name());
        tvWord.setText("" + achievement.getWord_count());
        tvPhrase.setText("" + achievement.getPhrase_count());
        // These four getters are passed straight to setText as already-formatted text.
        tvRead.setText(achievement.getRead_word_count());
        tvListen.setText(achievement.getListening_time());
        tvRecord.setText(achievement.getRecord_time());
        tvUse.setText(achievement.getUse_time());
        tvLesson.setText("" + achievement.getCompleted());
        tvGold.setText("" + achievement.getGold());
        tvStar.setText("" + achievement.getGem());
    }

    @OnClick({R.id.ray_word, R.id.ib_header_back, R.id.ray_ranklist, R.id.ib_header_right})
    void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.ray_word:
                Bundle bundle = new Bundle();
                // Forwards whatever text the word-count view shows, so before any data arrives the
                // next screen gets the layout's default text.
                bundle.putString("totalCount", tvWord.getText().toString());
                openActivity(WordCountActivity.class, bundle);
                break;
            case R.id.ib_header_back:
                this.finish();
                break;
            case R.id.ray_ranklist:
                // The rank list is opened only when the network is available; otherwise the user
                // gets a toast and stays here.
                if (StudentApplication.isNetworkAvailable()) {
                    Intent intent = new Intent(MyAchievementActivity.this, RankListActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.network_unavailable));
                }
                break;
            case R.id.ib_header_right:
                // The paths are captured before the share request, because showTextPair later
                // decodes the screenshot file at screenshotPath.
                screenshotPath = PathUtils.getScreenshotPath();
                reportPath = PathUtils.getFilePath("achievement.txt");
                // The title, description and logo file name go to the share presenter, whose
                // answer arrives through showTextPair or showText.
                sharePresenter.updateByKey(getString(R.string.my_achievement_share_title), getString(R.string.achievement_des), AwardShareHelper.getLogoFileName());
                break;
        }
    }

    /**
     * 分享
     *
     * @param shareImageUrl
     * @param url
     */
    @Override
    public void showTextPair(String shareImageUrl, String url) {
        // Offers every platform with the same title and description, the image URL, and a bitmap
        // decoded from the saved screenshot; AchievementShareListener receives both URLs to handle
        // the share result.
        ShareHelper.shareToAllPlatforms(ShareSheet.create(), this, getString(R.string.my_achievement_share_title),
                getString(R.string.achievement_des), shareImageUrl, new UMImage(this, BitmapFactory.decodeFile(screenshotPath)),
                new AchievementShareListener(this, shareImageUrl, url));

    }

    @Override
    public void showText(String msg) {
        // The message is ignored; the user always sees the generic share-failed text.
        showToast(getString(R.string.share_failed));
    }

    /**
     * Shows the gold reward and stores the new gold count.
     *
     * @param goldCount
     * @param newGold
     */
    @Override
    public void showProgress(int goldCount, int newGold) {
        // Example: goldCount 5 and newGold 120 play the sound, overlay a progress view showing 5,
        // and store 120 as the record's gold; goldCount 0 or below only shows the success toast.
        if (goldCount > 0) {
            playSoundResource(0);
            GoldProgressView goldProgressView = new GoldProgressView(context, 9);
            rlRoot.addView(goldProgressView);
            goldProgressView.showGold(goldCount);
            GoalRecord goalRecord = GoalUtils.getGoalRecord();
            // Without a stored goal record the gold is shown but the new total is not saved.
            if (goalRecord != null) {
                goalRecord.setGold(newGold);
                GoalUtils.saveGoalRecord(goalRecord);
            }
        } else {
            //toast提示
            showToast(getString(R.string.share_success));
        }

    }
}
