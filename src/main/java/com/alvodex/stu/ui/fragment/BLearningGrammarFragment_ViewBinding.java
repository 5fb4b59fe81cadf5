/*
 * Binds the twenty-four view fields of the grammar fragment to views looked up by id in its
 * inflated layout, and clears them on unbind. Each lookup uses Utils.findRequiredViewAsType, so
 * the layout must contain every id with a matching view class, or construction throws. unbind
 * nulls the stored target and the same twenty-four fields, and a second call throws
 * IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.facebook.drawee.view.SimpleDraweeView;

public class BLearningGrammarFragment_ViewBinding implements Unbinder {
    public BLearningGrammarFragment target;

    @UiThread
    public BLearningGrammarFragment_ViewBinding(BLearningGrammarFragment target, View source) {
        this.target = target;

        // The view with id iv_bg must be a SimpleDraweeView from the drawee image library, or the
        // type check fails.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
        target.ibWord = Utils.findRequiredViewAsType(source, R.id.ib_word, "field 'ibWord'", ImageButton.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
        target.ibContrast = Utils.findRequiredViewAsType(source, R.id.ib_contrast, "field 'ibContrast'", ImageButton.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.rlWord = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
        // The field and id are spelled as in the layout and the fragment; the binding pairs them
        // only through these two names, so renaming one side needs a matching change here.
        target.tvWordCotrastTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_cotrast_title, "field 'tvWordCotrastTitle'", TextView.class);
        target.flAtyWordContrast = Utils.findRequiredViewAsType(source, R.id.fl_aty_word_contrast, "field 'flAtyWordContrast'", FrameLayout.class);
        target.tvAtyWordContrastBack = Utils.findRequiredViewAsType(source, R.id.tv_aty_word_contrast_back, "field 'tvAtyWordContrastBack'", TextView.class);
        target.rgWordContrast = Utils.findRequiredViewAsType(source, R.id.rg_word_contrast, "field 'rgWordContrast'", RadioGroup.class);
        target.flWordContrast = Utils.findRequiredViewAsType(source, R.id.fl_word_contrast, "field 'flWordContrast'", FrameLayout.class);
        target.ibForward = Utils.findRequiredViewAsType(source, R.id.ib_forward, "field 'ibForward'", ImageButton.class);
        target.ibBackward = Utils.findRequiredViewAsType(source, R.id.ib_backward, "field 'ibBackward'", ImageButton.class);
        target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
        target.rlTvSentence = Utils.findRequiredViewAsType(source, R.id.rl_tv_sentence, "field 'rlTvSentence'", RelativeLayout.class);
        // The field name and the id ib_wordContranst_popup are spelled differently. They are
        // paired only here, so renaming either one means updating this line.
        target.ibWordContrantsPopup = Utils.findRequiredViewAsType(source, R.id.ib_wordContranst_popup, "field 'ibWordContrantsPopup'", ImageButton.class);
        target.svFrgWord = Utils.findRequiredViewAsType(source, R.id.sv_frg_word, "field 'svFrgWord'", ScrollView.class);
        target.incTv = Utils.findRequiredViewAsType(source, R.id.inc_tv, "field 'incTv'", TextView.class);
        target.incSv = Utils.findRequiredViewAsType(source, R.id.inc_sv, "field 'incSv'", ScrollView.class);
        target.ibActivity = Utils.findRequiredViewAsType(source, R.id.ib_activity, "field 'ibActivity'", ImageButton.class);
        target.ibTest = Utils.findRequiredViewAsType(source, R.id.ib_test, "field 'ibTest'", ImageButton.class);
        target.ibPopup = Utils.findRequiredViewAsType(source, R.id.ib_popup, "field 'ibPopup'", ImageButton.class);
        // The view with id dragBlackboard must be a DragFloatingBlackBoard, or the type check in
        // this lookup fails.
        target.blackBoard = Utils.findRequiredViewAsType(source, R.id.dragBlackboard, "field 'blackBoard'", DragFloatingBlackBoard.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLearningGrammarFragment target = this.target;
        // A second unbind finds target already null and throws, which reports a repeated teardown
        // instead of ignoring it silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields means that even a partly finished unbind
        // cannot be repeated.
        this.target = null;

        // Nulling each field drops the fragment's references to the destroyed view tree, so later
        // code reading these fields sees null.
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
        // This is the last of the twenty-four fields bound in the constructor. A new binding must
        // be added to both lists so that unbind clears it too.
        target.blackBoard = null;
    }
}
