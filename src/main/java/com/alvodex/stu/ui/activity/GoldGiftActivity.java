/*
 * Shows a first-login gold gift screen. initView sets a thin font on the count and title, shows a
 * loading dialog and asks MiscApi for the gift through a GoldGiftCallback built with this
 * activity. The static helpers give code outside the class access to giftId, the coin sound, the
 * analytics event and the io-to-main transformer. Back presses are ignored, so the back key does
 * not close this screen.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.api.MiscApi;
import app.di.component.AppComponent;
import app.event.TaskRecord;
import app.ui.callback.GoldGiftCallback;
import app.util.AnalyticsTracker;
import app.util.FontLoader;
import app.util.PriceFormatter;
import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class GoldGiftActivity extends BaseActivity {

  /**
   * Null until setGiftId stores a value. It is formatted by PriceFormatter for the analytics
   * event.
   */
  public String giftId;

  @BindView(R.id.tv_coin_count)
  public TextView tvCoinCount;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.rl_coin)
  public RelativeLayout rlCoin;

  @Override
  public void getArgs(Bundle bundle) {
  }

  @Override
  public int setView() {
    return R.layout.aty_goldgift;
  }

  @Override
  public void onBackPressed() {
  }

  @Override
  public void initView() {
    Typeface typeface = FontLoader.getMyriadThinFont();
    tvCoinCount.setTypeface(typeface);
    tvTitle.setTypeface(typeface);
    // The loading dialog opens before the request is sent. Nothing in this class closes it.
    showLoadingDialog("");
    MiscApi loginService = new MiscApi();
    loginService.getFirstLoginGift2(new GoldGiftCallback(this));
  }

  @Override
  public void setListener() {
  }

  @Override
  public void handleResult(AppComponent appComponent) {
  }

  /**
   * Posts a TaskRecord with type 1 and the file name golds_fall.mp3 on the Otto bus. Playback
   * depends on whichever subscriber receives TaskRecord.
   */
  public void playGoldFall() {
    TaskRecord taskRecord = new TaskRecord();
    taskRecord.setType(1);
    taskRecord.setFileName("golds_fall.mp3");
    OttoManager.getInstance().post(taskRecord);
  }

  public void trackReceiveFunds() {
    // Returns without sending any event when the application switch is off.
    if (!StudentApplication.isSwitchOn()) {
      return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("gold", PriceFormatter.format(giftId));
    AnalyticsTracker.getInstance().trackEventWithProperties("track", "recieve_funds", map);
  }

  // Static accessors for the gift callback, which lives outside this class
  public static String getGiftId(GoldGiftActivity activity) {
    return activity.giftId;
  }

  public static void accessTrackReceiveFunds(GoldGiftActivity activity) {
    activity.trackReceiveFunds();
  }

  public static void accessPlayGoldFall(GoldGiftActivity activity) {
    activity.playGoldFall();
  }

  public static Observable.Transformer accessTransformer(GoldGiftActivity activity) {
    return activity.ioToMainTransformer();
  }

  /**
   * Returns the value it stores, so a caller can assign it and use it in one expression.
   */
  public static String setGiftId(GoldGiftActivity activity, String giftId) {
    activity.giftId = giftId;
    return giftId;
  }
}
