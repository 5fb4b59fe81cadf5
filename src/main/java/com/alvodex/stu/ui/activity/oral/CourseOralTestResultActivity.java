/*
 * Shows the scores of a finished oral test, reports the test's commit status and prepares what
 * gets shared. getArgs reads an OralScoreStatistics from the launch bundle. initView posts its
 * record on the Otto bus and asks the injected presenter for results, which return through
 * showOralTestResult. That method fills the section rows and stores totalScore. shareResult later
 * reads the displayed texts and that field, so it depends on the results having been shown.
 * openUrl shares using the title and description that shareResult stored.
 */
package com.alvodex.stu.ui.activity.oral;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OralAllTestRecordBean;
import com.alvodex.stu.model.OralScoreStatistics;
import com.alvodex.stu.model.OralTestResult;
import com.alvodex.stu.model.ShareInfoForOralTest;
import com.alvodex.stu.model.oral.OralResultLevel;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.di.component.AppComponent;
import app.di.component.OralTestResultInjector;
import app.event.OralTestHolder;
import app.event.TextFlagTriple;
import app.di.OralTestModule;
import app.ui.contract.OralTestView2;
import app.presenter.OralScoreView;
import app.oral.listeners.ShareResultCallback;
import app.util.AwardShareHelper;
import app.util.EventTracker;
import app.util.LearnProgressStore2;
import app.util.PriceFormatter;
import app.util.ShareHelper;
import app.util.ShareSheet;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CourseOralTestResultActivity extends BaseActivity implements OralTestView2 {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.tv_oral_test_result_total_score_text)
    public TextView tvOralTestResultTotalScoreText;
    @BindView(R.id.view_divider)
    public View viewDivider;
    @BindView(R.id.tv_oral_test_result_score_read)
    public TextView tvOralTestResultScoreRead;
    @BindView(R.id.tv_oral_test_result_score_dialog)
    public TextView tvOralTestResultScoreDialog;
    @BindView(R.id.tv_oral_test_result_score_composition)
    public TextView tvOralTestResultScoreComposition;
    @BindView(R.id.tv_oral_test_result_summary)
    public TextView tvOralTestResultSummary;
    @BindView(R.id.ll_oral_test_result_score)
    public LinearLayout llOralTestResultScore;
    @BindView(R.id.btn_oral_test_result_share)
    public Button btnOralTestResultShare;
    @BindView(R.id.tv_oral_test_result_total_score)
    public TextView tvOralTestResultTotalScore;
    @BindView(R.id.rl_oral_test_result_score_read)
    public RelativeLayout rlOralTestResultScoreRead;
    @BindView(R.id.rl_oral_test_result_score_dialog)
    public RelativeLayout rlOralTestResultScoreDialog;
    @BindView(R.id.rl_oral_test_result_score_composition)
    public RelativeLayout rlOralTestResultScoreComposition;
    @BindView(R.id.tv_commit_toast)
    public TextView tvCommitToast;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.tv_oral_test_result_score_mc)
    public TextView tvOralTestResultScoreMc;
    @BindView(R.id.rl_oral_test_result_score_mc)
    public RelativeLayout rlOralTestResultScoreMc;
    @BindView(R.id.tv_oral_test_result_score_fb)
    public TextView tvOralTestResultScoreFb;
    @BindView(R.id.rl_oral_test_result_score_fb)
    public RelativeLayout rlOralTestResultScoreFb;
    /**
     * Only set by the injection in handleResult; initView and shareResult call it, so injection
     * has to happen first.
     */
    @Inject
    public OralScoreView presenter;
    /**
     * Set only by getArgs and null when the bundle or its "oralScore" entry is missing;
     * getOralCommitResult dereferences it without a check, so it must be set before such events
     * arrive.
     */
    public OralScoreStatistics oralScore;
    /**
     * Stays 0 until showOralTestResult runs; shareResult divides by it.
     */
    public float totalScore;

    /**
     * Both are written by shareResult and read by openUrl; they stay null until the share button
     * has been used once.
     */
    public String shareTitle;
    public String shareDescription;

    /**
     * Replaced with a new ShareSheet on every openUrl call.
     */
    public ShareSheet shareConfig;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result also goes to the share SDK, after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Passing this activity into OralTestModule wires it in as the module's view; presenter
        // gets its value here and nowhere else.
        OralTestResultInjector.newBuilder().setAppComponent(appComponent).setOralTestModule(new OralTestModule(this)).build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.aty_oral_test_result;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves oralScore null, which initView then reports as a data error.
        if (bundle != null) {
            oralScore = (OralScoreStatistics) bundle.getSerializable("oralScore");
        }
    }

    /**
     * Otto subscriber: when the event's text equals the current lesson id, it sets the commit line
     * to duplicate, success or failure text; events for other lessons change nothing.
     * StringUtils.equals is null-safe, so a null text matches a null lesson id.
     */
    @Subscribe
    public void getOralCommitResult(TextFlagTriple textFlagTriple) {
        OralAllTestRecordBean oralAllTestRecordBean = oralScore.getOralAllTestRecordBean();
        if (oralAllTestRecordBean == null) {
            tvCommitToast.setText(getString(R.string.data_error));
            EventTracker.reportDebug("getOralCommitResult:" + getString(R.string.data_error));
            return;
        }
        String text = textFlagTriple.getText();
        // Flag two takes precedence: when it is set, flag one is never read and only the duplicate
        // message can appear.
        if (textFlagTriple.isFlagTwo()) {
            if (!isActivityAlive())
                return;
            if (StringUtils.equals(text, oralAllTestRecordBean.getLesson_id())) {
                EventTracker.reportDebug("getOralCommitResult:" + getString(R.string.commit_duplicate));
                // Otto delivers events on the posting thread, so the view update is moved to the
                // UI thread.
                activity.runOnUiThread(() -> tvCommitToast.setText(getString(R.string.commit_duplicate)));
            }
        } else {
            boolean success = textFlagTriple.isFlagOne();
            // Unlike the flag-two branch there is no isActivityAlive check here, only null checks
            // on activity and the view.
            if (StringUtils.equals(text, oralAllTestRecordBean.getLesson_id()) && activity != null && tvCommitToast != null) {
                String tip = getString(success ? R.string.oral_commit_success : R.string.oral_commite_failed);
                EventTracker.reportDebug("getOralCommitResult:" + tip);
                activity.runOnUiThread(() -> tvCommitToast.setText(tip));
            }
        }

    }

    @Override
    public void initView() {
        // Progress is cleared before the data checks, so it happens even when the page ends up
        // showing a data error.
        LearnProgressStore2.getInstance().clearProgress();
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText(getString(R.string.oral_test_result_title));
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText(getString(R.string.finish));
        tvHeaderRight.setTextColor(getResources().getColor(R.color.c_ffc400));
        // On missing data the header is still set up, but the presenter is never asked for scores,
        // so no rows are filled and totalScore stays 0.
        if (oralScore == null) {
            tvCommitToast.setText(getString(R.string.data_error));
            EventTracker.reportDebug(getString(R.string.oral_debug) + getString(R.string.data_error));
            return;
        }
        OralAllTestRecordBean oralAllTestRecordBean = oralScore.getOralAllTestRecordBean();
        if (oralAllTestRecordBean == null) {
            tvCommitToast.setText(getString(R.string.data_error));
            EventTracker.reportDebug(getString(R.string.oral_debug) + getString(R.string.data_error));
            return;
        }
        // The record is posted before the presenter runs, so subscribers receive it whether or not
        // scores follow.
        OttoManager.getInstance().post(new OralTestHolder(oralAllTestRecordBean));
        // The presenter's answer comes back through showOralTestResult.
        presenter.showScoreStatistics(oralScore);
        EventTracker.reportDebug("口语评测结果页面");
    }

    @Override
    public void setListener() {
        // throttleFirst keeps the first tap in each 500 ms window and drops the rest, so a double
        // tap cannot finish or share twice.
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> finish());
        RxView.clicks(tvHeaderRight).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> finish());
        RxView.clicks(btnOralTestResultShare).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> shareResult());
    }

    @Override
    public void showOralTestResult(OralTestResult oralTestResult) {
        // Nothing is touched once the activity is no longer alive or when there is no result.
        if (!isActivityAlive() || oralTestResult == null) {
            return;
        }
        // shareResult later parses this same text to get the shown total.
        tvOralTestResultTotalScore.setText(oralTestResult.getTotalScoreText());
        final float scoreReadReal = oralTestResult.getScoreReadReal();
        final float scoreDialogReal = oralTestResult.getScoreDialogReal();
        final float scoreCompositionReal = oralTestResult.getScoreCompositionReal();
        final float scoreMCReal = oralTestResult.getScoreMCReal();
        final float scoreFBReal = oralTestResult.getScoreFBReal();

        // Every section's real score goes into this sum, MC and FB included. shareResult divides
        // by it, so the full score of all sections is the denominator there.
        totalScore = scoreReadReal + scoreDialogReal + scoreCompositionReal + scoreMCReal + scoreFBReal;
        // Collects one flag per visible section, and getResultLevel turns these into the summary
        // text.
        final OralResultLevel level = new OralResultLevel();
        // A real score of 0 hides the row and leaves its flag on level unset. Otherwise the flag
        // is real / fact < 2, e.g. real 10 and fact "8" give 1.25, so true, while fact "4" gives
        // 2.5, so false. Fact "0" gives Infinity, so false, and non-numeric fact text makes
        // parseDouble throw NumberFormatException.
        if (scoreMCReal == 0f) {
            rlOralTestResultScoreMc.setVisibility(View.GONE);
        } else {
            rlOralTestResultScoreMc.setVisibility(View.VISIBLE);
            tvOralTestResultScoreMc.setText(String.format(getString(R.string.oral_test_result_score), oralTestResult
                    .getFactScoreMCText(), scoreMCReal));
            final double parseDouble = Double.parseDouble(oralTestResult.getFactScoreMCText());
            level.setMcYOrN(scoreMCReal / parseDouble < 2);
        }
        // Same show, format and flag steps as the MC row, for FB.
        if (scoreFBReal == 0f) {
            rlOralTestResultScoreFb.setVisibility(View.GONE);
        } else {
            rlOralTestResultScoreFb.setVisibility(View.VISIBLE);
            tvOralTestResultScoreFb.setText(String.format(getString(R.string.oral_test_result_score), oralTestResult
                    .getFactScoreFBText(), scoreFBReal));
            final double parseDouble = Double.parseDouble(oralTestResult.getFactScoreFBText());
            level.setFbYOrN(scoreFBReal / parseDouble < 2);
        }
        // Same pattern for the read section; its row text is later shared as intonation.
        if (scoreReadReal == 0f) {
            rlOralTestResultScoreRead.setVisibility(View.GONE);
        } else {
            rlOralTestResultScoreRead.setVisibility(View.VISIBLE);
            tvOralTestResultScoreRead.setText(String.format(getString(R.string.oral_test_result_score), oralTestResult
                    .getFactScoreReadText(), scoreReadReal));
            final double parseDouble = Double.parseDouble(oralTestResult.getFactScoreReadText());
            level.setReadYOrN(scoreReadReal / parseDouble < 2);
        }
        // Same pattern for the dialog section.
        if (scoreDialogReal == 0f) {
            rlOralTestResultScoreDialog.setVisibility(View.GONE);
        } else {
            rlOralTestResultScoreDialog.setVisibility(View.VISIBLE);
            tvOralTestResultScoreDialog.setText(String.format(getString(R.string.oral_test_result_score), oralTestResult
                    .getFactScoreDialogText(), scoreDialogReal));
            final double parseDouble = Double.parseDouble(oralTestResult.getFactScoreDialogText());
            level.setDialogYOrN(scoreDialogReal / parseDouble < 2);
        }
        // Same pattern for the composition section.
        if (scoreCompositionReal == 0f) {
            rlOralTestResultScoreComposition.setVisibility(View.GONE);
        } else {
            rlOralTestResultScoreComposition.setVisibility(View.VISIBLE);
            tvOralTestResultScoreComposition.setText(String.format(getString(R.string.oral_test_result_score), oralTestResult
                    .getFactScoreCompositionText(), scoreCompositionReal));
            final double parseDouble = Double.parseDouble(oralTestResult.getFactScoreCompositionText());
            level.setCompositionYOrN(scoreCompositionReal / parseDouble < 2);
        }
        // The summary is set only after every section has had its chance to set a flag on level.
        activity.runOnUiThread(() -> tvOralTestResultSummary.setText(level.getResultLevel()));
    }

    /**
     * 分享
     */
    @Override
    public void openUrl(String tagAction) {
        // Locks the page to sensor portrait before the share sheet opens.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        shareConfig = ShareSheet.create();
        UMImage umImage = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), //分享的图片
                R.drawable.img_share_gift));
        // If ShareSheet.create returns null, nothing is shared.
        if (shareConfig != null) {
            ShareHelper.shareToAllPlatforms(shareConfig, CourseOralTestResultActivity.this, tagAction, shareTitle,
                    shareDescription,//分享的内容
                    umImage,//分享的图片
                    new ShareResultCallback(CourseOralTestResultActivity.this, tagAction)); //分享的回调
        }
    }

    /**
     * Picks the share title from the ratio of the shown total to totalScore. For example "72" over
     * 100 gives 0.72 ≥ 0.6, so the great title with both numbers, while "45" gives the plain
     * title. With totalScore 0, "72" gives Infinity (great) and "0" gives NaN (plain).
     */
    private void shareResult() {
        ShareInfoForOralTest oralTestInfo = new ShareInfoForOralTest();
        String totalScoreStr = tvOralTestResultTotalScore.getText().toString();
        float totalScore2 = PriceFormatter.parseFloat(totalScoreStr);
        if (totalScore2 / totalScore >= 0.6) {
            shareTitle = String.format(getString(R.string.share_oral_test_great), totalScoreStr, totalScore);
        } else {
            shareTitle = getString(R.string.share_oral_test_good);
        }
        shareDescription = getString(R.string.achievement_des);

        // Title and description go into the fields and the payload before the record check, so
        // they stay set even when that check returns early.
        oralTestInfo.setTitle(shareTitle);
        oralTestInfo.setDescription(shareDescription);
        oralTestInfo.setImage_name(AwardShareHelper.getLogoFileName());
        OralAllTestRecordBean oralAllTestRecordBean = oralScore == null ? null : oralScore.getOralAllTestRecordBean();
        if (oralAllTestRecordBean == null) {
            tvCommitToast.setText(getString(R.string.data_error));
            EventTracker.reportDebug(getString(R.string.oral_debug) + "shareFor" + getString(R.string.data_error));
            return;
        }
        String lessonId = oralAllTestRecordBean.getLesson_id();
        // An empty or null lesson id leaves the payload's lesson id unset.
        if (StringUtils.isNotEmpty(lessonId)) {
            oralTestInfo.setLesson_id(lessonId);
        }
        // The report is the parsed shown total. The section fields take the full formatted row
        // texts, so rows that showOralTestResult hid send text it never set.
        oralTestInfo.setReport(totalScore2);
        oralTestInfo.setIntonation(tvOralTestResultScoreRead.getText().toString());
        oralTestInfo.setDialogue(tvOralTestResultScoreDialog.getText().toString());
        oralTestInfo.setComposition(tvOralTestResultScoreComposition.getText().toString());
        oralTestInfo.setGap_filling(tvOralTestResultScoreFb.getText().toString());
        oralTestInfo.setMultiple_choice(tvOralTestResultScoreMc.getText().toString());
        oralTestInfo.setReview(tvOralTestResultSummary.getText().toString());
        // The presenter gets the payload; openUrl reads shareTitle and shareDescription, which are
        // filled by now.
        presenter.shareOralTest(oralTestInfo);
    }
}
