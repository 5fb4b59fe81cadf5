/*
 * Binds the course fragment's 24 views from a source view by id, and releases them again. The
 * views are image buttons, text views, scroll views, frame and relative layouts, a radio group, an
 * image view and a draggable board. The constructor, marked for the UI thread, writes each view
 * straight into the target's fields. unbind clears target first, so calling it twice throws
 * IllegalStateException, and then nulls every field so the fragment no longer holds the views.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.facebook.drawee.view.SimpleDraweeView;

public class BLearningWordCourseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public BLearningWordCourseFragment target;

  @UiThread
  public BLearningWordCourseFragment_ViewBinding(BLearningWordCourseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.ibWord = Utils.findRequiredViewAsType(source, R.id.ib_word, "field 'ibWord'", ImageButton.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
    target.ibContrast = Utils.findRequiredViewAsType(source, R.id.ib_contrast, "field 'ibContrast'", ImageButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.rlWord = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
    target.tvWordCotrastTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_cotrast_title, "field 'tvWordCotrastTitle'", TextView.class);
    target.flAtyWordContrast = Utils.findRequiredViewAsType(source, R.id.fl_aty_word_contrast, "field 'flAtyWordContrast'", FrameLayout.class);
    target.tvAtyWordContrastBack = Utils.findRequiredViewAsType(source, R.id.tv_aty_word_contrast_back, "field 'tvAtyWordContrastBack'", TextView.class);
    target.rgWordContrast = Utils.findRequiredViewAsType(source, R.id.rg_word_contrast, "field 'rgWordContrast'", RadioGroup.class);
    target.flWordContrast = Utils.findRequiredViewAsType(source, R.id.fl_word_contrast, "field 'flWordContrast'", FrameLayout.class);
    target.ibForward = Utils.findRequiredViewAsType(source, R.id.ib_forward, "field 'ibForward'", ImageButton.class);
    target.ibBackward = Utils.findRequiredViewAsType(source, R.id.ib_backward, "field 'ibBackward'", ImageButton.class);
    target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    target.rlTvSentence = Utils.findRequiredViewAsType(source, R.id.rl_tv_sentence, "field 'rlTvSentence'", RelativeLayout.class);
    // Here the id and the field are spelled differently; only this line pairs them, so renaming
    // either one means changing it here and in unbind.
    target.ibWordContrantsPopup = Utils.findRequiredViewAsType(source, R.id.ib_wordContranst_popup, "field 'ibWordContrantsPopup'", ImageButton.class);
    target.svFrgWord = Utils.findRequiredViewAsType(source, R.id.sv_frg_word, "field 'svFrgWord'", ScrollView.class);
    target.incTv = Utils.findRequiredViewAsType(source, R.id.inc_tv, "field 'incTv'", TextView.class);
    target.incSv = Utils.findRequiredViewAsType(source, R.id.inc_sv, "field 'incSv'", ScrollView.class);
    target.ibActivity = Utils.findRequiredViewAsType(source, R.id.ib_activity, "field 'ibActivity'", ImageButton.class);
    target.ibTest = Utils.findRequiredViewAsType(source, R.id.ib_test, "field 'ibTest'", ImageButton.class);
    target.ibPopup = Utils.findRequiredViewAsType(source, R.id.ib_popup, "field 'ibPopup'", ImageButton.class);
    // The layout must declare this view as DragFloatingBlackBoard or a subclass of it, or the
    // typed lookup fails.
    target.blackBoard = Utils.findRequiredViewAsType(source, R.id.dragBlackboard, "field 'blackBoard'", DragFloatingBlackBoard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningWordCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // running again.
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.ivBg = null;
    target.ibWord = null;
    target.tvWord = null;
    target.tvSentence = null;
    target.ibContrast = null;
    target.container = null;
    target.rlWord = null;
    target.tvWordCotrastTitle = null;
    target.flAtyWordContrast = null;
    target.tvAtyWordContrastBack = null;
    target.rgWordContrast = null;
    target.flWordContrast = null;
    target.ibForward = null;
    target.ibBackward = null;
    target.rlBottomView = null;
    target.rlTvSentence = null;
    target.ibWordContrantsPopup = null;
    target.svFrgWord = null;
    target.incTv = null;
    target.incSv = null;
    target.ibActivity = null;
    target.ibTest = null;
    target.ibPopup = null;
    target.blackBoard = null;
  }
}
