/*
 * Shows a single title taken from a module's JSON. newInstance places the JSON in the fragment
 * arguments, getArgs reads it back, and initView copies its title field into tvTitle, then marks
 * the page ready and calls onShown. onShown posts the login flag and the three flags of postFlags
 * only when the view is ready and the page is visible to the user; onDestroyView clears ready
 * again, so a destroyed view posts nothing.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import app.di.component.AppComponent;

/**
 * 标题提示界面
 */

public class LearnTitleTipBrivoVioFragment extends BaseCourseBrivoVioFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public String moduleJson;
    /**
     * True between initView and onDestroyView; onShown checks it so flags are posted only for a
     * page whose view exists.
     */
    public boolean ready;

    public static LearnTitleTipBrivoVioFragment newInstance(String moduleJson) {
        LearnTitleTipBrivoVioFragment fragment = new LearnTitleTipBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onShown() {
        if (ready && visibleToUser) {
            postLoginFlag(true);
            postFlags(true,true,true);
        }
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Reads the key newInstance wrote; the framework restores the arguments bundle when the
        // fragment is recreated, so savedInstanceState is not needed.
        moduleJson = getArguments().getString("moduleJson");

    }

    @Override
    public void initView() {
        String title = BaseJson.getString(moduleJson, "title");
        // A null or empty title leaves whatever text the layout gives tvTitle.
        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        ready = true;
        // ready is set before this call, so a page that is already visible posts its flags right
        // away.
        onShown();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int setView() {
        return R.layout.frg_learn_title_tip_take_interact;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so any later onShown does nothing until initView runs for a new
        // view.
        ready = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHidden() {

    }
}
