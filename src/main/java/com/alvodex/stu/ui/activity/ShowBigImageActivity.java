/*
 * Shows one image full screen in a zoomable PhotoView. Picasso loads it from a local file path
 * when one is given and from a remote path otherwise, using a default drawable as both placeholder
 * and error image. A tap on the image goes to ShowBigImageCloseListener. Leaving with back sets
 * RESULT_OK only after a remote load has succeeded.
 */
package com.alvodex.stu.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ui.callback.ShowBigImageCloseListener;
import app.di.component.AppComponent;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class ShowBigImageActivity extends com.alvodex.stu.ui.commons.BaseActivity {

    @BindView(R.id.iv_image)
    public PhotoView ivImage;
    @BindView(R.id.pb_load_local)
    public ProgressBar pbLoadLocal;
    public ProgressDialog progressDialog;
    /**
     * Only LoadCallback sets this flag. It stays false for local-file loads, which pass no
     * callback.
     */
    public boolean imageLoaded = false;

    @Override
    public int setView() {
        return R.layout.aty_show_big_image;
    }

    @Override
    public void initView() {
        // Falls back to default_avatar when the intent has no "default_image" extra.
        int default_res = getIntent().getIntExtra("default_image",
                R.drawable.default_avatar);
        String remotepath = getIntent().getExtras().getString("remotepath");
        String localFullSizePath = getIntent().getExtras().getString("localFullSizePath");
        // A non-empty local path takes priority over remotepath. isNotEmpty treats null and ""
        // alike.
        if (StringUtils.isNotEmpty(localFullSizePath)) {
            Picasso.with(context).load(new File(localFullSizePath)).noFade()
                    .placeholder(default_res).error(default_res).into(ivImage);
        } else {
            Picasso.with(context).load(remotepath).noFade().placeholder(default_res).error(default_res)
                    .into(ivImage, new LoadCallback());
        }
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    // 设置返回效果
    @Override
    public void onBackPressed() {
        // Without a successful remote load, the activity finishes with no result set.
        if (imageLoaded) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void setListener() {
        ivImage.setOnClickListener(new ShowBigImageCloseListener(this));
    }

    class LoadCallback implements Callback {

        @Override
        public void onSuccess() {
            imageLoaded = true;
        }

        @Override
        public void onError() {
        }
    }
}
