/*
 * Connects the question text and answer container of a row in this question list to the holder's
 * fields. unbind nulls those fields and the stored target, so a repeated unbind throws.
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

public class LearnQuestionBrivoVioAdapter$LearnQuestionItemBrivoVioViewHolder_ViewBinding implements Unbinder {
    public LearnQuestionBrivoVioAdapter.LearnQuestionItemBrivoVioViewHolder target;

    @UiThread
    public LearnQuestionBrivoVioAdapter$LearnQuestionItemBrivoVioViewHolder_ViewBinding(LearnQuestionBrivoVioAdapter.
                                                                             LearnQuestionItemBrivoVioViewHolder target, View source) {
        this.target = target;

        // Lookups search source by id and cast the view to the field's type; a view missing from
        // the layout throws, with the quoted field name in its message.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", SPAnnotationTextView.class);
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnQuestionBrivoVioAdapter.LearnQuestionItemBrivoVioViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestion = null;
        target.llAnswer = null;
    }
}
