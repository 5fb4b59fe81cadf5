/*
 * Connects a TestMultipleChoiceFragment to its inflated layout. The constructor finds each
 * required view under source, stores it in the fragment's fields, and attaches click listeners to
 * the four answer views and the next-page button. unbind undoes all of that. The binding keeps its
 * own references to the clickable views, so unbind can still detach their listeners after the
 * fragment's fields are cleared. unbind only works after the constructor and only once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

import app.ui.listener.TestMultipleChoiceClickListener;
import app.ui.listener.TestChoiceClickListener;
import app.ui.listener.TestChoiceClickListenerB;
import app.ui.listener.TestChoiceClickListenerC;
import app.ui.listener.MultipleChoiceClickListener;

public class TestMultipleChoiceFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    public TestMultipleChoiceFragment target;

    /**
     * Clickable views are kept here as well as in the fragment, so unbind can remove their
     * listeners after nulling the fragment's fields.
     */
    public View viewAnswerA;
    public View viewAnswerB;
    public View viewAnswerC;
    public View viewAnswerD;
    public View viewNextPage;

    @UiThread
    public TestMultipleChoiceFragment_ViewBinding(final TestMultipleChoiceFragment target,
                                                  View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped, cast into the fragment's typed
        // field, and then stored for removing the listener later.
        View view;
        // The description string only appears in the error ButterKnife raises when a required view
        // is absent or has the wrong type.
        target.tvMultipleChoiceQuestion = Utils.findRequiredViewAsType(source, R.id.tv_multiple_choice_question, "field 'tvMultipleChoiceQuestion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_multiple_choice_answer_a, "field 'tvMultipleChoiceAnswerA' and method 'onClick'");
        target.tvMultipleChoiceAnswerA = Utils.castView(view, R.id.tv_multiple_choice_answer_a, "field 'tvMultipleChoiceAnswerA'", TextView.class);
        viewAnswerA = view;
        // Each answer view and the next-page button gets its own listener class, and each listener
        // is built with this binding and the fragment.
        view.setOnClickListener(new TestMultipleChoiceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_multiple_choice_answer_b, "field 'tvMultipleChoiceAnswerB' and method 'onClick'");
        target.tvMultipleChoiceAnswerB = Utils.castView(view, R.id.tv_multiple_choice_answer_b, "field 'tvMultipleChoiceAnswerB'", TextView.class);
        viewAnswerB = view;
        view.setOnClickListener(new TestChoiceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_multiple_choice_answer_c, "field 'tvMultipleChoiceAnswerC' and method 'onClick'");
        target.tvMultipleChoiceAnswerC = Utils.castView(view, R.id.tv_multiple_choice_answer_c, "field 'tvMultipleChoiceAnswerC'", TextView.class);
        viewAnswerC = view;
        view.setOnClickListener(new TestChoiceClickListenerB(this, target));
        view = Utils.findRequiredView(source, R.id.tv_multiple_choice_answer_d, "field 'tvMultipleChoiceAnswerD' and method 'onClick'");
        target.tvMultipleChoiceAnswerD = Utils.castView(view, R.id.tv_multiple_choice_answer_d, "field 'tvMultipleChoiceAnswerD'", TextView.class);
        viewAnswerD = view;
        view.setOnClickListener(new TestChoiceClickListenerC(this, target));
        target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_next_page, "field 'ibNextPage' and method 'onClick'");
        target.ibNextPage = Utils.castView(view, R.id.ib_next_page, "field 'ibNextPage'", ImageButton.class);
        viewNextPage = view;
        view.setOnClickListener(new MultipleChoiceClickListener(this, target));
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TestMultipleChoiceFragment target = this.target;
        // Guards against a second unbind; target is nulled on the next line, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMultipleChoiceQuestion = null;
        target.tvMultipleChoiceAnswerA = null;
        target.tvMultipleChoiceAnswerB = null;
        target.tvMultipleChoiceAnswerC = null;
        target.tvMultipleChoiceAnswerD = null;
        target.rlAnswer = null;
        target.ibNextPage = null;
        target.rlRoot = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listener objects built with this binding and the fragment.
        viewAnswerA.setOnClickListener(null);
        viewAnswerA = null;
        viewAnswerB.setOnClickListener(null);
        viewAnswerB = null;
        viewAnswerC.setOnClickListener(null);
        viewAnswerC = null;
        viewAnswerD.setOnClickListener(null);
        viewAnswerD = null;
        viewNextPage.setOnClickListener(null);
        viewNextPage = null;

    }
}
