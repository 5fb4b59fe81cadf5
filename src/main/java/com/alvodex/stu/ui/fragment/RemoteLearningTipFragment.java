/*
 * Shows a remote lesson tip page with a title from the argument JSON and an icon named after that
 * title. initView picks one of three layouts: no title, which hides the title; an icon found,
 * which shows the icon with a small grey title; or an asset icon missing, which hides the icon and
 * shows a large dark title.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.FileUtil;
import app.util.StaticResources;
import app.core.common.data.CourseState;

import java.io.File;

/**
 * 远程课程提示页：显示标题和图标
 */
public class RemoteLearningTipFragment extends BaseCourseFragment {
    public String jsonText;
    @BindView(R.id.iv_icon)
    public SimpleDraweeView ivIcon;
    @BindView(R.id.tv_listen_tip_title)
    public TextView tvListenTipTitle;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    @Override
    public int setView() {
        return R.layout.frg_remote_learn_tip;
    }

    /**
     * The JSON is stored under the "200" key, which getArgs reads back; that key must match in
     * both methods.
     */
    public static RemoteLearningTipFragment buildDiffBeans(String jsonText) {
        RemoteLearningTipFragment remoteLearningTipFragment = new RemoteLearningTipFragment();
        Bundle bundle = new Bundle();
        bundle.putString("200", jsonText);
        remoteLearningTipFragment.setArguments(bundle);
        return remoteLearningTipFragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        jsonText = bundle.getString("200");
    }

    @Override
    public void initView() {
        String title = BaseJson.getString(jsonText, "title");
        // Only an exactly empty title hides the title view; a missing "title" key is left to
        // BaseJson's return value.
        if (!StringUtils.equals(title, "")) {
            tvListenTipTitle.setText(title);
            String iconPath = StaticResources.getStaticResourceUriPlain("image"
                    + File.separator + title + ".png");
            // Asset URIs are checked with FileUtil before loading, and a missing file switches to
            // the text-only layout; any other path is loaded directly.
            if (StringUtils.indexOf(iconPath, "asset:///") != -1) {
                if (FileUtil.fileExists(context, title + ".png")) {
                    showIcon(iconPath);
                } else {
                    ivIcon.setVisibility(View.GONE);
                    tvListenTipTitle.setTextColor(getResources().getColor(R.color.black_222));
                    tvListenTipTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_42));
                }
            } else {
                // Paths that are not assets are handed to Fresco without any existence check.
                showIcon(iconPath);
            }
        } else {
            tvListenTipTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 显示图片
     */
    private void showIcon(String iconPath) {
        // The icon is decoded square at the d100 size, and the title is restyled smaller and grey
        // to sit under it.
        int widthAndHeight = getResources().getDimensionPixelSize(R.dimen.d100);
        ivIcon.setController(FrescoFactory.resize(iconPath, widthAndHeight, widthAndHeight));
        tvListenTipTitle.setTextColor(getResources().getColor(R.color.grey_light_3));
        tvListenTipTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_21));
    }

    @Override
    public void onPageHidden() {}

    @Override
    public void onPageVisible() {}

    public void updateCourseState(CourseState state) {}

    @Override
    public void setListener() {

    }
}
