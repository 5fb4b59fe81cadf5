package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvodex.stu.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.tvPersonAboutUsVersionName = Utils.findRequiredViewAsType(source, R.id.tv_person_about_us_versionName, "field 'tvPersonAboutUsVersionName'", TextView.class);
    target.tvPersonAboutUsInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_about_us_info, "field 'tvPersonAboutUsInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderLeft = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.ibHeaderBack = null;
    target.ibHeaderRight = null;
    target.tvPersonAboutUsVersionName = null;
    target.tvPersonAboutUsInfo = null;
  }
}
