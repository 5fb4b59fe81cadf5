/*
 * Shows the cover page of an oral test and lets the student move on to the first question. A
 * module is handed in as a JSON string, parsed into an OralTestCover, and its title, subtitle,
 * summary and score fill the cover's text views. The title decides the layout: with no title the
 * start button shows and the score sits in the no-title slot; with a title the start button is
 * made invisible and the score shows under the title. The firstClick flag, throttled clicks and
 * onPageVisible() work together so that one accepted start click posts one refresh event per
 * visit.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OralTestCover;
import com.alvodex.stu.ui.commons.BaseOralTestFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.util.EventTracker;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

/**
 * 口语测试封面fragment
 */

public class OralTestCoverFragment extends BaseOralTestFragment {

    /**
     * Bundle key under which newInstance() stores the module JSON and under which getArgs() reads
     * it back.
     */
    public static final String MODULE_JSON = "moduleJson";

    @BindView(R.id.tv_cover_title)
    public TextView tvCoverTitle;
    @BindView(R.id.tv_cover_subtitle)
    public TextView tvCoverSubtitle;
    @BindView(R.id.tv_cover_summary)
    public TextView tvCoverSummary;
    @BindView(R.id.tv_cover_score)
    public TextView tvCoverScore;
    @BindView(R.id.tv_cover_score_no_title)
    public TextView tvCoverScoreNoTitle;
    @BindView(R.id.tv_cover_start)
    public TextView tvCoverStart;

    // 流程控制逻辑
    public String moduleJson;    // 当前moudle数据, json字符串

    /**
     * Gate for the start button. While true, one click gets through to postRefreshEvent() and clears it.
     * Only lazyLoad() sets it again, and initView() sets it on first build. Until then further
     * clicks on the same page are only logged.
     */
    public boolean firstClick;
    /**
     * Set in initView() and not cleared in this class, so once the view is built onPageVisible()
     * depends only on visibleToUser.
     */
    public boolean initialized;//是否创建

    /**
     * Puts moduleJson into the arguments bundle under MODULE_JSON before the fragment is attached;
     * a null string is stored as given.
     */
    public static OralTestCoverFragment newInstance(String moduleJson){
        Bundle bundle = new Bundle();
        bundle.putString(MODULE_JSON,moduleJson);
        OralTestCoverFragment coverFragment = new OralTestCoverFragment();//获得子类fragment
        coverFragment.setArguments(bundle);
        return coverFragment;
    }

    /**
     * Only acts after initView() has run and while the page is visible. Each visit re-opens the
     * start-click gate, so a student who returns to the cover can start again.
     */
    @Override
    public void onPageVisible() {
        if(initialized && visibleToUser){
            firstClick = true;
            postUpdateEvent(true,false,false);
            postRecordStatus(true);
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_oral_test_cover;
    }

    @Override
    public void setListener() {
        // throttleFirst lets the first click in each 500 ms window through and drops the rest.
        // Clicks that pass while firstClick is false are only logged, so after one accepted click
        // a refresh event is posted again only once firstClick has been set back to true.
        RxView.clicks(tvCoverStart).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(nil -> {
            if(firstClick) {
                firstClick = false;
                EventTracker.reportDebug(getString(R.string.oral_debug) + "点击封面按钮");
                postRefreshEvent();
            }else{
                EventTracker.reportDebug(getString(R.string.oral_debug) + "点击了第二次，需要慢慢点击进入下一页");
            }
        });
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void isInPlaybackState() {
    }

    @Override
    public void openAudio() {
    }

    /**
     * moduleJson is read only from savedInstanceState; when that bundle is null the field keeps
     * its current value.
     */
    @Override
    public void getArgs(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            moduleJson = savedInstanceState.getString(MODULE_JSON);
        }
    }

    @Override
    public void initView() {
        // Both flags are set before parsing, so they hold even when the JSON yields no cover and
        // the method returns early.
        firstClick = true;
        initialized = true;
        OralTestCover oralTestCover = GsonU.convert(moduleJson, OralTestCover.class);
        // On a null cover the views keep their layout defaults and onPageVisible() is not reached
        // from here.
        if(oralTestCover == null)
            return;
        String title = oralTestCover.getTitle();
        String subtitle = oralTestCover.getSubtitle();
        String summary = oralTestCover.getSummary();
        tvCoverSummary.setText(summary);
        int score = oralTestCover.getScore();
        tvCoverSubtitle.setText(subtitle);
        // Example: an empty title with score 85 hides the title, shows the start button and puts
        // the formatted 85 into tvCoverScoreNoTitle; the same score with the title present goes
        // into tvCoverScore and the start button becomes invisible.
        if(StringUtils.isEmpty(title)){
            tvCoverTitle.setVisibility(View.GONE);
            tvCoverStart.setVisibility(View.VISIBLE);
            // A score of 0 hides the score view with INVISIBLE, so it still takes up its space in
            // the layout.
            if(score == 0){
                tvCoverScoreNoTitle.setVisibility(View.INVISIBLE);
            }else{
                tvCoverScoreNoTitle.setVisibility(View.VISIBLE);
                tvCoverScoreNoTitle.setText(String.format(getString(R.string.oral_test_cover_score), score));
            }
        }else{
            tvCoverTitle.setVisibility(View.VISIBLE);
            tvCoverStart.setVisibility(View.INVISIBLE);
            tvCoverTitle.setText(title);
            if(score == 0){
                tvCoverScore.setVisibility(View.INVISIBLE);
            }else{
                tvCoverScore.setVisibility(View.VISIBLE);
                tvCoverScore.setText(String.format(getString(R.string.oral_test_cover_score), score));
            }
        }
        // Called last so the first visible build re-opens the click gate and posts the update and
        // record-status events once the views are filled.
        onPageVisible();
    }

}
