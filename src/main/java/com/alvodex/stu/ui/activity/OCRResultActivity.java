/*
 * Shows the marking result for one paper in up to three swipeable tabs: correct rate, wrong
 * questions and composition advice. getArgs takes the OCRHistory, handleResult injects the
 * presenter through OCRResultComponentImpl, and initView passes the paper id to presenter.handle.
 * showOcrResult builds the tab figures and pager pages from an OCRResult. Tab clicks move the
 * ViewPager, and page selections set which tab is checked, so tabs and pages stay in step
 * whichever one the user touches.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.OCRResultVPAdapter;
import com.alvodex.stu.model.OCRHistory;
import com.alvodex.stu.model.OCRResult;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.OCRResultDetailFragment;
import com.alvodex.stu.ui.fragment.OCRResultWritingFragment;
import com.alvodex.stu.ui.fragment.OCRResultWrongFragment;
import com.alvodex.stu.views.OCRTabLinearLayout;
import com.jakewharton.rxbinding.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.OcrResultView;
import app.presenter.TextHandlerView;
import app.util.Logger;
import app.di.component.AppComponent;
import app.di.ui.OCRResultComponentImpl;
import app.di.factory.OCRResultModule;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

public class OCRResultActivity extends BaseActivity implements OcrResultView{
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;

    @BindView(R.id.ocr_tab1)
    public OCRTabLinearLayout tvOcrResultRightTip;
    @BindView(R.id.ocr_tab2)
    public OCRTabLinearLayout tvOcrResultWrongTip;
    @BindView(R.id.ocr_tab3)
    public OCRTabLinearLayout tvOcrResultSugTip;
    @BindView(R.id.vp_ocr_result)
    public ViewPager viewPager;
    @BindView(R.id.ll_tab)
    public LinearLayout llTab;
    @BindView(R.id.rl_empty)
    public LinearLayout rlEmpty;

    /**
     * Rebuilt on every showOcrResult call; it holds three pages when the paper has parts, one page
     * when it only has advice, and none for the empty view.
     */
    public ArrayList<Fragment> fragments;
    public OCRResultVPAdapter pagerAdapter;
    public OCRHistory ocrHistory;
    public String paperName;//作业名称

    /**
     * Filled by the inject call in handleResult, which must therefore run before initView calls
     * handle on it.
     */
    @Inject
    public TextHandlerView presenter;

    @Override
    public void handleResult(AppComponent appComponent) {
        OCRResultComponentImpl.builder()
                .setModule(new OCRResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle data) {
        if (data != null) {
            ocrHistory = (OCRHistory) data.getSerializable("ocr_list_history");
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_ocr_result;
    }

    @Override
    public void initView() {
        // paperName is only kept here; it is written to the header when a result arrives.
        if (ocrHistory != null) {
            paperName = ocrHistory.getPaper_name();
        }
        presenter.handle(ocrHistory.getPaper_id());
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack)
                .subscribe(aVoid -> {
                    finish();
                }, Logger::logError);

        // Each tab maps to a fixed pager index, 0, 1 and 2, matching the order of the three pages
        // built in showOcrResult.
        RxView.clicks(tvOcrResultRightTip)
                .subscribe(aVoid -> {
                    viewPager.setCurrentItem(0);
                }, Logger::logError);

        RxView.clicks(tvOcrResultWrongTip)
                .subscribe(aVoid -> {
                    viewPager.setCurrentItem(1);
                }, Logger::logError);
        RxView.clicks(tvOcrResultSugTip)
                .subscribe(aVoid -> {
                    viewPager.setCurrentItem(2);
                }, Logger::logError);

        // An index outside 0 to 2 leaves the checked states as they were.
        RxViewPager.pageSelections(viewPager).subscribe(integer -> {
            switch (integer) {
                case 0:
                    tvOcrResultRightTip.setChecked(true);
                    tvOcrResultWrongTip.setChecked(false);
                    tvOcrResultSugTip.setChecked(false);
                    break;
                case 1:
                    tvOcrResultRightTip.setChecked(false);
                    tvOcrResultWrongTip.setChecked(true);
                    tvOcrResultSugTip.setChecked(false);
                    break;
                case 2:
                    tvOcrResultRightTip.setChecked(false);
                    tvOcrResultWrongTip.setChecked(false);
                    tvOcrResultSugTip.setChecked(true);
                    break;
            }
        }, Logger::logError);
    }

    @Override
    public void showOcrResult(OCRResult result) {
        if (!isActivityAlive()) {
            return;
        }
        if(StringUtils.isNotEmpty(paperName)){
            tvHeaderTitle.setText(paperName);
        }
        fragments = new ArrayList<>();
        int rightNum = 0;
        // The correct rate is rounded to two places and then scaled to a whole percent. For
        // example, 0.8567 becomes 0.86 and then 86; Math.round drops any floating-point remainder
        // left by the multiplication.
        rightNum = (int) Math.round(roundTo2Digits(result.getSummaryQuestionRateCorrect()) * 100);
        tvOcrResultRightTip.setData(rightNum + "");
        tvOcrResultWrongTip.setData(result.getSummaryQuestionAmountWrong() + "");
        tvOcrResultSugTip.setData(result.getSummaryCompositionAdviceAmount()+"");
        pagerAdapter = new OCRResultVPAdapter(getSupportFragmentManager());
        // A paper with parts gets all three pages in tab order: question details, wrong-question
        // parts, then composition advice.
        if (result.isPaperHasPart()){
            //分部分
            tvOcrResultRightTip.setVisibility(View.VISIBLE);
            tvOcrResultWrongTip.setVisibility(View.VISIBLE);
            tvOcrResultSugTip.setVisibility(View.VISIBLE);
            fragments.add(OCRResultDetailFragment.newInstance(result.getQuestions()));
            fragments.add(OCRResultWrongFragment.newInstance(result.getPartList()));
            fragments.add(OCRResultWritingFragment.newInstance(result.getCompositionTitle(),result.getCompositionAdviceList()));
            pagerAdapter.setFragments(fragments);
            viewPager.setAdapter(pagerAdapter);
            // An offscreen limit of 3 covers every page, so switching tabs keeps the existing
            // fragments instead of rebuilding them.
            viewPager.setOffscreenPageLimit(3);
        }else{
            tvOcrResultRightTip.setVisibility(View.GONE);
            tvOcrResultWrongTip.setVisibility(View.GONE);
            int adviceNum = 0;
            // A missing or non-numeric advice count is swallowed and stays 0, which leads to the
            // empty view. For example, "3" shows the writing page, while "0" or "abc" shows the
            // empty layout.
            try {
                adviceNum = Integer.parseInt(result.getSummaryCompositionAdviceAmount());
            } catch (Exception e) {
            }
            if(adviceNum <= 0){
                // With no advice, the tab bar and pager are hidden and only the empty layout
                // remains.
                llTab.setVisibility(View.GONE);
                tvOcrResultSugTip.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }else{
                // Only the writing page is added, so it sits at pager index 0. The tab bar is
                // left-aligned and the advice tab is checked directly, because no page selection
                // happens to check it.
                llTab.setVisibility(View.VISIBLE);
                fragments.add(OCRResultWritingFragment.newInstance(result.getCompositionTitle(),result.getCompositionAdviceList()));
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                tvOcrResultSugTip.setVisibility(View.VISIBLE);
                viewPager.setOffscreenPageLimit(3);
                llTab.setGravity(Gravity.LEFT);
                tvOcrResultSugTip.setChecked(true);
            }
        }
    }

    /**
     * new BigDecimal(double) keeps the exact binary value before HALF_UP rounding, so values
     * stored just below a boundary round down: 0.125 becomes 0.13, but 0.145 becomes 0.14.
     */
    private double roundTo2Digits(double value) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
