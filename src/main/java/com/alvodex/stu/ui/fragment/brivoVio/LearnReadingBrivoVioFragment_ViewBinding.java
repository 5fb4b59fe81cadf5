/*
 * Looks up the fragment's text and next-button views in an inflated layout, assigns them to its
 * fields, and nulls those fields again on unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LearnReadingBrivoVioFragment_ViewBinding implements Unbinder {
    public LearnReadingBrivoVioFragment target;

    @UiThread
    public LearnReadingBrivoVioFragment_ViewBinding(LearnReadingBrivoVioFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
        // field name appears in that error message.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnReadingBrivoVioFragment target = this.target;
        // Calling unbind a second time throws, because the first call nulls the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.ivNext = null;
    }
}
