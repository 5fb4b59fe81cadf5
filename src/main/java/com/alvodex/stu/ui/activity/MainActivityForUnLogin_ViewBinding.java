/*
 * Binds the four views of MainActivityForUnLogin by resource id into its public fields and sets
 * them back to null on unbind.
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

public class MainActivityForUnLogin_ViewBinding implements Unbinder {
  public MainActivityForUnLogin target;

  @UiThread
  public MainActivityForUnLogin_ViewBinding(MainActivityForUnLogin target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityForUnLogin_ViewBinding(MainActivityForUnLogin target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rlContext = Utils.findRequiredViewAsType(source, R.id.rl_context, "field 'rlContext'", RelativeLayout.class);
    target.vpNavigation = Utils.findRequiredViewAsType(source, R.id.vp_navigation, "field 'vpNavigation'", NoTouchViewPager.class);
    target.pageNavigationView = Utils.findRequiredViewAsType(source, R.id.main_navigation_bar, "field 'pageNavigationView'", PageNavigationView.class);
    target.fabTakePic = Utils.findRequiredViewAsType(source, R.id.fab_take_pic, "field 'fabTakePic'", DragFloatingViewActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityForUnLogin target = this.target;
    // unbind may run only once: clearing target below makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContext = null;
    target.vpNavigation = null;
    target.pageNavigationView = null;
    target.fabTakePic = null;
  }
}
