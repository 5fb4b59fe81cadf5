/*
 * Once the hide fade ends, removes the sheet's inflated view from its container, so
 * WechatReceivingSheet.isShowing then returns false.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ReceivingSheetHideListener extends AnimatorListenerAdapter {
  public final WechatReceivingSheet sheet;

  public ReceivingSheetHideListener(WechatReceivingSheet sheet) {
    this.sheet = sheet;
  }


  @Override
  public void onAnimationEnd(Animator animation) {
    WechatReceivingSheet.getContainer(sheet).removeView(WechatReceivingSheet.getSheetView(sheet));
  }
}
