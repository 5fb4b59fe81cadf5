package com.alvodex.stu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.R;

public class LearnWordFragment$$ViewBinder<T extends com.alvodex.stu.ui.fragment.LearnWordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so every bound id
    // must exist in frg_learn_word.
    view = finder.findRequiredView(source, R.id.iv_index_img, "field 'ivIndexImg' and method 'onViewClick'");
    target.ivIndexImg = finder.castView(view, R.id.iv_index_img, "field 'ivIndexImg'");
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phrase, "field 'tvPhrase'");
    target.tvPhrase = finder.castView(view, R.id.tv_phrase, "field 'tvPhrase'");
    view = finder.findRequiredView(source, R.id.tv_notes, "field 'tvNotes' and method 'onViewClick'");
    target.tvNotes = finder.castView(view, R.id.tv_notes, "field 'tvNotes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_translation, "field 'tvTranslation'");
    target.tvTranslation = finder.castView(view, R.id.tv_translation, "field 'tvTranslation'");
    view = finder.findRequiredView(source, R.id.tv_definition, "field 'tvDefinition'");
    target.tvDefinition = finder.castView(view, R.id.tv_definition, "field 'tvDefinition'");
    view = finder.findRequiredView(source, R.id.tv_phonetic, "field 'tvPhonetic'");
    target.tvPhonetic = finder.castView(view, R.id.tv_phonetic, "field 'tvPhonetic'");
    view = finder.findRequiredView(source, R.id.iv_play_word, "field 'ivPlayWord' and method 'onViewClick'");
    target.ivPlayWord = finder.castView(view, R.id.iv_play_word, "field 'ivPlayWord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ray_phrase, "field 'rayPhrase'");
    target.rayPhrase = finder.castView(view, R.id.ray_phrase, "field 'rayPhrase'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.tv_words, "field 'tvWords' and method 'onViewClick'");
    target.tvWords = finder.castView(view, R.id.tv_words, "field 'tvWords'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ray_words, "field 'rayWords'");
    target.rayWords = finder.castView(view, R.id.ray_words, "field 'rayWords'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClick'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    // iv_next gets no listener here; bindListeners sets NextClickListener2 on it.
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClick'");
    target.btnRecord = finder.castView(view, R.id.btn_record, "field 'btnRecord'");
    // bindListeners later replaces this listener with RecordClickListener. onViewClick has no
    // btn_record case either way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.ll_original_word, "field 'llOriginalWord'");
    target.llOriginalWord = finder.castView(view, R.id.ll_original_word, "field 'llOriginalWord'");
    view = finder.findRequiredView(source, R.id.tv_original_word, "field 'tvOriginalWord'");
    target.tvOriginalWord = finder.castView(view, R.id.tv_original_word, "field 'tvOriginalWord'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.ll_split, "field 'llSplit'");
    target.llSplit = finder.castView(view, R.id.ll_split, "field 'llSplit'");
    view = finder.findRequiredView(source, R.id.ib_start_play_word, "field 'ibStartPlayWord' and method 'onViewClick'");
    target.ibStartPlayWord = finder.castView(view, R.id.ib_start_play_word, "field 'ibStartPlayWord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_return, "field 'ibReturn' and method 'onViewClick'");
    target.ibReturn = finder.castView(view, R.id.ib_return, "field 'ibReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_next_spell, "field 'ibNextSpell' and method 'onViewClick'");
    target.ibNextSpell = finder.castView(view, R.id.ib_next_spell, "field 'ibNextSpell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ray_spell, "field 'raySpell'");
    target.raySpell = finder.castView(view, R.id.ray_spell, "field 'raySpell'");
    view = finder.findRequiredView(source, R.id.iv_speech_result, "field 'ivSpeechResult'");
    target.ivSpeechResult = finder.castView(view, R.id.iv_speech_result, "field 'ivSpeechResult'");
    // rayRoot is the parent that initViews adds the reward view to.
    view = finder.findRequiredView(source, R.id.ray_root, "field 'rayRoot'");
    target.rayRoot = finder.castView(view, R.id.ray_root, "field 'rayRoot'");
  }

  /**
   * This nulls every bound field, so fragment code that may run afterwards checks its views for
   * null first.
   */
  @Override
  public void unbind(T target) {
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
