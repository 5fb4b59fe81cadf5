package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Connects each ViewHolder field to its view in the catalog tile layout.
 */
public class RecommendFragment$ViewHolder_ViewBinding implements Unbinder {
  private RecommendFragment.ViewHolder target;

  @UiThread
  public RecommendFragment$ViewHolder_ViewBinding(final RecommendFragment.ViewHolder target, View source) {
    this.target = target;
    View view;
    // Every id is required, so the tile layout must contain the cover, the name, both learned
    // views and the summary.
    view = Utils.findRequiredView(source, R.id.iv_item_idnex_cover, "field 'ivItemIdnexCover'");
    target.ivItemIdnexCover = Utils.castView(view, R.id.iv_item_idnex_cover, "field 'ivItemIdnexCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_index_name, "field 'tvItemIndexName'");
    target.tvItemIndexName = Utils.castView(view, R.id.tv_item_index_name, "field 'tvItemIndexName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_index_learned, "field 'tvItemIndexLearned'");
    target.tvItemIndexLearned = Utils.castView(view, R.id.tv_item_index_learned, "field 'tvItemIndexLearned'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_index_learned_text, "field 'tvItemIndexLearnedText'");
    target.tvItemIndexLearnedText = Utils.castView(view, R.id.tv_item_index_learned_text, "field 'tvItemIndexLearnedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_index_summary, "field 'tvItemIndexSummary'");
    target.tvItemIndexSummary = Utils.castView(view, R.id.tv_item_index_summary, "field 'tvItemIndexSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment.ViewHolder target = this.target;
    this.target = null;
    // Clears each field so the holder no longer refers to the tile's views.
    target.ivItemIdnexCover = null;
    target.tvItemIndexName = null;
    target.tvItemIndexLearned = null;
    target.tvItemIndexLearnedText = null;
    target.tvItemIndexSummary = null;
  }
}
