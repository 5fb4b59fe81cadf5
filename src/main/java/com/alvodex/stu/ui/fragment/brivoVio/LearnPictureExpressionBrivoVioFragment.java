/*
 * Shows a picture with a requirement text, both read from a JSON string that newInstance stores in
 * the arguments. getArgs keeps the string, and initView parses it, loads the image from a locally
 * saved file and fills in the text. initView then marks the view ready and calls onShown, which
 * posts flags only while the view is ready and visible. onDestroyView clears the ready mark.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearningPictureExpression;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.di.component.AppComponent;

public class LearnPictureExpressionBrivoVioFragment extends BaseCourseBrivoVioFragment{
    @BindView(R.id.iv_img)
    public SimpleDraweeView ivImg;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    public String moduleJson;
    public LearningPictureExpression pictureExpression;

    public boolean viewReady;

    public static LearnPictureExpressionBrivoVioFragment newInstance(String json) {
        LearnPictureExpressionBrivoVioFragment fragment = new LearnPictureExpressionBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_picture_expression;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onShown() {
        if (viewReady && visibleToUser) {
            postLoginFlag(true);
            postFlags(true, true, true);
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Reads getArguments() instead of the passed bundle, so it throws unless arguments were
        // set, as newInstance does.
        moduleJson = getArguments().getString("moduleJson");
    }

    @Override
    public void initView() {
        pictureExpression = GsonU.convert(moduleJson, LearningPictureExpression.class);
        // The image name is turned into a local save path and loaded as a file URI, requested at
        // 400 by 300.
        ivImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(pictureExpression.getImage()), 400, 300));
        tvContent.setText(pictureExpression.getRequirement());
        // Set after the views are filled, so the following onShown call can post flags.
        viewReady = true;
        onShown();
    }

    @Override
    public void setListener() {

    }

    /**
     * Clearing viewReady stops onShown() from marking the page ready until initView() runs
     * again on a new view.
     */
    @Override
    public void onDestroyView() {
        viewReady = false;
        System.gc();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onTaskFinished() {

    }
}
