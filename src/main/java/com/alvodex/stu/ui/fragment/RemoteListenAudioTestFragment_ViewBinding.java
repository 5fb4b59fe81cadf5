/*
 * Binds eight views of the audio test layout into fields of RemoteListenAudioTestFragment and
 * clears them again on unbind. The constructor looks up each view by id inside the inflated source
 * view, and each lookup throws if the id is absent or the view has a different type. unbind may
 * run once per binding; a second call throws IllegalStateException because target is already null
 * by then.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AudioController;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.facebook.drawee.view.SimpleDraweeView;

public class RemoteListenAudioTestFragment_ViewBinding implements Unbinder {
  public RemoteListenAudioTestFragment target;

  @UiThread
  public RemoteListenAudioTestFragment_ViewBinding(RemoteListenAudioTestFragment target,
      View source) {
    // unbind reads this reference to detect a repeated call, so it must be set before any lookup.
    this.target = target;

    target.acListenAudio = Utils.findRequiredViewAsType(source, R.id.ac_listen_audio, "field 'acListenAudio'", AudioController.class);
    target.ivListenAudioImage = Utils.findRequiredViewAsType(source, R.id.iv_listen_audio_image, "field 'ivListenAudioImage'", SimpleDraweeView.class);
    target.vpArticle = Utils.findRequiredViewAsType(source, R.id.vp_article, "field 'vpArticle'", NoSlideViewPager.class);
    target.iconPagerIndicator = Utils.findRequiredViewAsType(source, R.id.icon_pager_indicator, "field 'iconPagerIndicator'", IconPageIndicator.class);
    target.rlListenAudioRoot = Utils.findRequiredViewAsType(source, R.id.rl_listen_audio_root, "field 'rlListenAudioRoot'", RelativeLayout.class);
    target.incVpStructure = Utils.findRequiredViewAsType(source, R.id.inc_vp_structure, "field 'incVpStructure'", ViewPager.class);
    target.incRlStructure = Utils.findRequiredViewAsType(source, R.id.inc_rl_structure, "field 'incRlStructure'", RelativeLayout.class);
    target.vpStructureIndicator = Utils.findRequiredViewAsType(source, R.id.vp_structure_indicator, "field 'vpStructureIndicator'", CirclePageIndicator.class);
  }

  /**
   * Copies the target into a local and nulls the field before clearing the fragment's view fields,
   * so a second call fails at the check instead of clearing again, and the fragment stops holding
   * any bound view.
   */
  @Override
  @CallSuper
  public void unbind() {
    RemoteListenAudioTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acListenAudio = null;
    target.ivListenAudioImage = null;
    target.vpArticle = null;
    target.iconPagerIndicator = null;
    target.rlListenAudioRoot = null;
    target.incVpStructure = null;
    target.incRlStructure = null;
    target.vpStructureIndicator = null;
  }
}
