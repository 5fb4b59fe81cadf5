/*
 * Binds the back button, title text and right-hand text of a TeacherRecommendActivity to its
 * public fields by looking each up by id in a source view. unbind sets them to null and can
 * succeed only once.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TeacherRecommendActivity_ViewBinding implements Unbinder {
    public TeacherRecommendActivity target;

    @UiThread
    public TeacherRecommendActivity_ViewBinding(TeacherRecommendActivity target) {
        // The decor view is used as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherRecommendActivity_ViewBinding(TeacherRecommendActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source,R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherRecommendActivity target = this.target;
        // Nulling target first turns a repeated unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibHeaderBack = null;
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
    }
}
