/*
 * Connects the question text and answer container of a question row to the holder's fields, and
 * clears them again on unbind, which throws if called a second time.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.SPAnnotationTextView;

public class LearnQuestionAdapter$LearnQuestionItemViewHolder_ViewBinding implements Unbinder {
    public LearnQuestionAdapter.LearnQuestionItemViewHolder target;

    @UiThread
    public LearnQuestionAdapter$LearnQuestionItemViewHolder_ViewBinding(LearnQuestionAdapter.LearnQuestionItemViewHolder target, View source) {
        this.target = target;

        // Each view is found by id within source and cast to its type; a missing view throws, with
        // the field name in the message.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", SPAnnotationTextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnQuestionAdapter.LearnQuestionItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestion = null;
        target.llAnswer = null;
    }
}
