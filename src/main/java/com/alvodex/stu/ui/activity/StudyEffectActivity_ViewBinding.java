/*
 * Binds the seven views of a StudyEffectActivity's layout to its public fields: the header's back
 * button, left text, title, right button, right image button and divider line, plus the WebView.
 * It looks each one up by id in a source view and sets all of them to null on unbind. The
 * activity's initView and setListener use wvStudyEffect and ibHeaderBack, so binding must finish
 * before either runs.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class StudyEffectActivity_ViewBinding implements Unbinder {
    public StudyEffectActivity target;

    @UiThread
    public StudyEffectActivity_ViewBinding(StudyEffectActivity target) {
        // Looks views up from the window's decor view, which needs the activity's content view to
        // be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyEffectActivity_ViewBinding(StudyEffectActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is absent or holds a view of
        // another type.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        // The WebView is found under wv_study_effect, the view the activity loads its page into.
        target.wvStudyEffect = Utils.findRequiredViewAsType(source, R.id.wv_study_effect, "field 'wvStudyEffect'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyEffectActivity target = this.target;
        // Because target is cleared first, a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.btnHeaderRight = null;
        target.ibHeaderRight = null;
        target.ivLine = null;
        // Dropping the WebView reference here does not stop or destroy the WebView itself.
        target.wvStudyEffect = null;
    }
}
