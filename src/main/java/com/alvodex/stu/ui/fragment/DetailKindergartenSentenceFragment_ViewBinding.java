/*
 * Links the kindergarten sentence fragment's four view fields to views found under an inflated
 * root and clears them again in unbind. Its link to the fragment is dropped on the first unbind,
 * so each binding can be unbound once.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * @see DetailKindergartenSentenceFragment
 */
public class DetailKindergartenSentenceFragment_ViewBinding implements Unbinder {
    public DetailKindergartenSentenceFragment target;

    @UiThread
    public DetailKindergartenSentenceFragment_ViewBinding(DetailKindergartenSentenceFragment target, View source) {
        this.target = target;

        // A missing id or wrong view class throws IllegalStateException naming the quoted field,
        // so llSplit and the other views must exist in the layout.
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.llSplit = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
        target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tv_current_sentence, "field 'tvCurrentSentence'", TextView.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds the reference already null and throws rather than clearing the
        // fields twice.
        DetailKindergartenSentenceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLine = null;
        target.llSplit = null;
        target.tvCurrentSentence = null;
        target.svContent = null;
    }
}
