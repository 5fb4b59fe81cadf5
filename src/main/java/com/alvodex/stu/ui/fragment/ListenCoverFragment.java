/*
 * Cover page for a listening module: it shows the title and summary from the module JSON and plays
 * a state sound once the page is loaded and visible. buildDiffBeans stores the JSON in the
 * arguments, and getArgs reads it back. initView then fills the text views and triggers
 * onPageVisible. dataReady keeps the sound from playing before the text is set or after the view
 * is destroyed.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.di.component.AppComponent;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

public class ListenCoverFragment extends BaseCourseFragment {

    @BindView(R.id.tv_summary)
    public TextView tvSummary;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public String moduleJson;

    /**
     * Set in initView and cleared in onDestroyView; onPageVisible plays nothing while it is false.
     */
    public boolean dataReady;

    public static ListenCoverFragment buildDiffBeans(String moduleJson) {
        ListenCoverFragment coverFragment = new ListenCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        coverFragment.setArguments(bundle);
        return coverFragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_listen_test_cover;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {
        if (!dataReady || !visibleToUser) {
            return;
        }
        playStateSound(true);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle arguments) {
        moduleJson = this.getArguments().getString("moduleJson");
    }

    @Override
    public void initView() {
        String title = BaseJson.getString(moduleJson, "title");
        String summary = BaseJson.getString(moduleJson, "summary");
        // Empty values leave the layout's own text in place.
        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        if (StringUtils.isNotEmpty(summary)) {
            tvSummary.setText(summary);
        }
        dataReady = true;
        onPageVisible();
    }

    @Override
    public void onDestroyView() {
        dataReady = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
