/*
 * Connects the reading-question fragment's fields to views in its inflated layout and wires the
 * four option views to click listeners. The constructor looks up each required view by id and
 * casts it into the fragment's field, and for the option views it also keeps a reference here so
 * unbind can detach their listeners later. unbind clears every view field on the fragment and
 * every listener, and may run only once per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

import app.ui.listener.TestReadingQuestionClickListener;
import app.ui.listener.ReadingQuestionClickFirst;
import app.ui.listener.ReadingQuestionClickSecond;
import app.ui.listener.ReadingQuestionClickThird;

public class TestReadingQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public TestReadingQuestionFragment target;

  /**
   * Kept so unbind can remove option A's click listener; the next three fields do the same for B,
   * C and D.
   */
  public View viewAnswerA;

  public View viewAnswerB;

  public View viewAnswerC;

  public View viewAnswerD;

  /**
   * Each findRequired call throws, naming the field, when the id is missing from source or the
   * view has the wrong type, so the layout must contain all thirteen ids.
   */
  @UiThread
  public TestReadingQuestionFragment_ViewBinding(final TestReadingQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvQuestionId = Utils.findRequiredViewAsType(source, R.id.tv_question_id, "field 'tvQuestionId'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rlReadingQuestion = Utils.findRequiredViewAsType(source, R.id.rl_reading_question, "field 'rlReadingQuestion'", RelativeLayout.class);
    // Option views are looked up once as plain View and then cast, so the same instance feeds both
    // the fragment field and the listener field.
    view = Utils.findRequiredView(source, R.id.tv_reading_answer_a, "field 'tvReadingAnswerA' and method 'onClick'");
    target.tvReadingAnswerA = Utils.castView(view, R.id.tv_reading_answer_a, "field 'tvReadingAnswerA'", TextView.class);
    viewAnswerA = view;
    // Each option gets its own listener class built from this binding and the fragment; B, C and D
    // use ReadingQuestionClickFirst, Second and Third in that order.
    view.setOnClickListener(new TestReadingQuestionClickListener(this, target));
    target.rlReadingAnswerA = Utils.findRequiredViewAsType(source, R.id.rl_reading_answer_a, "field 'rlReadingAnswerA'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reading_answer_b, "field 'tvReadingAnswerB' and method 'onClick'");
    target.tvReadingAnswerB = Utils.castView(view, R.id.tv_reading_answer_b, "field 'tvReadingAnswerB'", TextView.class);
    viewAnswerB = view;
    view.setOnClickListener(new ReadingQuestionClickFirst(this, target));
    target.rlReadingAnswerB = Utils.findRequiredViewAsType(source, R.id.rl_reading_answer_b, "field 'rlReadingAnswerB'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reading_answer_c, "field 'tvReadingAnswerC' and method 'onClick'");
    target.tvReadingAnswerC = Utils.castView(view, R.id.tv_reading_answer_c, "field 'tvReadingAnswerC'", TextView.class);
    viewAnswerC = view;
    view.setOnClickListener(new ReadingQuestionClickSecond(this, target));
    target.rlReadingAnswerC = Utils.findRequiredViewAsType(source, R.id.rl_reading_answer_c, "field 'rlReadingAnswerC'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reading_answer_d, "field 'tvReadingAnswerD' and method 'onClick'");
    target.tvReadingAnswerD = Utils.castView(view, R.id.tv_reading_answer_d, "field 'tvReadingAnswerD'", TextView.class);
    viewAnswerD = view;
    view.setOnClickListener(new ReadingQuestionClickThird(this, target));
    target.rlReadingAnswerD = Utils.findRequiredViewAsType(source, R.id.rl_reading_answer_d, "field 'rlReadingAnswerD'", RelativeLayout.class);
    target.rlReadingAnswer = Utils.findRequiredViewAsType(source, R.id.rl_reading_answer, "field 'rlReadingAnswer'", RelativeLayout.class);
    target.scrollviewReadingQuestion = Utils.findRequiredViewAsType(source, R.id.scrollview_reading_question, "field 'scrollviewReadingQuestion'", ScrollView.class);
  }

  /**
   * Throws IllegalStateException on a second call; after the first, the fragment's view fields are
   * null, so fragment code running later must expect null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestReadingQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionId = null;
    target.tvQuestion = null;
    target.rlReadingQuestion = null;
    target.tvReadingAnswerA = null;
    target.rlReadingAnswerA = null;
    target.tvReadingAnswerB = null;
    target.rlReadingAnswerB = null;
    target.tvReadingAnswerC = null;
    target.rlReadingAnswerC = null;
    target.tvReadingAnswerD = null;
    target.rlReadingAnswerD = null;
    target.rlReadingAnswer = null;
    target.scrollviewReadingQuestion = null;

    // Listeners are removed from the option views before the references here are dropped.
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
