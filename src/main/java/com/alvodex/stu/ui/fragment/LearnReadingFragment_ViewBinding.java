/*
 * Butter Knife binder for LearnReadingFragment. The constructor looks up the text view and the two
 * image views in the inflated layout and assigns them to the fragment's public fields. unbind sets
 * those fields back to null.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LearnReadingFragment_ViewBinding implements Unbinder {
    public LearnReadingFragment target;

    @UiThread
    public LearnReadingFragment_ViewBinding(LearnReadingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnReadingFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.ivNext = null;
        target.ivQuestion = null;
    }
}
