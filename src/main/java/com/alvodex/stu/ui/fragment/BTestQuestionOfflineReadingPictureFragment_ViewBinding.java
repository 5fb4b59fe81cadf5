/*
 * Assigns the picture-question fragment's seven view fields from the inflated layout, and sets
 * them back to null on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BTestQuestionOfflineReadingPictureFragment_ViewBinding implements Unbinder {
    public BTestQuestionOfflineReadingPictureFragment target;

    @UiThread
    public BTestQuestionOfflineReadingPictureFragment_ViewBinding(BTestQuestionOfflineReadingPictureFragment target, View source) {
        this.target = target;

        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rlText = Utils.findRequiredViewAsType(source, R.id.rlText, "field 'rlText'", RelativeLayout.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BTestQuestionOfflineReadingPictureFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's views are null, which enableAnswerOptions guards against for
        // llAnswer.
        target.tvQuestion = null;
        target.llAnswer = null;
        target.image = null;
        target.title = null;
        target.rlText = null;
        target.tvSkip = null;
        target.tvContent = null;
    }
}
