/*
 * Screen that shows one answer image in a Fresco view; it reads no arguments and sets no
 * listeners, so its only work is the image load in initView.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.FrescoImageLoader;
import app.di.component.AppComponent;

public class OCRResultErrorActivity extends BaseActivity {
    @BindView(R.id.iv_item_ocr_error_my_answer)
    public SimpleDraweeView myAnswerImg;

    @Override
    public void handleResult(AppComponent appComponentappComponent) {

    }

    @Override
    public int setView() {
        return R.layout.aty_ocr_result_error;
    }

    @Override
    public void getArgs(Bundle data) {

    }

    @Override
    public void initView() {
        // The image address is a fixed string, so every launch shows the same picture; sizes 0 and
        // 0 are passed along with the view's current controller.
        myAnswerImg.setController(FrescoImageLoader.replaceControllerSized("http://ocr-images.example/image%2Fsample%2F20170731%2Fex1_1.jpg",0,0,myAnswerImg.getController()));
    }

    @Override
    public void setListener() {

    }


}
