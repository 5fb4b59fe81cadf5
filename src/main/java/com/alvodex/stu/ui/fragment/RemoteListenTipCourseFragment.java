/*
 * Shows a listening cover page whose title and summary come from a JSON string kept in the
 * fragment arguments. buildDiffBeans stores the JSON under "listening_group_cover", and getArgs
 * reads it back from the same key. initView then puts the two values into the bound text views,
 * while the hidden, visible and listener hooks do nothing.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;

/**
 * Use the {@link RemoteListenTipCourseFragment#buildDiffBeans(String)} factory method to
 * create an instance of this fragment.
 */
public class RemoteListenTipCourseFragment extends BaseCourseFragment {


    @BindView(R.id.tv_listen_tip_title)
    public TextView tvListenTipTitle;
    @BindView(R.id.tv_listen_tip_summary)
    public TextView tvListenTipSummary;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    public String jsonArgs;

    /**
     * The key must match the one getArgs reads, or jsonArgs stays null.
     */
    public static RemoteListenTipCourseFragment buildDiffBeans(String jsonData) {
        RemoteListenTipCourseFragment fragment = new RemoteListenTipCourseFragment();
        Bundle args = new Bundle();
        args.putString("listening_group_cover", jsonData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_listen_tip;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) return;
        jsonArgs = bundle.getString("listening_group_cover");
    }

    @Override
    public void initView() {

        String title = BaseJson.getString(jsonArgs, "title");
        String summary = BaseJson.getString(jsonArgs, "summary");
        // An empty or missing title or summary leaves that view with its layout text instead of
        // clearing it.
        if (StringUtils.isNotEmpty(title)) {
            tvListenTipTitle.setText(title);
        }
        if (StringUtils.isNotEmpty(summary)) {
            tvListenTipSummary.setText(summary);
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setListener() {

    }


}
