/*
 * Butter Knife view binding for TestRecorderVideoActivity. It finds the play and pause image views
 * and the video view by id under a root view and assigns them to the activity's fields. unbind
 * sets them back to null and allows only one call.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TestRecorderVideoActivity_ViewBinding implements Unbinder {
  public TestRecorderVideoActivity target;

  @UiThread
  public TestRecorderVideoActivity_ViewBinding(TestRecorderVideoActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestRecorderVideoActivity_ViewBinding(TestRecorderVideoActivity target, View source) {
    this.target = target;

    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.recorder_play, "field 'btnPlay'", ImageView.class);
    target.vvPlayVideo = Utils.findRequiredViewAsType(source, R.id.vv_paly, "field 'vvPlayVideo'", VideoView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.recorder_pause, "field 'btnPause'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRecorderVideoActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlay = null;
    target.vvPlayVideo = null;
    target.btnPause = null;
  }
}
