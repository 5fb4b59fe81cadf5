package com.alvodex.stu.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseMainActivity_ViewBinding implements Unbinder {
  private CourseMainActivity target;

  @UiThread
  public CourseMainActivity_ViewBinding(CourseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMainActivity_ViewBinding(final CourseMainActivity target, View source) {
    this.target = target;
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivRecommendBackground = Utils.findRequiredViewAsType(source, R.id.iv_recommend_background, "field 'ivRecommendBackground'", SimpleDraweeView.class);
    target.tvRecommendItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_item_title, "field 'tvRecommendItemTitle'", TextView.class);
    target.tvRecommendItemType = Utils.findRequiredViewAsType(source, R.id.tv_recommend_item_type, "field 'tvRecommendItemType'", TextView.class);
    target.rgRecommendLevel = Utils.findRequiredViewAsType(source, R.id.rg_recommend_level, "field 'rgRecommendLevel'", RatingBar.class);
    target.rlRecommendLesson = Utils.findRequiredViewAsType(source, R.id.rl_recommend_lesson, "field 'rlRecommendLesson'", RelativeLayout.class);
    target.ivRecommendLock = Utils.findRequiredViewAsType(source, R.id.iv_recommend_lock, "field 'ivRecommendLock'", ImageView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    target.rlIncItemCourseLesson = Utils.findRequiredViewAsType(source, R.id.rl_inc_item_course_lesson, "field 'rlIncItemCourseLesson'", RelativeLayout.class);
    target.ivCoursemenuLearning = Utils.findRequiredViewAsType(source, R.id.iv_coursemenu_learning, "field 'ivCoursemenuLearning'", ImageView.class);
    target.tvCoursemenuLearning = Utils.findRequiredViewAsType(source, R.id.tv_coursemenu_learning, "field 'tvCoursemenuLearning'", TextView.class);
    target.rlCoursemenuLearning = Utils.findRequiredViewAsType(source, R.id.rl_coursemenu_learning, "field 'rlCoursemenuLearning'", RelativeLayout.class);
    target.ivCoursemenuWord = Utils.findRequiredViewAsType(source, R.id.iv_coursemenu_word, "field 'ivCoursemenuWord'", ImageView.class);
    target.tvCoursemenuWord = Utils.findRequiredViewAsType(source, R.id.tv_coursemenu_word, "field 'tvCoursemenuWord'", TextView.class);
    target.rlCoursemenuWord = Utils.findRequiredViewAsType(source, R.id.rl_coursemenu_word, "field 'rlCoursemenuWord'", RelativeLayout.class);
    target.ivCoursemenuFillblanks = Utils.findRequiredViewAsType(source, R.id.iv_coursemenu_fillblanks, "field 'ivCoursemenuFillblanks'", ImageView.class);
    target.tvCoursemenuFillblanks = Utils.findRequiredViewAsType(source, R.id.tv_coursemenu_fillblanks, "field 'tvCoursemenuFillblanks'", TextView.class);
    target.rlCoursemenuFillblanks = Utils.findRequiredViewAsType(source, R.id.rl_coursemenu_fillblanks, "field 'rlCoursemenuFillblanks'", RelativeLayout.class);
    target.ivCoursemenuDictation = Utils.findRequiredViewAsType(source, R.id.iv_coursemenu_dictation, "field 'ivCoursemenuDictation'", ImageView.class);
    target.tvCoursemenuDictation = Utils.findRequiredViewAsType(source, R.id.tv_coursemenu_dictation, "field 'tvCoursemenuDictation'", TextView.class);
    target.rlCoursemenuDictation = Utils.findRequiredViewAsType(source, R.id.rl_coursemenu_dictation, "field 'rlCoursemenuDictation'", RelativeLayout.class);
    target.ivCoursemenuListen = Utils.findRequiredViewAsType(source, R.id.iv_coursemenu_listen, "field 'ivCoursemenuListen'", ImageView.class);
    target.tvCoursemenuListen = Utils.findRequiredViewAsType(source, R.id.tv_coursemenu_listen, "field 'tvCoursemenuListen'", TextView.class);
    target.rlCoursemenuListen = Utils.findRequiredViewAsType(source, R.id.rl_coursemenu_listen, "field 'rlCoursemenuListen'", RelativeLayout.class);
    target.ivCoursemenuTest = Utils.findRequiredViewAsType(source, R.id.iv_coursemenu_test, "field 'ivCoursemenuTest'", ImageView.class);
    target.tvCoursemenuTest = Utils.findRequiredViewAsType(source, R.id.tv_coursemenu_test, "field 'tvCoursemenuTest'", TextView.class);
    target.rlCoursemenuTest = Utils.findRequiredViewAsType(source, R.id.rl_coursemenu_test, "field 'rlCoursemenuTest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivRecommendBackground = null;
    target.tvRecommendItemTitle = null;
    target.tvRecommendItemType = null;
    target.rgRecommendLevel = null;
    target.rlRecommendLesson = null;
    target.ivRecommendLock = null;
    target.ivFavorite = null;
    target.rlIncItemCourseLesson = null;
    target.ivCoursemenuLearning = null;
    target.tvCoursemenuLearning = null;
    target.rlCoursemenuLearning = null;
    target.ivCoursemenuWord = null;
    target.tvCoursemenuWord = null;
    target.rlCoursemenuWord = null;
    target.ivCoursemenuFillblanks = null;
    target.tvCoursemenuFillblanks = null;
    target.rlCoursemenuFillblanks = null;
    target.ivCoursemenuDictation = null;
    target.tvCoursemenuDictation = null;
    target.rlCoursemenuDictation = null;
    target.ivCoursemenuListen = null;
    target.tvCoursemenuListen = null;
    target.rlCoursemenuListen = null;
    target.ivCoursemenuTest = null;
    target.tvCoursemenuTest = null;
    target.rlCoursemenuTest = null;
  }
}
