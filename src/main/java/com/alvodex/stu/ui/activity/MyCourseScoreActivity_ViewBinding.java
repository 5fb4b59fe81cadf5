package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvodex.stu.R;

public class MyCourseScoreActivity_ViewBinding implements Unbinder {
  private MyCourseScoreActivity target;

  @UiThread
  public MyCourseScoreActivity_ViewBinding(MyCourseScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseScoreActivity_ViewBinding(final MyCourseScoreActivity target, View source) {
    this.target = target;
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.wvQueryCollect = Utils.findRequiredViewAsType(source, R.id.wv_query_collect, "field 'wvQueryCollect'", WebView.class);
  }

  @Override
  public void unbind() {
    MyCourseScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.wvQueryCollect = null;
  }
}
