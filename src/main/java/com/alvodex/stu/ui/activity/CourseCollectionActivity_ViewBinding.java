package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvodex.stu.R;

public class CourseCollectionActivity_ViewBinding implements Unbinder {
  private CourseCollectionActivity target;

  @UiThread
  public CourseCollectionActivity_ViewBinding(CourseCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCollectionActivity_ViewBinding(final CourseCollectionActivity target, View source) {
    this.target = target;
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.lvCourseCollection = Utils.findRequiredViewAsType(source, R.id.lv_course_collection, "field 'lvCourseCollection'", ListView.class);
    target.ivCourseCollectionTip = Utils.findRequiredViewAsType(source, R.id.iv_course_collection_tip, "field 'ivCourseCollectionTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.lvCourseCollection = null;
    target.ivCourseCollectionTip = null;
  }
}
