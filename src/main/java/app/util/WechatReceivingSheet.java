/*
 * Builds an overlay in the activity's content view where the user types a WeChat ID and submits it
 * to a listener. attach inflates the view and wires its clicks, show fades it in, and hide fades
 * it out. After the fade-out, ReceivingSheetHideListener uses the static getters to reach
 * container and sheetView and removes the view. Visibility is set to VISIBLE in show, but hide
 * never resets it.
 */
package app.util;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class WechatReceivingSheet {
  public BaseActivity activity;

  public View background;
  public View sheetPanel;
  public View successView;

  public ViewGroup container;
  public View sheetView;

  public WechatReceivingSheet.WechatListener listener;

  public static View getSheetView(WechatReceivingSheet sheet) {
    return sheet.sheetView;
  }

  public static ViewGroup getContainer(WechatReceivingSheet sheet) {
    return sheet.container;
  }

  public static WechatReceivingSheet create() {
    return new WechatReceivingSheet();
  }


  public interface WechatListener {
    void onSubmit(String content);
  }

  public void setListener(WechatListener listener) {
    this.listener = listener;
  }

  /**
   * Must run before show, which uses sheetView without a null check. A second attach replaces a
   * sheet with third_view_sheet_bg that is still in the container.
   */
  public void attach(BaseActivity activity) {
    this.activity = activity;
    this.container = (ViewGroup)activity.findViewById(android.R.id.content);

    sheetView = LayoutInflater.from(activity).inflate(R.layout.third_receiving_lectice_sheet, container, false);
    View oldSheet = container.findViewById(R.id.third_view_sheet_bg);
    if (oldSheet != null) {
      // Walks up from the old background to the container's direct child, so the whole earlier
      // sheet is removed and not only its inner view.
      while (oldSheet.getParent() != container) {
        oldSheet = (View)oldSheet.getParent();
      }
      container.removeView(oldSheet);
    }
    container.addView(sheetView);
    // Starts at the same 0.1 alpha that show fades in from, so the fade-in begins without a jump.
    sheetView.setVisibility(View.GONE);
    sheetView.setAlpha(0.1f);

    background = sheetView.findViewById(R.id.third_view_sheet_bg);
    sheetPanel = sheetView.findViewById(R.id.third_ll_sheet);
    successView = sheetView.findViewById(R.id.tv_receiving_success);

    ImageView imageClose = (ImageView)sheetView.findViewById(R.id.iv_third_close);
    EditText editText = (EditText)sheetView.findViewById(R.id.et_wx_num);

    SimpleDraweeView imageView = (SimpleDraweeView)sheetView.findViewById(R.id.siv_wx);

    // The saved picture is stored per student. An empty value falls back to a bundled resource
    // URI.
    String pictureWx = PreferenceU.getInstance(StudentApplication.getInstance()).getString("pictureNameWx_Phone" + StudentApplication.getStudentId(), "");
    if (StringUtils.isEmpty(pictureWx)) {
      imageView.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131232497"));
    } else {
      imageView.setImageURI(Uri.parse(pictureWx));
    }
    // throttleFirst drops taps that come within 500ms of an accepted tap, so a quick double tap
    // cannot hide or submit twice. Stream errors go to Logger.
    RxView.clicks(background).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
      hide();
    }, Logger::reportThrowable);
    RxView.clicks(imageClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
      hide();
    }, Logger::reportThrowable);
    RxView.clicks(successView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
      String value = editText.getText().toString();
      // Empty input only shows a tip. A non-empty value goes to the listener, and this handler
      // never hides the sheet itself.
      if (StringUtils.isEmpty(value)) {
        activity.onTip("您输入的微信号为空，请重新输入~");
        return;
      }
      if (listener != null) {
        listener.onSubmit(value);
      }
    }, Logger::reportThrowable);

  }

  public void hide() {
    if (sheetView == null) return;
    ValueAnimator anim = ValueAnimator.ofFloat(1, 0.1f);
    anim.setInterpolator(new DecelerateInterpolator());
    anim.setDuration(300);
    anim.addUpdateListener(animation -> {
      // 1.0f -> 0.1f
      float value = (float)animation.getAnimatedValue();

      sheetView.setAlpha(value);
    });
    anim.start();
    // Adding the listener after start still works because the animation ends on a later frame. The
    // view then leaves the container, so showing the sheet again needs a new attach.
    anim.addListener(new ReceivingSheetHideListener(this));
    activity.hideKeyboard();
  }


  public void show() {
    activity.playSoundResource(26);
    sheetView.setVisibility(View.VISIBLE);
    sheetView.bringToFront();

    ValueAnimator anim = ValueAnimator.ofFloat(0.1f, 1);
    anim.setInterpolator(new DecelerateInterpolator());
    anim.setDuration(300);
    anim.addUpdateListener(animation -> {
      // 0.1f -> 1f
      float value = (float) animation.getAnimatedValue();

      sheetView.setAlpha(value);
    });
    anim.start();
  }


  /**
   * Checks whether the view is in the container, not whether it is visible, so this is true from
   * attach until the hide animation ends, even before show.
   */
  public boolean isShowing() {
    if (container == null) {
      return false;
    } else {
      return container.findViewById(R.id.third_view_sheet_bg) != null;
    }
  }
}
