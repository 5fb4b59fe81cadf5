/*
 * Connects TestClozeQuestionFragment to its layout. Each bound view is looked up by id in the
 * source view and written into the fragment's public fields. The four answer options also get a
 * click listener, built from this binding and the fragment. unbind undoes both steps and can run
 * only once per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

import app.ui.listener.ClozeQuestionClickListenerFour;
import app.ui.listener.ClozeQuestionClickListenerOne;
import app.ui.listener.ClozeQuestionClickListenerThree;
import app.ui.listener.ClozeQuestionClickListenerTwo;

public class TestClozeQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then marks the binding as spent.
     */
    public TestClozeQuestionFragment target;

    /**
     * The four option views are kept here as well as in the fragment, so unbind can still remove
     * their listeners after the fragment's fields are nulled.
     */
    public View viewAnswerA;
    public View viewAnswerB;
    public View viewAnswerC;
    public View viewAnswerD;

    @UiThread
    public TestClozeQuestionFragment_ViewBinding(final TestClozeQuestionFragment target, View source) {
        this.target = target;

        View view;
        // The Required lookups throw if the id is missing or the view has another type; the string
        // names the field for that error.
        target.tvQuestionId = Utils.findRequiredViewAsType(source, R.id.tv_question_id, "field 'tvQuestionId'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        // The view is found once, then cast into the field and also kept, because the same view
        // needs both the field and a listener.
        view = Utils.findRequiredView(source, R.id.tv_cloze_answer_a, "field 'tvClozeAnswerA' and method 'onClick'");
        target.tvClozeAnswerA = Utils.castView(view, R.id.tv_cloze_answer_a, "field 'tvClozeAnswerA'", TextView.class);
        viewAnswerA = view;
        // Each option has its own listener class, and every one is given this binding and the
        // target.
        view.setOnClickListener(new ClozeQuestionClickListenerOne(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cloze_answer_b, "field 'tvClozeAnswerB' and method 'onClick'");
        target.tvClozeAnswerB = Utils.castView(view, R.id.tv_cloze_answer_b, "field 'tvClozeAnswerB'", TextView.class);
        viewAnswerB = view;
        view.setOnClickListener(new ClozeQuestionClickListenerTwo(this, target));
        target.rlClozeAnswerLine1 = Utils.findRequiredViewAsType(source, R.id.rl_cloze_answer_line1, "field 'rlClozeAnswerLine1'", RelativeLayout.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cloze_answer_c, "field 'tvClozeAnswerC' and method 'onClick'");
        target.tvClozeAnswerC = Utils.castView(view, R.id.tv_cloze_answer_c, "field 'tvClozeAnswerC'", TextView.class);
        viewAnswerC = view;
        view.setOnClickListener(new ClozeQuestionClickListenerThree(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cloze_answer_d, "field 'tvClozeAnswerD' and method 'onClick'");
        target.tvClozeAnswerD = Utils.castView(view, R.id.tv_cloze_answer_d, "field 'tvClozeAnswerD'", TextView.class);
        viewAnswerD = view;
        view.setOnClickListener(new ClozeQuestionClickListenerFour(this, target));
        target.rlClozeAnswerLine2 = Utils.findRequiredViewAsType(source, R.id.rl_cloze_answer_line2, "field 'rlClozeAnswerLine2'", RelativeLayout.class);
        target.rlClozeAnswer = Utils.findRequiredViewAsType(source, R.id.rl_cloze_answer, "field 'rlClozeAnswer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestClozeQuestionFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestionId = null;
        target.line1 = null;
        target.tvClozeAnswerA = null;
        target.tvClozeAnswerB = null;
        target.rlClozeAnswerLine1 = null;
        target.line2 = null;
        target.tvClozeAnswerC = null;
        target.tvClozeAnswerD = null;
        target.rlClozeAnswerLine2 = null;
        target.rlClozeAnswer = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // listeners that reference this binding and the fragment.
        viewAnswerA.setOnClickListener(null);
        viewAnswerA = null;
        viewAnswerB.setOnClickListener(null);
        viewAnswerB = null;
        viewAnswerC.setOnClickListener(null);
        viewAnswerC = null;
        viewAnswerD.setOnClickListener(null);
        viewAnswerD = null;
    }
}
