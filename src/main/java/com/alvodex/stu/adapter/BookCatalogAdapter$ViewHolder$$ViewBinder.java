package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class BookCatalogAdapter$ViewHolder$$ViewBinder<T extends BookCatalogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required, so inflating a layout that lacks either id fails at bind time. Field
   * names must match ViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_book_catalog_cell, "field 'tvBookCatalogCell'");
    target.tvBookCatalogCell = finder.castView(view, R.id.tv_book_catalog_cell, "field 'tvBookCatalogCell'");
    view = finder.findRequiredView(source, R.id.tv_book_catalog_cell_detail, "field 'tvItemBookCatalogNew'");
    target.tvItemBookCatalogNew = finder.castView(view, R.id.tv_book_catalog_cell_detail, "field 'tvItemBookCatalogNew'");
  }

  /**
   * Clears the references so the holder no longer keeps the views.
   */
  @Override public void unbind(T target) {
    target.tvBookCatalogCell = null;
    target.tvItemBookCatalogNew = null;
  }
}
