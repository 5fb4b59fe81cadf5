/*
 * Connects the spell fragment's seven view fields to views found by id under a root view, and
 * clears them again on unbind. The constructor needs the inflated layout as source, and unbind may
 * run only once per binding object.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class BLearningPicDialogActivitySpellFragment_ViewBinding implements Unbinder {
    public BLearningPicDialogActivitySpellFragment target;

    @UiThread
    public BLearningPicDialogActivitySpellFragment_ViewBinding(BLearningPicDialogActivitySpellFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field description when the id is missing or,
        // for the typed lookups, when the view has a different class.
        target.llRightSentence = Utils.findRequiredViewAsType(source, R.id.ll_right_sentence, "field 'llRightSentence'", LinearLayout.class);
        target.llLeftSentence = Utils.findRequiredViewAsType(source, R.id.ll_left_sentence, "field 'llLeftSentence'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.vUnderline = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
        target.tvSplitSentence = Utils.findRequiredViewAsType(source, R.id.tv_split_sentence, "field 'tvSplitSentence'", TextView.class);
        target.vFrgSentenceSpell = Utils.findRequiredView(source, R.id.v_frg_sentence_spell, "field 'vFrgSentenceSpell'");
        target.svFrgSentenceRight = Utils.findRequiredViewAsType(source, R.id.sv_frg_sentence_right, "field 'svFrgSentenceRight'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLearningPicDialogActivitySpellFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, and fragment code running later sees
        // null views, as its null checks on llRightSentence allow for.
        target.llRightSentence = null;
        target.llLeftSentence = null;
        target.tvHint = null;
        target.vUnderline = null;
        target.tvSplitSentence = null;
        target.vFrgSentenceSpell = null;
        target.svFrgSentenceRight = null;
    }
}
