package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvodex.stu.R;
import com.alvodex.stu.views.gridview.NoScrollGridView;
import com.alvodex.stu.views.listview.NoScrollListview;

public class BookShelfActivity_ViewBinding implements Unbinder {
  private BookShelfActivity target;

  @UiThread
  public BookShelfActivity_ViewBinding(BookShelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookShelfActivity_ViewBinding(final BookShelfActivity target, View source) {
    this.target = target;
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.gvBookshelf = Utils.findRequiredViewAsType(source, R.id.gv_bookshelf, "field 'gvBookshelf'", NoScrollGridView.class);
    target.lvFrgBookshelf = Utils.findRequiredViewAsType(source, R.id.lv_frg_bookshelf, "field 'lvFrgBookshelf'", NoScrollListview.class);
    target.slBookshelfLv = Utils.findRequiredViewAsType(source, R.id.sl_bookshelf_lv, "field 'slBookshelfLv'", ScrollView.class);
    target.slBookshelfGv = Utils.findRequiredViewAsType(source, R.id.sl_bookshelf_gv, "field 'slBookshelfGv'", ScrollView.class);
    target.srlBookShelf = Utils.findRequiredViewAsType(source, R.id.srl_book_shelf, "field 'srlBookShelf'", SwipeRefreshLayout.class);
    target.srlBookShelfGv = Utils.findRequiredViewAsType(source, R.id.srl_book_shelf_gv, "field 'srlBookShelfGv'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookShelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
