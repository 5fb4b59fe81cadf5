package com.alvodex.stu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Connects each ViewHolder field to its view in the catalog tile layout.
 */
public class RecommendFragment$ViewHolder$$ViewBinder<T extends RecommendFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required, so the tile layout must contain the cover, the name, both learned
    // views and the summary.
    view = finder.findRequiredView(source, R.id.iv_item_idnex_cover, "field 'ivItemIdnexCover'");
    target.ivItemIdnexCover = finder.castView(view, R.id.iv_item_idnex_cover, "field 'ivItemIdnexCover'");
    view = finder.findRequiredView(source, R.id.tv_item_index_name, "field 'tvItemIndexName'");
    target.tvItemIndexName = finder.castView(view, R.id.tv_item_index_name, "field 'tvItemIndexName'");
    view = finder.findRequiredView(source, R.id.tv_item_index_learned, "field 'tvItemIndexLearned'");
    target.tvItemIndexLearned = finder.castView(view, R.id.tv_item_index_learned, "field 'tvItemIndexLearned'");
    view = finder.findRequiredView(source, R.id.tv_item_index_learned_text, "field 'tvItemIndexLearnedText'");
    target.tvItemIndexLearnedText = finder.castView(view, R.id.tv_item_index_learned_text, "field 'tvItemIndexLearnedText'");
    view = finder.findRequiredView(source, R.id.tv_item_index_summary, "field 'tvItemIndexSummary'");
    target.tvItemIndexSummary = finder.castView(view, R.id.tv_item_index_summary, "field 'tvItemIndexSummary'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field so the holder no longer refers to the tile's views.
    target.ivItemIdnexCover = null;
    target.tvItemIndexName = null;
    target.tvItemIndexLearned = null;
    target.tvItemIndexLearnedText = null;
    target.tvItemIndexSummary = null;
  }
}
