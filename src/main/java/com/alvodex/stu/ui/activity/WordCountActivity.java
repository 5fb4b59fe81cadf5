/*
 * Shows a word-count screen with a total taken from the launch bundle and four rows, each made of
 * a progress bar and a "has/total" label. handleResult builds an injection component that fills
 * presenter. getArgs stores the total text. initView writes the title and that total, then calls
 * presenter.loadWordCount(). The four GridView2 setters are how counts reach the screen, and each
 * setter fills exactly one row. initView reads both presenter and totalCount, so it depends on
 * handleResult and getArgs having run before it.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;

import app.di.ActivityModule2;
import app.di.component.AppComponent;
import app.di.component.WordCountComponentImpl;
import app.presenter.RetryView;
import app.ui.callback.WordCountFinishListener;
import app.ui.contract.GridView2;

import javax.inject.Inject;

public class WordCountActivity extends BaseActivity implements GridView2 {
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
    @BindView(R.id.tv_word_count)
    public TextView tvWordCount;
    @BindView(R.id.pbd_toefl)
    public RoundCornerProgressBar pbdToefl;
    @BindView(R.id.tv_toefl_num)
    public TextView tvToeflNum;
    @BindView(R.id.pbd_seniorhigh)
    public RoundCornerProgressBar pbdSeniorhigh;
    @BindView(R.id.tv_seniorhigh_num)
    public TextView tvSeniorhighNum;
    @BindView(R.id.pbd_juniorhigh)
    public RoundCornerProgressBar pbdJuniorhigh;
    @BindView(R.id.pbd_primary)
    public RoundCornerProgressBar pbdPrimary;
    @BindView(R.id.tv_primary_num)
    public TextView tvPrimaryNum;
    @BindView(R.id.tv_juniorhigh_num)
    public TextView tvJuniorhighNum;

    /**
     * Set only by inject(this) in handleResult; initView dereferences it, so it must be injected
     * before initView runs.
     */
    @Inject
    public RetryView presenter;

    /**
     * Shown exactly as received; if the bundle lacks the key this stays null and the label ends up
     * empty.
     */
    public String totalCount;

    @Override
    public void handleResult(AppComponent appComponent) {
        // Links the new component to the app-wide component and to a module that holds this
        // activity, then fills this instance's @Inject fields.
        WordCountComponentImpl
                .builder()
                .dependencies(appComponent)
                .module(new ActivityModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int setView() {
        return R.layout.aty_wordcount;
    }

    @Override
    public void setGridSize(int has, int total) {
        // Fills the junior-high row: for has = 120 and total = 300 the label reads "120/300" and
        // the bar shows 120 out of a maximum of 300.
        tvJuniorhighNum.setText(has + "/" + total);
        pbdJuniorhigh.setMax(total);
        pbdJuniorhigh.setProgress(has);
    }

    @Override
    public void setGridOffset(int has, int total) {
        // Same pattern as above, applied to the senior-high row.
        tvSeniorhighNum.setText(has + "/" + total);
        pbdSeniorhigh.setMax(total);
        pbdSeniorhigh.setProgress(has);
    }

    @Override
    public void setGridSpan(int has, int total) {
        // Same pattern as above, applied to the TOEFL row.
        tvToeflNum.setText(has + "/" + total);
        pbdToefl.setMax(total);
        pbdToefl.setProgress(has);
    }

    @Override
    public void setGridPadding(int has, int total) {
        // Same pattern as above, applied to the primary row.
        tvPrimaryNum.setText(has + "/" + total);
        pbdPrimary.setMax(total);
        pbdPrimary.setProgress(has);
    }

    @Override
    public void getArgs(Bundle bundle) {
        // getString returns null for a missing key, and that null is shown as it is.
        totalCount = bundle.getString("totalCount");
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.wordage));
        tvWordCount.setText(totalCount);
        presenter.loadWordCount();
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new WordCountFinishListener(this));
    }
}
