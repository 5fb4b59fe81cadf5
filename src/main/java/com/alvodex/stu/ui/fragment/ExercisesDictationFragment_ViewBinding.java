/*
 * Binds the dictation fragment's views and sends clicks on the image and the OK button to listener
 * objects that hold this binding and the fragment. unbind nulls the fields, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.listener.ExercisesDictationClickListener;
import app.ui.listener.ExercisesDictationTapListener;

/**
 * 听写模块
 */

public class ExercisesDictationFragment_ViewBinding implements Unbinder {

    public ExercisesDictationFragment target;
    /**
     * Both clickable views are kept here so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    public View ivImgView;

    public View tvOkView;

    @UiThread
    public ExercisesDictationFragment_ViewBinding(final ExercisesDictationFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once, then cast for the typed field and also kept as a plain View
        // for the listener.
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClick'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
        ivImgView = view;
        view.setOnClickListener(new ExercisesDictationClickListener(this,target));
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new ExercisesDictationTapListener(this,target));
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // Bound as a plain View with no cast, because the fragment uses only its layout params.
        target.vDivider = Utils.findRequiredView(source, R.id.dictation_divider, "field 'vDivider'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ExercisesDictationFragment target = this.target;
        // The first unbind nulls target, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.etInput = null;
        target.tvOk = null;
        target.svRoot = null;
        target.rlRoot = null;
        target.vDivider = null;

        // Detaching the listeners stops the views from holding references to this binding and the
        // fragment.
        ivImgView.setOnClickListener(null);
        ivImgView = null;

        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
