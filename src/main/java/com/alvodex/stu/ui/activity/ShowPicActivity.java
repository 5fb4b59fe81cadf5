/*
 * Pages through a list of OCR images in a ViewPager, starting at the position passed in the
 * bundle. Each path gets one inflated PhotoView page, and Picasso loads it after appending the
 * path to a fixed base URL. Tapping any image closes the activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.SettingFragmentAdapter;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.squareup.picasso.Picasso;

import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowPicActivity extends BaseActivity {
    public List<View> pageViews;
    public ArrayList<String> imagePaths;
    public SettingFragmentAdapter pageAdapter;
    public ViewPager viewPager;
    public int initialPosition;

    @Override
    public int setView() {
        return R.layout.activity_look_pic;
    }

    @Override
    public void initView() {
        pageViews = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.vp_pic);
        // With a null or empty path list, the pager gets no adapter and shows nothing.
        if (ListU.notEmpty(imagePaths)) {
            for (String url : imagePaths) {
                getLayoutInflater();
                View v = LayoutInflater.from(context).inflate(R.layout.vp_show_img, null);
                PhotoView imageShow = (PhotoView) v.findViewById(R.id.iv_photo_view);
                // An empty path still adds a blank page, so page indexes stay aligned with
                // imagePaths.
                if (StringUtils.isNoneEmpty(url)) {
                    Picasso.with(context).load("http://recognition-image.example/" + url).into(imageShow);
                }
                pageViews.add(v);
                imageShow.setOnClickListener(v1 -> finish());
            }
            pageAdapter = new SettingFragmentAdapter(pageViews);
            viewPager.setAdapter(pageAdapter);
            // initialPosition indexes imagePaths. It is 0 when the bundle lacks the key.
            viewPager.setCurrentItem(initialPosition);
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The cast throws if the extra holds something other than an ArrayList. A missing key
        // yields null, which initView treats as empty.
        imagePaths = (ArrayList<String>) bundle.getSerializable("ocr_img_path");
        initialPosition = bundle.getInt("ocr_img_path_position");
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }
}
