/*
 * Wires the 24 views of the inflated grammar layout into the matching public fields of a
 * RemoteLearningNewGrammerFragment, and clears those same fields again on unbind. The constructor
 * does all lookups at once from the given root view. unbind is a one-shot call that drops the
 * fragment and every view reference it set.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RemoteLearningNewGrammerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and null afterwards,
   * which is how a second unbind is detected.
   */
  public RemoteLearningNewGrammerFragment target;

  /**
   * Looks up each id under source and casts it to the declared type. Utils.findRequiredViewAsType
   * throws if an id is missing from the layout or the view has another type, so the layout must
   * contain all 24 ids. The quoted field name is only used in that error message. Must run on the
   * UI thread.
   */
  @UiThread
  public RemoteLearningNewGrammerFragment_ViewBinding(
      RemoteLearningNewGrammerFragment target, View source) {
    this.target = target;

    // The lookup order has no effect. Each assignment is independent, and a failure on any line
    // stops binding at that point.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
    target.rlWord = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
    target.tvWordCotrastTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_cotrast_title, "field 'tvWordCotrastTitle'", TextView.class);
    target.flAtyWordContrast = Utils.findRequiredViewAsType(source, R.id.fl_aty_word_contrast, "field 'flAtyWordContrast'", FrameLayout.class);
    target.tvAtyWordContrastBack = Utils.findRequiredViewAsType(source, R.id.tv_aty_word_contrast_back, "field 'tvAtyWordContrastBack'", TextView.class);
    target.rgWordContrast = Utils.findRequiredViewAsType(source, R.id.rg_word_contrast, "field 'rgWordContrast'", RadioGroup.class);
    target.rlTeacherGuide = Utils.findRequiredViewAsType(source, R.id.rl_teacher_guide, "field 'rlTeacherGuide'", RelativeLayout.class);
    target.rlTeacherGuideCompareWord = Utils.findRequiredViewAsType(source, R.id.rl_teacher_guide_compare_word, "field 'rlTeacherGuideCompareWord'", RelativeLayout.class);
    target.tvTeacherWordsDetail = Utils.findRequiredViewAsType(source, R.id.tv_teacher_words_detail, "field 'tvTeacherWordsDetail'", TextView.class);
    target.llTeacherGuideChangeWord = Utils.findRequiredViewAsType(source, R.id.ll_teacher_guide_change_word, "field 'llTeacherGuideChangeWord'", LinearLayout.class);
    target.llTeacherGuideCompareWord = Utils.findRequiredViewAsType(source, R.id.ll_teacher_guide_compare_word, "field 'llTeacherGuideCompareWord'", LinearLayout.class);
    target.llTeacherGuideScollview = Utils.findRequiredViewAsType(source, R.id.ll_teacher_guide_scollview, "field 'llTeacherGuideScollview'", LinearLayout.class);
    target.flWordContrast = Utils.findRequiredViewAsType(source, R.id.fl_word_contrast, "field 'flWordContrast'", FrameLayout.class);
    target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    target.rlTvSentence = Utils.findRequiredViewAsType(source, R.id.rl_tv_sentence, "field 'rlTvSentence'", RelativeLayout.class);
    target.svFrgWord = Utils.findRequiredViewAsType(source, R.id.sv_frg_word, "field 'svFrgWord'", ScrollView.class);
    target.rlActivityView = Utils.findRequiredViewAsType(source, R.id.rl_activity_view, "field 'rlActivityView'", RelativeLayout.class);
    target.svSentence = Utils.findRequiredViewAsType(source, R.id.sv_sentence, "field 'svSentence'", ScrollView.class);
    target.rlSv = Utils.findRequiredViewAsType(source, R.id.rl_sv, "field 'rlSv'", RelativeLayout.class);
    target.incTv = Utils.findRequiredViewAsType(source, R.id.inc_tv, "field 'incTv'", TextView.class);
    target.incSv = Utils.findRequiredViewAsType(source, R.id.inc_sv, "field 'incSv'", ScrollView.class);
    target.ivTeacherGuideDown = Utils.findRequiredViewAsType(source, R.id.iv_teacher_guide_down, "field 'ivTeacherGuideDown'", ImageView.class);
  }

  /**
   * Fails with IllegalStateException if called twice. The target field is nulled before the view
   * fields, so even a call that is interrupted partway cannot be repeated. Subclasses overriding
   * this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningNewGrammerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 24 view fields set in the constructor, so the fragment no longer holds the
    // destroyed view tree. Any field added to the constructor needs a matching line here.
    target.ivBg = null;
    target.tvWord = null;
    target.tvSentence = null;
    target.rlWord = null;
    target.tvWordCotrastTitle = null;
    target.flAtyWordContrast = null;
    target.tvAtyWordContrastBack = null;
    target.rgWordContrast = null;
    target.rlTeacherGuide = null;
    target.rlTeacherGuideCompareWord = null;
    target.tvTeacherWordsDetail = null;
    target.llTeacherGuideChangeWord = null;
    target.llTeacherGuideCompareWord = null;
    target.llTeacherGuideScollview = null;
    target.flWordContrast = null;
    target.rlBottomView = null;
    target.rlTvSentence = null;
    target.svFrgWord = null;
    target.rlActivityView = null;
    target.svSentence = null;
    target.rlSv = null;
    target.incTv = null;
    target.incSv = null;
    target.ivTeacherGuideDown = null;
  }
}
