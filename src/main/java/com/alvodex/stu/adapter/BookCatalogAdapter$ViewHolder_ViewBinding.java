package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds the row views of BookCatalogAdapter into its holder. unbind releases them.
 */
public class BookCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BookCatalogAdapter.ViewHolder target;

  @UiThread
  public BookCatalogAdapter$ViewHolder_ViewBinding(BookCatalogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBookCatalogCell = Utils.findRequiredViewAsType(source, R.id.tv_book_catalog_cell, "field 'tvBookCatalogCell'", TextView.class);
    target.tvItemBookCatalogNew = Utils.findRequiredViewAsType(source, R.id.tv_book_catalog_cell_detail, "field 'tvItemBookCatalogNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCatalogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookCatalogCell = null;
    target.tvItemBookCatalogNew = null;
  }
}
