/*
 * Shows a course's today and total score rankings as child fragments and shares the rank picked in
 * the tab group. initView asks the injected presenter to load the lists, and showClaimDialogText
 * takes the two rank JSON strings and adds the lists that exist. Rank summaries arrive as
 * ShareContent bus events and are kept per type. shareRank turns the summary for the checked tab
 * into a title and description and saves a share record through shareManager. The ClaimDialogView
 * callbacks build the award dialog, open the share sheet with that text and show tips, and payment
 * events reach the dialog's popup only while payPending is true.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.media.UMImage;

import app.ui.callback.PaymentResultPresenter;
import app.ui.contract.ClaimDialogView;
import app.ui.listener.LearnResultShareListener;
import app.presenter.PayShareView;
import app.presenter.ShareManager;
import app.util.ShareHelper;
import app.util.ShareSheet;
import app.util.AwardBoxDialog;
import app.util.AwardShareHelper;
import app.util.EventTracker;
import app.di.WorkflowModule;
import app.di.component.AppComponent;
import app.di.component.LearnResultRankComponent2;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.event.ShareContent;

import javax.inject.Inject;

public class LearnResultRankFragment extends BaseFragment implements ClaimDialogView {

    public String courseId;
    public String courseName;
    /**
     * Course details from the "INFO" argument; shareRank reads its cover to build the image URL,
     * so it must be non-null before a share.
     */
    public CourseInfo courseInfo;
    @BindView(R.id.rb_rank_result_today)
    public RadioButton rbRankResultToday;
    @BindView(R.id.rb_rank_result_total)
    public RadioButton rbRankResultTotal;
    @BindView(R.id.rg_nav)
    public RadioGroup rgNav;

    /**
     * Child list fragments created in showClaimDialogText; either stays null when its JSON is
     * empty.
     */
    public ResultTodayScoreListFragment todayFragment;
    public ResultScoreListFragment totalFragment;

    /**
     * The child fragment currently attached in fl_fragment; switchChildFragment compares against
     * it to skip a switch to the same fragment.
     */
    public BaseFragment currentFragment;

    /**
     * Value from AwardShareHelper.getLogoFileName, taken anew on each shareRank call and passed to
     * saveRecord.
     */
    public String shareTime;
    /**
     * Latest rank summaries per type, filled by getShareContent; while one is null, sharing its
     * tab only shows the share-failed tip.
     */
    public ShareContent totalRank;
    public ShareContent todayRank;

    @Inject
    public ShareManager shareManager;
    /**
     * Set by shareRank and read again by showTextPair, so the share sheet shows the text built for
     * the last shared tab.
     */
    public String shareTitle, shareDescription;
    public ShareSheet shareConfig;

    public boolean resultPending = false;
    public boolean todayReady;
    public boolean totalReady;

    /**
     * True only when the award dialog exists and reports its content box as showing; false before
     * showClaimDialog has built one.
     */
    public boolean isRankShareReady() {
        return rankShareDialog != null && rankShareDialog.isContentBoxShowing();
    }

    public boolean rankLoaded;

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injection component with this fragment as the WorkflowModule target and fills
        // the @Inject fields; shareManager and presenter stay null until this runs.
        LearnResultRankComponent2.builder().dependencies(appComponent).module(new WorkflowModule(this)).build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_result_rank;
    }

    @Inject
    public PayShareView presenter;
    public AwardBoxDialog rankShareDialog;


    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves all three fields null; the keys match those written by newInstance.
        if (bundle != null) {
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
            courseId = bundle.getString("courseId");
            courseName = bundle.getString("courseName");
        }
    }

    public void shareRank() {

        if (!isActivityAlive()) return;

        shareTime = AwardShareHelper.getLogoFileName();

        // Only the checked tab's summary is shared; if neither button is checked, nothing is built
        // or saved.
        switch (rgNav.getCheckedRadioButtonId()) {
            case R.id.rb_rank_result_today:
                if (todayRank != null) {
                    // Rank 1 is tested first, so a rank-1 summary gets the first-place title even
                    // when exceed is 0; otherwise exceed 0 gives the last-place title, and rank 5
                    // with exceed 60 formats the middle title with 60.
                    if (todayRank.getRank() == 1) {
                        shareTitle = getString(R.string.today_rank_share_first);
                    } else if (todayRank.getExceed() == 0) {
                        shareTitle = getString(R.string.today_rank_share_last);
                    } else {
                        shareTitle = String.format(getString(R.string.today_rank_share_middle), todayRank.getExceed());
                    }
                    // The score and then the exceed value are formatted into the description.
                    shareDescription = String.format(getString(R.string.today_rank_share_description), todayRank.getScore(), todayRank.getExceed());
                    // The cover URL joins the server host, the fixed publication path and the
                    // cover value with no separator added; the title and description built above
                    // are saved with the record.
                    shareManager.saveRecord(courseId, todayRank.getType(), shareTime, todayRank.getScore(), todayRank.getRank(), StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + courseInfo.getCover(), courseName, todayRank.getExceed(), shareTitle, shareDescription);
                } else {
                    onTip(getString(R.string.share_failed));
                }
                break;
            case R.id.rb_rank_result_total:
                if (totalRank != null) {
                    if (totalRank.getRank() == 1) {
                        shareTitle = getString(R.string.rank_all_share_first);
                    } else if (totalRank.getExceed() == 0) {
                        shareTitle = getString(R.string.rank_all_share_last);
                    } else {
                        shareTitle = String.format(getString(R.string.rank_all_share_middle), totalRank.getExceed());
                    }
                    shareDescription = String.format(getString(R.string.rank_all_share_description), totalRank.getScore(), totalRank.getExceed());
                    shareManager.saveRecord(courseId, totalRank.getType(), shareTime, totalRank.getScore(), totalRank.getRank(), StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + courseInfo.getCover(), courseName, totalRank.getExceed(), shareTitle, shareDescription);
                } else {
                    onTip(getString(R.string.share_failed));
                }
                break;
        }

    }

    @Subscribe
    public void getShareContent(ShareContent shareContent) {
        if (!isActivityAlive()) return;

        // StringUtils.equals is null-safe, so a null or unknown type is ignored; a later event of
        // the same type replaces the earlier one.
        if (StringUtils.equals(shareContent.getType(), "today")) {
            todayRank = shareContent;
        } else if(StringUtils.equals(shareContent.getType(), "total")) {
            totalRank = shareContent;
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        // Needs presenter to have been injected by setupComponent.
        presenter.loadRankLists();
    }

    @Override
    public void onDestroyView() {
        presenter.unsubscribe();
        super.onDestroyView();
    }

    /**
     * Packs the three values under the keys getArgs reads back.
     */
    public static LearnResultRankFragment newInstance(String courseId, String courseName, CourseInfo courseInfo) {
        LearnResultRankFragment fragment = new LearnResultRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putSerializable("INFO", courseInfo);
        bundle.putString("courseName", courseName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showClaimDialog(ClaimAwardResult claimAward, String awardId) {
        if (!isActivityAlive()) return;

        // The dialog's source tag follows the checked tab; with no tab checked, any earlier dialog
        // is kept.
        switch (rgNav.getCheckedRadioButtonId()) {
            case R.id.rb_rank_result_today:
                rankShareDialog = new AwardBoxDialog((BaseActivity) activity, claimAward, awardId, "AfterClassTodayScoreRank");
                break;
            case R.id.rb_rank_result_total:
                rankShareDialog = new AwardBoxDialog((BaseActivity) activity, claimAward, awardId, "AfterClassTotalScoreRank");
                break;
            default:
                break;
        }

    }

    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag event) {
        if (!isActivityAlive()) return;

        // payPending gates both payment handlers: while it is false, these bus events are dropped
        // without reaching the award popup.
        if (!payPending) return;

        if (rankShareDialog != null) {
            PaymentResultPresenter payPopup = rankShareDialog.getAwardPopup();
            if (payPopup != null) payPopup.onFreeMemberLoaded(event);
        }
    }

    public boolean payPending;

    @Subscribe
    public void paySuccessReceived(OrderHolder event) {
        if (!isActivityAlive()) return;

        if (!payPending) return;

        if (rankShareDialog != null) {
            PaymentResultPresenter payPopup = rankShareDialog.getAwardPopup();
            if (payPopup != null) payPopup.onPayResult(event);
        }
    }

    @Override
    public void showText(String message) {
        if (!isActivityAlive()) return;
        // The message argument is not used; the generic share-failed text is shown instead.
        onTip(getString(R.string.share_failed));
    }

    @Override
    public void showTextPair(String configString, String imgUrl) {
        if (!isActivityAlive()) return;
        shareConfig = ShareSheet.create();

        // The shared image is always the bundled gift drawable; imgUrl only goes to the share
        // listener.
        UMImage umImage = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));

        if (shareConfig != null) {
            // Uses the title and description from the last shareRank call, so they are null if
            // this runs before any share text was built.
            ShareHelper.shareToAllPlatforms(shareConfig, (BaseActivity) activity, configString, shareTitle, shareDescription, umImage, new LearnResultShareListener(this, configString, imgUrl));
        }
    }

    @Override
    public void showProgress(int shareCount, int claimId) {
        if (!isActivityAlive()) return;
        // shareCount and claimId are not used; only a success tip is shown.
        onTip(getString(R.string.share_success));
    }

    @Override
    public void showClaimDialogText(String todayRankJson, String totalRankJson) {
        if (!isActivityAlive()) return;

        // Two empty strings leave the view as it is, with no child fragment added.
        if (StringUtils.isNotEmpty(todayRankJson) || StringUtils.isNotEmpty(totalRankJson)) {
            // With both lists, both tabs show and only the today list is attached; the total list
            // is created here but not added to fl_fragment.
            if (StringUtils.isNotEmpty(todayRankJson) && StringUtils.isNotEmpty(totalRankJson)) {
                rbRankResultToday.setVisibility(View.VISIBLE);
                rbRankResultTotal.setVisibility(View.VISIBLE);
                todayFragment = ResultTodayScoreListFragment.newInstance(todayRankJson, false);
                totalFragment = ResultScoreListFragment.newInstance(totalRankJson);
                currentFragment = todayFragment;
                if (currentFragment != null) {
                    getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, currentFragment).commitAllowingStateLoss();
                }
            } else {
                // With one list, the other tab is hidden, the remaining one is checked and given
                // the rounded button background, and currentFragment is not set on this path.
                Drawable drawable = getResources().getDrawable(R.drawable.shape_corner_button);
                if (StringUtils.isNotEmpty(todayRankJson)) {
                    rbRankResultTotal.setVisibility(View.GONE);
                    rbRankResultToday.setVisibility(View.VISIBLE);
                    rbRankResultToday.setChecked(true);
                    rbRankResultToday.setBackground(drawable);
                    todayFragment = ResultTodayScoreListFragment.newInstance(todayRankJson, false);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, todayFragment).commitAllowingStateLoss();
                } else {
                    rbRankResultToday.setVisibility(View.GONE);
                    rbRankResultTotal.setVisibility(View.VISIBLE);
                    rbRankResultTotal.setChecked(true);
                    rbRankResultTotal.setBackground(drawable);
                    totalFragment = ResultScoreListFragment.newInstance(totalRankJson);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, totalFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Switching to the fragment that is already current does nothing; otherwise from is hidden and
     * to is shown if added, or added on first use, so each list is attached at most once.
     */
    private void switchChildFragment(BaseFragment from, BaseFragment to) {
        EventTracker.reportDebug("结果页面 切换是否有空 from = " + from);
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (to.isAdded()) {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).add(R.id.fl_fragment, to).commitAllowingStateLoss();
            }
        }
    }

}
