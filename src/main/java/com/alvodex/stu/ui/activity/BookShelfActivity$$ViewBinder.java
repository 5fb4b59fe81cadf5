package com.alvodex.stu.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvodex.stu.R;
import com.alvodex.stu.views.gridview.NoScrollGridView;
import com.alvodex.stu.views.listview.NoScrollListview;

public class BookShelfActivity$$ViewBinder<T extends BookShelfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from the inflated layout. castView fails
    // if the view is not the field's type. The string names the field in that error.
    view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
    target.ibHeaderBack = finder.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'");
    view = finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'");
    target.tvHeaderLeft = finder.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'");
    target.btnHeaderRight = finder.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'");
    view = finder.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight'");
    target.ibHeaderRight = finder.castView(view, R.id.ib_header_right, "field 'ibHeaderRight'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = finder.findRequiredView(source, R.id.gv_bookshelf, "field 'gvBookshelf'");
    target.gvBookshelf = finder.castView(view, R.id.gv_bookshelf, "field 'gvBookshelf'");
    view = finder.findRequiredView(source, R.id.lv_frg_bookshelf, "field 'lvFrgBookshelf'");
    target.lvFrgBookshelf = finder.castView(view, R.id.lv_frg_bookshelf, "field 'lvFrgBookshelf'");
    view = finder.findRequiredView(source, R.id.sl_bookshelf_lv, "field 'slBookshelfLv'");
    target.slBookshelfLv = finder.castView(view, R.id.sl_bookshelf_lv, "field 'slBookshelfLv'");
    view = finder.findRequiredView(source, R.id.sl_bookshelf_gv, "field 'slBookshelfGv'");
    target.slBookshelfGv = finder.castView(view, R.id.sl_bookshelf_gv, "field 'slBookshelfGv'");
    view = finder.findRequiredView(source, R.id.srl_book_shelf, "field 'srlBookShelf'");
    target.srlBookShelf = finder.castView(view, R.id.srl_book_shelf, "field 'srlBookShelf'");
    view = finder.findRequiredView(source, R.id.srl_book_shelf_gv, "field 'srlBookShelfGv'");
    target.srlBookShelfGv = finder.castView(view, R.id.srl_book_shelf_gv, "field 'srlBookShelfGv'");
  }

  /**
   * Nulls every field bound above; hideRefresh's null check depends on this for srlBookShelf. A
   * field added to bind() needs clearing here too.
   */
  @Override public void unbind(T target) {
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.gvBookshelf = null;
    target.lvFrgBookshelf = null;
    target.slBookshelfLv = null;
    target.slBookshelfGv = null;
    target.srlBookShelf = null;
    target.srlBookShelfGv = null;
  }
}
