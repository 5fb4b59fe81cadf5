/*
 * Shows an etymology course page: a title and an image, both read from an item JSON.
 * buildDiffBeans stores that JSON under the "200" key. getArgs reads it back, and initView shows
 * the title and decodes the image from its local path into the ImageView.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.util.ImageUtils;
import app.util.StaticResources;
import app.di.component.AppComponent;

/** 云课词源 课程*/
public class RemoteLearningEtymaCourseFragment extends BaseCourseFragment{
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    public String itemJson;
    /**
     * Holds the decoded image that is shown in ivImage.
     */
    public Bitmap bitmap = null;

    /**
     * The key "200" must match the one read in getArgs.
     */
    public static RemoteLearningEtymaCourseFragment buildDiffBeans(String json) {
        RemoteLearningEtymaCourseFragment fragment = new RemoteLearningEtymaCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("200", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_remote_learning_etyma;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Reads getArguments() directly instead of the bundle parameter, so the fragment must have
        // been created with arguments.
        itemJson = getArguments().getString("200");
    }

    @Override
    public void initView() {
        String title = BaseJson.getString(itemJson, "title");
        String image = BaseJson.getString(itemJson, "image");

        // An empty or missing title leaves the layout's default text in place.
        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        // The image name is mapped to a local file path and loaded through a sampled decode; the
        // result is shown even if it is null.
        String url = StaticResources.getSaveFilePath(image);
        bitmap = ImageUtils.loadSampledFile(url);
        ivImage.setImageBitmap(bitmap);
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
