package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.R;

public class LearnWordFragment_ViewBinding implements Unbinder {
  private LearnWordFragment target;

  @UiThread
  public LearnWordFragment_ViewBinding(final LearnWordFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so every bound id
    // must exist in frg_learn_word.
    view = Utils.findRequiredView(source, R.id.iv_index_img, "field 'ivIndexImg' and method 'onViewClick'");
    target.ivIndexImg = Utils.castView(view, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phrase, "field 'tvPhrase'");
    target.tvPhrase = Utils.castView(view, R.id.tv_phrase, "field 'tvPhrase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notes, "field 'tvNotes' and method 'onViewClick'");
    target.tvNotes = Utils.castView(view, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_translation, "field 'tvTranslation'");
    target.tvTranslation = Utils.castView(view, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition'");
    target.tvDefinition = Utils.castView(view, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phonetic, "field 'tvPhonetic'");
    target.tvPhonetic = Utils.castView(view, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_word, "field 'ivPlayWord' and method 'onViewClick'");
    target.ivPlayWord = Utils.castView(view, R.id.iv_play_word, "field 'ivPlayWord'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ray_phrase, "field 'rayPhrase'");
    target.rayPhrase = Utils.castView(view, R.id.ray_phrase, "field 'rayPhrase'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = Utils.castView(view, R.id.sv_content, "field 'svContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_words, "field 'tvWords' and method 'onViewClick'");
    target.tvWords = Utils.castView(view, R.id.tv_words, "field 'tvWords'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ray_words, "field 'rayWords'");
    target.rayWords = Utils.castView(view, R.id.ray_words, "field 'rayWords'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // iv_next gets no listener here; bindListeners sets NextClickListener2 on it.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClick'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    // bindListeners later replaces this listener with RecordClickListener. onViewClick has no
    // btn_record case either way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = Utils.castView(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_original_word, "field 'llOriginalWord'");
    target.llOriginalWord = Utils.castView(view, R.id.ll_original_word, "field 'llOriginalWord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_original_word, "field 'tvOriginalWord'");
    target.tvOriginalWord = Utils.castView(view, R.id.tv_original_word, "field 'tvOriginalWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_split, "field 'llSplit'");
    target.llSplit = Utils.castView(view, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_start_play_word, "field 'ibStartPlayWord' and method 'onViewClick'");
    target.ibStartPlayWord = Utils.castView(view, R.id.ib_start_play_word, "field 'ibStartPlayWord'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_return, "field 'ibReturn' and method 'onViewClick'");
    target.ibReturn = Utils.castView(view, R.id.ib_return, "field 'ibReturn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_next_spell, "field 'ibNextSpell' and method 'onViewClick'");
    target.ibNextSpell = Utils.castView(view, R.id.ib_next_spell, "field 'ibNextSpell'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ray_spell, "field 'raySpell'");
    target.raySpell = Utils.castView(view, R.id.ray_spell, "field 'raySpell'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_speech_result, "field 'ivSpeechResult'");
    target.ivSpeechResult = Utils.castView(view, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    // rayRoot is the parent that initViews adds the reward view to.
    view = Utils.findRequiredView(source, R.id.ray_root, "field 'rayRoot'");
    target.rayRoot = Utils.castView(view, R.id.ray_root, "field 'rayRoot'", RelativeLayout.class);
  }

  /**
   * This nulls every bound field, so fragment code that may run afterwards checks its views for
   * null first.
   */
  @Override
  public void unbind() {
    LearnWordFragment target = this.target;
    this.target = null;
    target.ivIndexImg = null;
    target.tvPhrase = null;
    target.tvNotes = null;
    target.tvTranslation = null;
    target.tvDefinition = null;
    target.tvPhonetic = null;
    target.ivPlayWord = null;
    target.rayPhrase = null;
    target.svContent = null;
    target.tvWords = null;
    target.rayWords = null;
    target.llComment = null;
    target.tvComment = null;
    target.ivNext = null;
    target.btnRecord = null;
    target.rlRecord = null;
    target.tvHint = null;
    target.llOriginalWord = null;
    target.tvOriginalWord = null;
    target.tvLine = null;
    target.llSplit = null;
    target.ibStartPlayWord = null;
    target.ibReturn = null;
    target.ibNextSpell = null;
    target.raySpell = null;
    target.ivSpeechResult = null;
    target.rayRoot = null;
  }
}
