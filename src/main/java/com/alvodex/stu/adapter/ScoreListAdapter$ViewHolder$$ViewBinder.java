package com.alvodex.stu.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds each ViewHolder field to its view in the row. Every view is required, so a row layout
 * missing one fails during binding instead of leaving a field null.
 */
public class ScoreListAdapter$ViewHolder$$ViewBinder<T extends ScoreListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624657, "field 'scoreCount'");
    target.scoreCount = finder.castView(view, 2131624657, "field 'scoreCount'");
    view = finder.findRequiredView(source, 2131624658, "field 'ivScorelistAvatarDefault'");
    target.ivScorelistAvatarDefault = finder.castView(view, 2131624658, "field 'ivScorelistAvatarDefault'");
    view = finder.findRequiredView(source, 2131624659, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, 2131624659, "field 'tvNickname'");
    view = finder.findRequiredView(source, 2131624026, "field 'tvScore'");
    target.tvScore = finder.castView(view, 2131624026, "field 'tvScore'");
    view = finder.findRequiredView(source, 2131624660, "field 'scoreLine'");
    // scoreLine is declared as a plain View, so it needs no cast.
    target.scoreLine = view;
    view = finder.findRequiredView(source, 2131624656, "field 'rayScore'");
    target.rayScore = finder.castView(view, 2131624656, "field 'rayScore'");
  }

  /**
   * Clears every field set in bind so the holder stops holding the views.
   */
  @Override public void unbind(T target) {
    target.scoreCount = null;
    target.ivScorelistAvatarDefault = null;
    target.tvNickname = null;
    target.tvScore = null;
    target.scoreLine = null;
    target.rayScore = null;
  }
}
