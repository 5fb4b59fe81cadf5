/*
 * Attaches the view fields of a RemoteLearningWordCourseFragment to the views with matching ids
 * inside a given root view, and detaches them again. The constructor does the whole lookup in one
 * pass, writing each result straight into the fragment's public fields. unbind then sets the same
 * fields back to null. It works only once per binding: the kept fragment reference is what shows
 * whether the bindings are still live.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningWordCourseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as cleared, and unbind
   * relies on that to refuse a second call.
   */
  public RemoteLearningWordCourseFragment fragment;

  /**
   * Must run on the UI thread. Each lookup fails with an exception if the id is absent from source
   * or the view found is not of the requested class, and the quoted text names the field in that
   * error. A failure partway leaves the fields assigned so far in place.
   */
  @UiThread
  public RemoteLearningWordCourseFragment_ViewBinding(RemoteLearningWordCourseFragment fragment,
      View source) {
    this.fragment = fragment;

    // The ids come from the generated R class, so the layout passed as source must contain every
    // one of these ids, not just some of them.
    fragment.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    fragment.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    fragment.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
    fragment.rlWord = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
    fragment.tvWordCotrastTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_cotrast_title, "field 'tvWordCotrastTitle'", TextView.class);
    fragment.flAtyWordContrast = Utils.findRequiredViewAsType(source, R.id.fl_aty_word_contrast, "field 'flAtyWordContrast'", FrameLayout.class);
    fragment.tvAtyWordContrastBack = Utils.findRequiredViewAsType(source, R.id.tv_aty_word_contrast_back, "field 'tvAtyWordContrastBack'", TextView.class);
    fragment.rgWordContrast = Utils.findRequiredViewAsType(source, R.id.rg_word_contrast, "field 'rgWordContrast'", RadioGroup.class);
    fragment.rlTeacherGuide = Utils.findRequiredViewAsType(source, R.id.rl_teacher_guide, "field 'rlTeacherGuide'", RelativeLayout.class);
    fragment.rlTeacherGuideCompareWord = Utils.findRequiredViewAsType(source, R.id.rl_teacher_guide_compare_word, "field 'rlTeacherGuideCompareWord'", RelativeLayout.class);
    fragment.tvTeacherWordsDetail = Utils.findRequiredViewAsType(source, R.id.tv_teacher_words_detail, "field 'tvTeacherWordsDetail'", TextView.class);
    fragment.llTeacherGuideChangeWord = Utils.findRequiredViewAsType(source, R.id.ll_teacher_guide_change_word, "field 'llTeacherGuideChangeWord'", LinearLayout.class);
    fragment.llTeacherGuideCompareWord = Utils.findRequiredViewAsType(source, R.id.ll_teacher_guide_compare_word, "field 'llTeacherGuideCompareWord'", LinearLayout.class);
    fragment.llTeacherGuideScollview = Utils.findRequiredViewAsType(source, R.id.ll_teacher_guide_scollview, "field 'llTeacherGuideScollview'", LinearLayout.class);
    fragment.flWordContrast = Utils.findRequiredViewAsType(source, R.id.fl_word_contrast, "field 'flWordContrast'", FrameLayout.class);
    fragment.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    fragment.rlTvSentence = Utils.findRequiredViewAsType(source, R.id.rl_tv_sentence, "field 'rlTvSentence'", RelativeLayout.class);
    fragment.svFrgWord = Utils.findRequiredViewAsType(source, R.id.sv_frg_word, "field 'svFrgWord'", ScrollView.class);
    fragment.rlActivityView = Utils.findRequiredViewAsType(source, R.id.rl_activity_view, "field 'rlActivityView'", RelativeLayout.class);
    fragment.svSentence = Utils.findRequiredViewAsType(source, R.id.sv_sentence, "field 'svSentence'", ScrollView.class);
    fragment.rlSv = Utils.findRequiredViewAsType(source, R.id.rl_sv, "field 'rlSv'", RelativeLayout.class);
    fragment.incTv = Utils.findRequiredViewAsType(source, R.id.inc_tv, "field 'incTv'", TextView.class);
    fragment.incSv = Utils.findRequiredViewAsType(source, R.id.inc_sv, "field 'incSv'", ScrollView.class);
    fragment.ivTeacherGuideDown = Utils.findRequiredViewAsType(source, R.id.iv_teacher_guide_down, "field 'ivTeacherGuideDown'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field before clearing anything means a second call
    // reaches the check with null and throws IllegalStateException instead of clearing twice.
    RemoteLearningWordCourseFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Clears exactly the fields the constructor assigned, so the fragment stops referencing the
    // views after its view hierarchy goes away.
    fragment.ivBg = null;
    fragment.tvWord = null;
    fragment.tvSentence = null;
    fragment.rlWord = null;
    fragment.tvWordCotrastTitle = null;
    fragment.flAtyWordContrast = null;
    fragment.tvAtyWordContrastBack = null;
    fragment.rgWordContrast = null;
    fragment.rlTeacherGuide = null;
    fragment.rlTeacherGuideCompareWord = null;
    fragment.tvTeacherWordsDetail = null;
    fragment.llTeacherGuideChangeWord = null;
    fragment.llTeacherGuideCompareWord = null;
    fragment.llTeacherGuideScollview = null;
    fragment.flWordContrast = null;
    fragment.rlBottomView = null;
    fragment.rlTvSentence = null;
    fragment.svFrgWord = null;
    fragment.rlActivityView = null;
    fragment.svSentence = null;
    fragment.rlSv = null;
    fragment.incTv = null;
    fragment.incSv = null;
    fragment.ivTeacherGuideDown = null;
  }
}
