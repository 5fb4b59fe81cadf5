/*
 * Binds the four views of MainActivity by resource id into its public fields, using the same ids
 * and types as the not-logged-in screen, and sets them back to null on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.floatButton.DragFloatingViewActionButton;
import com.alvodex.stu.views.viewpager.NoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs; the quoted text
    // identifies the field.
    target.rlContext = Utils.findRequiredViewAsType(source, R.id.rl_context, "field 'rlContext'", RelativeLayout.class);
    target.vpNavigation = Utils.findRequiredViewAsType(source, R.id.vp_navigation, "field 'vpNavigation'", NoTouchViewPager.class);
    target.pageNavigationView = Utils.findRequiredViewAsType(source, R.id.main_navigation_bar, "field 'pageNavigationView'", PageNavigationView.class);
    target.fabTakePic = Utils.findRequiredViewAsType(source, R.id.fab_take_pic, "field 'fabTakePic'", DragFloatingViewActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContext = null;
    target.vpNavigation = null;
    target.pageNavigationView = null;
    target.fabTakePic = null;
  }
}
