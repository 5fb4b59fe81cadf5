package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvodex.stu.R;
import com.alvodex.stu.views.swip.SwipeMenuListView;

public class RecommendTeacherActivity_ViewBinding implements Unbinder {
  private RecommendTeacherActivity target;

  @UiThread
  public RecommendTeacherActivity_ViewBinding(RecommendTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendTeacherActivity_ViewBinding(final RecommendTeacherActivity target, View source) {
    this.target = target;
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.lvTeacherRecommendCourse = Utils.findRequiredViewAsType(source, R.id.lv_teacher_recommend_course, "field 'lvTeacherRecommendCourse'", SwipeMenuListView.class);
    target.ivNoRecommendTip = Utils.findRequiredViewAsType(source, R.id.iv_no_recommend_tip, "field 'ivNoRecommendTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.lvTeacherRecommendCourse = null;
    target.ivNoRecommendTip = null;
  }
}
