/*
 * Shows guide overlays over an activity, each placed relative to one anchor view. Every show
 * method follows the same path: find the activity's content container, inflate a layout without
 * attaching it, add it, bring it to the front, read the anchor's position, then set margins on its
 * FrameLayout parameters. Some variants also set fixed text or start a looping pulse on an inner
 * rl_content view. Each call adds a new overlay, so the caller keeps the returned view to pass to
 * removeGuide.
 */
package app.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;

public class GuideOverlay {
  public final Activity activity;
  public final View anchor;

  public GuideOverlay(Activity activity, View anchor) {
    this.activity = activity;
    this.anchor = anchor;
  }

  /**
   * rightMargin is the space between the anchor's right edge and the screen's right side, less
   * 10dp, and topMargin is the anchor's bottom less 60dp, both in screen coordinates. Example with
   * a 1080px screen, a 100px anchor at x 900 and 10dp as 30px: 1080 - 900 - 100 - 30 = 50.
   */
  public View showAskQuestionGuide() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.learn_kindergarten_ai_qustion_guide, container, false);
    container.addView(guide);
    guide.bringToFront();

    final int[] subject = new int[2];
    anchor.getLocationOnScreen(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.rightMargin = activity.getResources().getDisplayMetrics().widthPixels - subject[0] - width - DensityU.dip2px(activity, 10.0F);
    params.topMargin = subject[1] + height - DensityU.dip2px(activity, 60.0F);
    guide.setLayoutParams(params);
    return guide;
  }

  /**
   * Only topMargin is set, to the anchor's top minus 90dp, so the horizontal position comes from
   * the inflated layout.
   */
  public View showRecordGuide() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.learn_kindergarten_record_guide, container, false);
    container.addView(guide);
    guide.bringToFront();

    final int[] subject = new int[2];
    anchor.getLocationOnScreen(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.topMargin = subject[1] - DensityU.dip2px(activity, 90.0F);
    guide.setLayoutParams(params);
    return guide;
  }

  /**
   * Same layout and placement as showRecordGuide, but the tv_text label is replaced with a fixed
   * two-line prompt.
   */
  public View showRecordGuideWithText() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.learn_kindergarten_record_guide, container, false);
    container.addView(guide);
    guide.bringToFront();

    final int[] subject = new int[2];
    anchor.getLocationOnScreen(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();

    TextView guideText = (TextView)guide.findViewById(R.id.tv_text);
    guideText.setText("点我\n再看一遍~");

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.topMargin = subject[1] - DensityU.dip2px(activity, 90.0F);
    guide.setLayoutParams(params);
    return guide;
  }

  /**
   * Uses window rather than screen coordinates. leftMargin is 10dp left of the anchor's right edge
   * and topMargin 20dp above its top, and rl_content then pulses.
   */
  public View showLocationGuide() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.foreign_class_location, container, false);
      container.addView(guide);
      RelativeLayout content = (RelativeLayout)guide.findViewById(R.id.rl_content);
    guide.bringToFront();

    final int[] subject = new int[2];
    anchor.getLocationInWindow(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.leftMargin = subject[0] + width - DensityU.dip2px(activity, 10.0F);
    params.topMargin = subject[1] - DensityU.dip2px(activity, 20.0F);
    guide.setLayoutParams(params);
    startPulse(content);

    return guide;
  }

  /**
   * topMargin is the anchor's bottom minus 50dp. The horizontal position is left to the layout.
   */
  public View showImageGuide() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.learn_kindergarten_image_guide, container, false);
    container.addView(guide);
    guide.bringToFront();

    final int[] subject = new int[2];
    anchor.getLocationOnScreen(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.topMargin = subject[1] + height - DensityU.dip2px(activity, 50.0F);
    guide.setLayoutParams(params);
    return guide;
  }

  /**
   * topMargin is the anchor's bottom minus 35dp. showNextPage2Guide uses the same arithmetic with
   * its own layout.
   */
  public View showNextPageGuide() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.learn_kindergarten_next_page_guide, container, false);
    container.addView(guide);
    guide.bringToFront();

    final int[] subject = new int[2];
    anchor.getLocationOnScreen(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.topMargin = subject[1] + height - DensityU.dip2px(activity, 35.0F);
    guide.setLayoutParams(params);
    return guide;
  }
  public View showNextPage2Guide() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.learn_kindergarten_next_page2_guide, container, false);
    container.addView(guide);
    guide.bringToFront();

    final int[] subject = new int[2];
    anchor.getLocationOnScreen(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.topMargin = subject[1] + height - DensityU.dip2px(activity, 35.0F);
    guide.setLayoutParams(params);
    return guide;
  }
  /**
   * Uses window coordinates. leftMargin equals the anchor's horizontal centre and topMargin is
   * 30dp above the anchor's bottom. For example, an anchor at x 200 with width 120 gives
   * leftMargin 260. The tv_text label gets a fixed prompt and rl_content pulses.
   */
  public View showClassFrequencyGuide() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.class_frequency_location, container, false);
    container.addView(guide);
    RelativeLayout content = (RelativeLayout)guide.findViewById(R.id.rl_content);
    guide.bringToFront();
    TextView tvText = (TextView)guide.findViewById(R.id.tv_text);
    tvText.setText("点这里，修改学员时限");
    final int[] subject = new int[2];
    anchor.getLocationInWindow(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.topMargin = subject[1] + height - DensityU.dip2px(activity, 30.0F);
    params.leftMargin = subject[0] + width / 2;
    guide.setLayoutParams(params);
    ImageView imageView = (ImageView)guide.findViewById(R.id.iv_image);
    startPulse(content);
    return guide;
  }
  /**
   * Like showAskQuestionGuide but without the 10dp offset: rightMargin is the screen width minus
   * the anchor's right edge, and topMargin is the anchor's bottom minus 50dp.
   */
  public View showReciteGuide() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.learn_kindergarten_recite_guide, container, false);
    container.addView(guide);
    guide.bringToFront();

    final int[] subject = new int[2];
    anchor.getLocationOnScreen(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.rightMargin = activity.getResources().getDisplayMetrics().widthPixels - subject[0] - width;
    params.topMargin = subject[1] + height - DensityU.dip2px(activity, 50.0F);
    guide.setLayoutParams(params);

    return guide;
  }
  /**
   * Ignores the anchor's size: the margins are its window position shifted 50dp right and 20dp
   * down, then rl_content pulses.
   */
  public View showYearForecastGuide() {
    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.year_forcast_location, container, false);
    container.addView(guide);
    RelativeLayout content = (RelativeLayout)guide.findViewById(R.id.rl_content);
    guide.bringToFront();
    final int[] subject = new int[2];
    anchor.getLocationInWindow(subject);

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    params.topMargin = subject[1] + DensityU.dip2px(activity, 20.0F);
    params.leftMargin = subject[0] + DensityU.dip2px(activity, 50.0F);
    guide.setLayoutParams(params);
    startPulse(content);
    return guide;
  }

  /**
   * This is the only show method that can return null, which happens when activity is null, so
   * callers must check its result.
   */
  public View showFinishGuide() {
    if (activity == null) return null;

    final ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    final View guide = LayoutInflater.from(activity)
      .inflate(R.layout.finish_standrad_guide, container, false);
    container.addView(guide);
    guide.bringToFront();

    final int[] subject = new int[2];
    anchor.getLocationOnScreen(subject);
    final int width = anchor.getWidth();
    final int height = anchor.getHeight();

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)guide.getLayoutParams();

    // leftMargin is 20dp left of the anchor's centre. With a 200px anchor at x 100 and 20dp as
    // 60px, that gives 100 + 100 - 60 = 140. topMargin is the anchor's bottom minus 40dp.
    params.leftMargin = subject[0] + width / 2 - DensityU.dip2px(activity, 20.0F);
    params.topMargin = subject[1] + height - DensityU.dip2px(activity, 40.0F);
    guide.setLayoutParams(params);
    return guide;
  }

  /**
   * Scales the target from full size to 80% and back, pivoting at its top-left corner because no
   * pivot is given, taking 2 seconds each way. The repeat count is so large that the pulse lasts
   * until the view is removed or its animation is cleared.
   */
  private void startPulse(final View target) {
    ScaleAnimation scaleAnimation = new ScaleAnimation(1,0.8f,1,0.8f);
    scaleAnimation.setDuration(2000);
    scaleAnimation.setRepeatCount(Integer.MAX_VALUE);
    scaleAnimation.setRepeatMode(Animation.REVERSE);

    target.startAnimation(scaleAnimation);
  }

  /**
   * Expects a view returned by this instance's show methods, since only those are added to this
   * content container.
   */
  public void removeGuide(View guide) {
    ViewGroup container = (ViewGroup)activity.findViewById(android.R.id.content);
    container.removeView(guide);
  }
}
