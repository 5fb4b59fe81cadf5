/*
 * Shows a student's achievement summary and lets the student share it for a coin reward. On
 * initView the layout is first trimmed for the FeatureGate blocked mode, and then the injected
 * AchievementPresenter is asked to load results. Those results come back through showAchievement
 * and are written into the bound TextViews. share() picks the title and description strings, keeps
 * them in fields and hands them to ShareManager. showTextPair later reads those same fields to run
 * the share across platforms, and showProgress and showText report success or failure with a tip.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Achievement;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.ui.contract.AchievementView;
import app.ui.listener.ShareResultListener;
import app.presenter2.AchievementPresenter;
import app.presenter.ShareManager;
import app.util.ShareHelper;
import app.util.StudentInfoHelper;
import app.util.FeatureGate;
import app.util.AwardShareHelper;
import app.util.ShareSheet;
import app.di.component.AppComponent;
import app.di.component.AchievementComponentImpl;
import app.model.UserProfile;
import app.di.RepositoryModule3;
import app.common.widget.AddCoinView;

import javax.inject.Inject;

public class MyAchievementFragment extends BaseFragment implements AchievementView {
    @BindView(R.id.rl_score_all)
    public RelativeLayout rlScoreAll;//综合成绩
    @BindView(R.id.tv_score)
    public TextView tvScore;//成绩显示
    @BindView(R.id.iv_word)
    public ImageView ivWord;
    @BindView(R.id.tv_word)
    public TextView tvWord;
    @BindView(R.id.tv_acceptation)
    public TextView tvAcceptation;
    @BindView(R.id.iv_phrase)
    public ImageView ivPhrase;//短句
    @BindView(R.id.tv_phrase)
    public TextView tvPhrase;//短句个数
    @BindView(R.id.iv_read)
    public ImageView ivRead;
    @BindView(R.id.tv_read)
    public TextView tvRead;
    @BindView(R.id.iv_listen)
    public ImageView ivListen;
    @BindView(R.id.tv_listen)
    public TextView tvListen;
    @BindView(R.id.iv_record)
    public ImageView ivRecord;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.iv_use)
    public ImageView ivUse;
    @BindView(R.id.tv_use)
    public TextView tvUse;
    @BindView(R.id.iv_lesson)
    public ImageView ivLesson;
    @BindView(R.id.tv_lesson)
    public TextView tvLesson;
    @BindView(R.id.iv_gold)
    public ImageView ivGold;
    @BindView(R.id.tv_gold)
    public TextView tvGold;
    @Inject
    public AchievementPresenter presenter;
    /**
     * share() fills in these fields and showTextPair reads them, so share() must run first;
     * otherwise null is passed as the title and description.
     */
    public String shareTitle;
    public String shareDescription;
    public String shareUrl;
    public ShareSheet shareContent;
    @Inject
    public ShareManager shareService;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    public static MyAchievementFragment newInstance() {
        return new MyAchievementFragment();
    }

    @BindView(R.id.v_kindergarten)
    public View vKindergarten;
    @BindView(R.id.rl_word_mean)
    public RelativeLayout rlWordMean;
    @BindView(R.id.rl_studied_sentence)
    public RelativeLayout rlStudiedSentence;
    @BindView(R.id.rl_read_count)
    public RelativeLayout rlReadCount;
    @BindView(R.id.rl_ray_word)
    public RelativeLayout rlRayWord;
    @BindView(R.id.v_k_one)
    public View vKOne;
    @BindView(R.id.v_k_two)
    public View vKTwo;

    private void updateKindergartenView() {
        // When FeatureGate.isBlocked() is true, the four word and sentence rows are hidden and the
        // kindergarten views are shown. Otherwise only vKindergarten is hidden, and vKOne and
        // vKTwo keep their layout visibility.
        boolean isKindergarten = FeatureGate.isBlocked();
        if (isKindergarten) {
            rlRayWord.setVisibility(View.GONE);
            rlReadCount.setVisibility(View.GONE);
            rlStudiedSentence.setVisibility(View.GONE);
            rlWordMean.setVisibility(View.GONE);
            vKindergarten.setVisibility(View.VISIBLE);
            vKOne.setVisibility(View.VISIBLE);
            vKTwo.setVisibility(View.VISIBLE);
        } else {
            vKindergarten.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定成绩界面显示数据
     *
     * @param achievement 成绩详情
     */
    private void bindAchievement(Achievement achievement) {
        // A null achievement or a null tvScore leaves the screen as it is. tvScore becomes null
        // after the binding's unbind(), so a result that arrives after the views are released is
        // dropped here.
        if (achievement == null) return;
        if (null == tvScore) return;
        // Each count is turned into a String before setText, because an int passed to
        // TextView.setText is read as a string resource id.
        tvScore.setText(String.valueOf("" + achievement.getScore()));
        String wordCount = achievement.getWord_count() + "";
        tvWord.setText(String.valueOf(wordCount));
        wordCount = achievement.getMultiwordCount() + "";
        tvAcceptation.setText(String.valueOf(wordCount));
        String sentenceCount = achievement.getPhrase_count() + "";
        tvPhrase.setText(String.valueOf(sentenceCount));
        tvRead.setText(achievement.getRead_word_count());
        tvListen.setText(achievement.getListening_time());
        tvRecord.setText(achievement.getRecord_time());
        tvUse.setText(achievement.getUse_time());
        String completed = achievement.getCompleted() + "";
        tvLesson.setText(String.valueOf(completed));
        String gold = achievement.getGold() + "";
        tvGold.setText(String.valueOf(gold));

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        AchievementComponentImpl.builder()
                .setComponent(appComponent)
                .setDependency(new RepositoryModule3(this))
                .build()
                .inject(this);
    }

    @Override
    public void showAchievement(Achievement achievement) {
        bindAchievement(achievement);
    }

    @Override
    public void showAchievementEmpty() {
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void showProgress(int picId, int type) {
        // Returns at once if the host activity is no longer alive, so no toast or view is added to
        // a screen that is gone.
        if (!isActivityAlive()) return;
        onTip(getString(R.string.share_success));
        // Only a positive picId starts the coin animation; the success tip is shown either way.
        // The AddCoinView is added to rlRoot and then told to show picId.
        if (picId > 0) {
            setProgress(0);
            AddCoinView addCoinView = new AddCoinView(context, 9);
            rlRoot.addView(addCoinView);
            addCoinView.showCoinGain(picId);
            UserProfile profile = StudentInfoHelper.getCurrentStudent();
            if (profile != null) {
                // The current student's stored gold is overwritten with type, not added to, and
                // then saved. When there is no current student, nothing is saved.
                profile.setGold((long) type);
                StudentInfoHelper.saveStudent(profile);
            }
        }
    }

    @Override
    public void showTextPair(String sharePlatform, String info) {
        if (!isActivityAlive()) return;
        // A new ShareSheet is created on each call and the gift image is decoded from resources.
        // Sharing goes ahead only if create() returned non-null, and the outcome goes to a
        // ShareResultListener that holds this fragment, info and the platform.
        shareContent = ShareSheet.create();
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
        if (null != shareContent) {
            ShareHelper.shareToAllPlatforms(shareContent, (BaseActivity) activity, sharePlatform, shareTitle, shareDescription, image, new ShareResultListener(this, info, sharePlatform));
        }
    }

    @Override
    public void showText(String result) {
        // The result text is not shown; every failure gives the same share_failed tip.
        onTip(getString(R.string.share_failed));
    }

    @Override
    public int setView() {
        return R.layout.aty_achievement_main;
    }

    @Override
    public void initView() {
        // Visibility is set first, then the presenter is asked to load the achievement, whose
        // answer arrives in showAchievement.
        updateKindergartenView();
        presenter.onResultShow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI must receive the activity result so the share SDK can finish callbacks from
        // the platform app; the base fragment's handling runs after it.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.rl_ray_word)
    public void viewOnclick(View view) {
        switch (view.getId()) {

        }
    }

    public void share() {
        // The URL is fetched on each call. The two branches differ only in their string resources
        // and in which ShareManager method receives them: fetchAchievementKG when
        // FeatureGate.isBlocked() is true, updateByKey otherwise.
        shareUrl = AwardShareHelper.getShareUrl();
        if (FeatureGate.isBlocked()) {
            shareTitle = getString(R.string.my_achievement_share_title_kinderGarden);
            shareDescription = getString(R.string.achievement_des_kinderGarden);
            shareService.fetchAchievementKG(shareTitle, shareDescription, shareUrl);
        } else {
            shareTitle = getString(R.string.my_achievement_share_title);
            shareDescription = getString(R.string.achievement_des);
            shareService.updateByKey(shareTitle, shareDescription, shareUrl);
        }
    }


}
