/*
 * Assigns the plain question fragment's two view fields from the layout, and sets them back to
 * null on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class BVideoQuestionOfflineReadingFragment_ViewBinding implements Unbinder {
    public BVideoQuestionOfflineReadingFragment target;

    @UiThread
    public BVideoQuestionOfflineReadingFragment_ViewBinding(BVideoQuestionOfflineReadingFragment target, View source) {
        this.target = target;

        // A missing view or wrong type raises an error that names the field.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BVideoQuestionOfflineReadingFragment target = this.target;
        // A second unbind throws because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestion = null;
        target.llAnswer = null;
    }
}
