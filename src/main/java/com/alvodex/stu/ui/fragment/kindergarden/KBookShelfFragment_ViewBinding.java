/*
 * Connects `KBookShelfFragment` to its layout. The constructor looks up eleven views by id in the
 * inflated root and stores them in the fragment's public fields; each lookup throws if the view is
 * absent or has the wrong type. `unbind` nulls every one of those fields and detaches the
 * fragment, and it may run only once.
 */
package com.alvodex.stu.ui.fragment.kindergarden;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AlvodexGridView;
import com.facebook.drawee.view.SimpleDraweeView;

public class KBookShelfFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until `unbind`; a null value marks the bindings as already
     * cleared.
     */
    public KBookShelfFragment target;

    @UiThread
    public KBookShelfFragment_ViewBinding(KBookShelfFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or has the
        // wrong type.
        target.gvBookshelf = Utils.findRequiredViewAsType(source, R.id.gv_bookshelf, "field 'gvBookshelf'", AlvodexGridView.class);
        target.llNoCatalog = Utils.findRequiredViewAsType(source, R.id.ll_no_catalog, "field 'llNoCatalog'", LinearLayout.class);
        // The list area is also a AlvodexGridView, so a change to either view type has to be made
        // both here and in the field declarations.
        target.lvFrgBookshelf = Utils.findRequiredViewAsType(source, R.id.lv_frg_bookshelf, "field 'lvFrgBookshelf'", AlvodexGridView.class);
        target.btBecomeMem = Utils.findRequiredViewAsType(source, R.id.bt_become_mem, "field 'btBecomeMem'", Button.class);
        // Both `svNoCatalog` and `sdvNoCatalogImage` are drawee views; the fragment's no-member
        // branch sets a background only on `svNoCatalog`.
        target.svNoCatalog = Utils.findRequiredViewAsType(source, R.id.sv_no_catalog, "field 'svNoCatalog'", SimpleDraweeView.class);
        target.srlBookShelf = Utils.findRequiredViewAsType(source, R.id.srl_book_shelf, "field 'srlBookShelf'", SwipeRefreshLayout.class);
        // The grid's refresh container; `initListView` and `showListBooks` hide it, and
        // `showGridBooks` shows it.
        target.srlBookShelfGv = Utils.findRequiredViewAsType(source, R.id.srl_book_shelf_gv, "field 'srlBookShelfGv'", SwipeRefreshLayout.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
        target.tvNoCatalogTip = Utils.findRequiredViewAsType(source, R.id.tv_no_catalog_tip, "field 'tvNoCatalogTip'", TextView.class);
        // This is the overlay that `hideBookShelf` shows and `showBookShelf` hides.
        target.rlIncNoCatalog = Utils.findRequiredViewAsType(source, R.id.rl_inc_no_catalog, "field 'rlIncNoCatalog'", RelativeLayout.class);
        target.sdvNoCatalogImage = Utils.findRequiredViewAsType(source, R.id.sdv_no_catalog_image, "field 'sdvNoCatalogImage'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KBookShelfFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, the fragment's null checks on `llNoCatalog`, `srlBookShelf` and
        // `rlIncNoCatalog`, plus its `isActivityAlive` guards, are what keep late callbacks off
        // these fields.
        target.gvBookshelf = null;
        target.llNoCatalog = null;
        target.lvFrgBookshelf = null;
        target.btBecomeMem = null;
        target.svNoCatalog = null;
        target.srlBookShelf = null;
        target.srlBookShelfGv = null;
        target.tvToast = null;
        target.tvNoCatalogTip = null;
        target.rlIncNoCatalog = null;
        target.sdvNoCatalogImage = null;
    }
}
