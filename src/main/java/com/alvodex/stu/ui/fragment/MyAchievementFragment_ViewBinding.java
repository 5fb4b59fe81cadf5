/*
 * Connects MyAchievementFragment's view fields to views found in the inflated layout, and clears
 * them again on unbind. The constructor looks up every field by id, failing at once if a required
 * view is absent or of another type. It also wires a click listener onto the rl_ray_word view.
 * unbind() nulls each field and detaches that listener. unbind may run only once per binding, and
 * the fragment's null check on tvScore relies on these fields being cleared.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

import app.ui.listener.AchievementClickListener;

public class MyAchievementFragment_ViewBinding implements Unbinder {
  public MyAchievementFragment target;

  /**
   * Keeps the rl_ray_word view apart from the fragment field, so unbind() can still remove its
   * click listener after target.rlRayWord has been nulled.
   */
  public View rayWordView;

  @UiThread
  public MyAchievementFragment_ViewBinding(final MyAchievementFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class. The quoted text names the field in that error message.
    target.rlScoreAll = Utils.findRequiredViewAsType(source, R.id.rl_score_all, "field 'rlScoreAll'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvAcceptation = Utils.findRequiredViewAsType(source, R.id.tv_acceptation, "field 'tvAcceptation'", TextView.class);
    target.ivPhrase = Utils.findRequiredViewAsType(source, R.id.iv_phrase, "field 'ivPhrase'", ImageView.class);
    target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", TextView.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.ivListen = Utils.findRequiredViewAsType(source, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'tvListen'", TextView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.ivUse = Utils.findRequiredViewAsType(source, R.id.iv_use, "field 'ivUse'", ImageView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.ivLesson = Utils.findRequiredViewAsType(source, R.id.iv_lesson, "field 'ivLesson'", ImageView.class);
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'ivGold'", ImageView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // vKindergarten, vKOne and vKTwo are bound as plain View with no cast, matching their View
    // type in the fragment.
    target.vKindergarten = Utils.findRequiredView(source, R.id.v_kindergarten, "field 'vKindergarten'");
    target.rlWordMean = Utils.findRequiredViewAsType(source, R.id.rl_word_mean, "field 'rlWordMean'", RelativeLayout.class);
    target.rlStudiedSentence = Utils.findRequiredViewAsType(source, R.id.rl_studied_sentence, "field 'rlStudiedSentence'", RelativeLayout.class);
    target.rlReadCount = Utils.findRequiredViewAsType(source, R.id.rl_read_count, "field 'rlReadCount'", RelativeLayout.class);
    // rl_ray_word is found once as a plain View and then cast, so one object serves both the field
    // and the click wiring. The description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.rl_ray_word, "field 'rlRayWord' and method 'viewOnclick'");
    target.rlRayWord = Utils.castView(view, R.id.rl_ray_word, "field 'rlRayWord'", RelativeLayout.class);
    rayWordView = view;
    // The click listener is given both this binding and the fragment.
    view.setOnClickListener(new AchievementClickListener(this, target));
    target.vKOne = Utils.findRequiredView(source, R.id.v_k_one, "field 'vKOne'");
    target.vKTwo = Utils.findRequiredView(source, R.id.v_k_two, "field 'vKTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAchievementFragment target = this.target;
    // target also serves as the still-bound flag: a second unbind() finds it null and throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlScoreAll = null;
    target.tvScore = null;
    target.ivWord = null;
    target.tvWord = null;
    target.tvAcceptation = null;
    target.ivPhrase = null;
    target.tvPhrase = null;
    target.ivRead = null;
    target.tvRead = null;
    target.ivListen = null;
    target.tvListen = null;
    target.ivRecord = null;
    target.tvRecord = null;
    target.ivUse = null;
    target.tvUse = null;
    target.ivLesson = null;
    target.tvLesson = null;
    target.ivGold = null;
    target.tvGold = null;
    target.rlRoot = null;
    target.vKindergarten = null;
    target.rlWordMean = null;
    target.rlStudiedSentence = null;
    target.rlReadCount = null;
    target.rlRayWord = null;
    target.vKOne = null;
    target.vKTwo = null;

    // The listener is removed last, through rayWordView, because the fragment's rlRayWord is
    // already null by this point.
    rayWordView.setOnClickListener(null);
    rayWordView = null;
  }
}
