/*
 * Binds the six view fields of the spelling fragment to views looked up by id in its inflated
 * layout, and clears them on unbind. Typed lookups check the view class, while the two plain View
 * fields use findRequiredView, which only requires the id to exist. unbind nulls the target and
 * each field, and a second call throws IllegalStateException.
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

public class BLearningArticleActivitySpellSentenceFragment_ViewBinding implements Unbinder {
    public BLearningArticleActivitySpellSentenceFragment target;

    @UiThread
    public BLearningArticleActivitySpellSentenceFragment_ViewBinding(BLearningArticleActivitySpellSentenceFragment target, View source) {
        this.target = target;

        target.llRightSentence = Utils.findRequiredViewAsType(source, R.id.ll_right_sentence, "field 'llRightSentence'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // vUnderline is declared as a plain View, so no type check is needed and only the presence
        // of the id is checked.
        target.vUnderline = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
        target.tvSplitSentence = Utils.findRequiredViewAsType(source, R.id.tv_split_sentence, "field 'tvSplitSentence'", TextView.class);
        target.vFrgSentenceSpell = Utils.findRequiredView(source, R.id.v_frg_sentence_spell, "field 'vFrgSentenceSpell'");
        // The view with id sv_frg_sentence_right must be a ScrollView, or the type check in this
        // lookup fails.
        target.svFrgSentenceRight = Utils.findRequiredViewAsType(source, R.id.sv_frg_sentence_right, "field 'svFrgSentenceRight'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLearningArticleActivitySpellSentenceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes unbind one-shot; a repeat call fails the null check above.
        this.target = null;

        // From here on the fragment's view fields are null, so the fragment must not reach views
        // through them after unbind.
        target.llRightSentence = null;
        target.tvHint = null;
        target.vUnderline = null;
        target.tvSplitSentence = null;
        target.vFrgSentenceSpell = null;
        target.svFrgSentenceRight = null;
    }
}
