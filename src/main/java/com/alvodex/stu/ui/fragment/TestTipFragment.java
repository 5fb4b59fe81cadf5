/*
 * Shows a title and a question count for a test section and plays a state sound each time its page
 * becomes visible; newInstance packs both values into the arguments, getArgs reads them back, and
 * initView writes them to the two text views.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;

public class TestTipFragment extends BaseCourseFragment {

    @BindView(R.id.tv_test_tip_title)
    public TextView tvTestTipTitle;
    @BindView(R.id.tv_test_tip_total)
    public TextView tvTestTipTotal;


    public String title;
    public int count;

    /**
     * Keys here must match the ones getArgs reads.
     */
    public static TestTipFragment newInstance(String title, int count) {

        Bundle args = new Bundle();
        args.putString("testTipTitle", title);
        args.putInt("testTipCount", count);
        TestTipFragment fragment = new TestTipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageVisible() {
        // Passes true to the base class's state sound each time the page is shown.
        playStateSound(true);
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        title = bundle.getString("testTipTitle");
        count = bundle.getInt("testTipCount");
    }

    @Override
    public int setView() {
        return R.layout.frg_test_tip;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        tvTestTipTitle.setText(title);
        // Renders the count inside a Chinese "N questions in total" phrase, so a count of 5 gives
        // 共5道题.
        tvTestTipTotal.setText("共" + count + "道题");
    }


}
