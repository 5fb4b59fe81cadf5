/*
 * Shows a cover page for a remote test, with its title and item count. newInstance stores one
 * string argument, and getArgs parses that string as JSON into an ExamGroupCover. initView then
 * copies the cover's title and item count into the two bound text views.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ExamGroupCover;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;

/**
 * 远程测试的封面Fragment
 */

public class RemoteTestTipCourseFragment extends BaseCourseFragment {
    @BindView(R.id.tv_test_tip_title)
    public TextView tvTestTipTitle;
    @BindView(R.id.tv_test_tip_total)
    public TextView tvTestTipTotal;
    public ExamGroupCover examGroupCover;

    /**
     * The string is stored unchanged under "testTipTitle". getArgs later parses it as
     * ExamGroupCover JSON, so callers must pass that JSON rather than a plain title.
     */
    public static RemoteTestTipCourseFragment newInstance(String testTipTitle) {
        RemoteTestTipCourseFragment fragment = new RemoteTestTipCourseFragment();
        Bundle args = new Bundle();
        args.putString("testTipTitle", testTipTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle args) {
        examGroupCover = GsonU.convert(getArguments().getString("testTipTitle"), ExamGroupCover.class);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.remote_frg_test_tip;
    }

    @Override
    public void initView() {
        // When no cover was produced from the argument, both text views keep whatever the layout
        // gives them.
        if (examGroupCover != null) {
            tvTestTipTitle.setText(examGroupCover.getTitle());
            // The item count is substituted into the exam_cover format string, which is read
            // through the host activity's resources.
            tvTestTipTotal.setText(String.format(activity.getString(R.string.exam_cover), examGroupCover.getItemCount()));
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }

}
