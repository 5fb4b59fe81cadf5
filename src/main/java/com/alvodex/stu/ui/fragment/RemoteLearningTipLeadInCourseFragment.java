/*
 * Shows one lead-in tip page of a course: a title, a summary and an icon, all driven by a JSON
 * string passed in as a fragment argument. buildDiffBeans stores the JSON in the arguments,
 * getArgs reads it back, and initView fills the views from its title and summary keys, hiding
 * whichever one is empty. The icon file name is built from the summary text and resolved through
 * AppCache. Paths that point into the assets are checked for existence before Fresco loads a
 * resized image.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.di.component.AppComponent;
import app.util.AppCache;
import app.util.FileUtil;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class RemoteLearningTipLeadInCourseFragment extends BaseCourseFragment {
    private static final String ARGS_JSON = "202";
    @BindView(R.id.tv_listen_tip_title)
    public TextView tvListenTipTitle;
    @BindView(R.id.iv_icon)
    public SimpleDraweeView ivIcon;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.tv_listen_tip_summary)
    public TextView tvListenTipSummary;
    public String argsJson;

    /**
     * The key parameter is the JSON text itself, saved under ARGS_JSON so that getArgs can read it
     * back from the fragment's arguments.
     */
    public static RemoteLearningTipLeadInCourseFragment buildDiffBeans(String key) {
        RemoteLearningTipLeadInCourseFragment fragment = new RemoteLearningTipLeadInCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_JSON, key);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setListener() {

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
    public void getArgs(Bundle args) {
        // Without arguments, argsJson keeps its previous value, and initView reads from that.
        if (args == null) {
            return;
        }
        argsJson = args.getString(ARGS_JSON);
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_tip_sec;
    }

    @Override
    public void initView() {
        String title = BaseJson.getString(argsJson, "title");
        String summary = BaseJson.getString(argsJson, "summary");
        if (StringUtils.isNotEmpty(title)) {
            tvListenTipTitle.setText(title);
        } else {
            tvListenTipTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(summary)) {
            tvListenTipSummary.setText(summary);
        } else {
            tvListenTipSummary.setVisibility(View.GONE);
        }
        // For a summary of "ear" this gives "image/ear.png" on Android, where File.separator is
        // "/".
        String name = "image" + File.separator + summary + ".png";

        String imagePath = AppCache.getStaticResourceUriPlain(name);
        // 资源在 asset 中时，先确认文件存在
        if (StringUtils.indexOf(imagePath, "asset:///") != -1) {
            // An asset that is absent hides the icon instead of handing Fresco a path it cannot
            // load.
            if (FileUtil.assetExists(context, summary + ".png")) {
                loadResizedIcon(imagePath);
            } else {
                ivIcon.setVisibility(View.GONE);
            }

        } else {
            loadResizedIcon(imagePath);
        }
    }

    /**
     * 加载icon 图片
     */
    private void loadResizedIcon(String imagePath) {
        // The icon is decoded at a square size, using the d80 dimension in pixels on both sides.
        int size = getResources().getDimensionPixelSize(R.dimen.d80);
        DraweeController draweeController = FrescoFactory.resize(imagePath, size, size);
        ivIcon.setController(draweeController);
    }

}
