package com.alvodex.stu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class CourseMainActivity$$ViewBinder<T extends CourseMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack'");
    target.ibHeaderBack = finder.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'");
    view = finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'");
    target.tvHeaderLeft = finder.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'");
    target.btnHeaderRight = finder.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'");
    view = finder.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight'");
    target.ibHeaderRight = finder.castView(view, R.id.ib_header_right, "field 'ibHeaderRight'");
    view = finder.findRequiredView(source, R.id.iv_recommend_background, "field 'ivRecommendBackground'");
    target.ivRecommendBackground = finder.castView(view, R.id.iv_recommend_background, "field 'ivRecommendBackground'");
    view = finder.findRequiredView(source, R.id.tv_recommend_item_title, "field 'tvRecommendItemTitle'");
    target.tvRecommendItemTitle = finder.castView(view, R.id.tv_recommend_item_title, "field 'tvRecommendItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_recommend_item_type, "field 'tvRecommendItemType'");
    target.tvRecommendItemType = finder.castView(view, R.id.tv_recommend_item_type, "field 'tvRecommendItemType'");
    view = finder.findRequiredView(source, R.id.rg_recommend_level, "field 'rgRecommendLevel'");
    target.rgRecommendLevel = finder.castView(view, R.id.rg_recommend_level, "field 'rgRecommendLevel'");
    view = finder.findRequiredView(source, R.id.rl_recommend_lesson, "field 'rlRecommendLesson'");
    target.rlRecommendLesson = finder.castView(view, R.id.rl_recommend_lesson, "field 'rlRecommendLesson'");
    view = finder.findRequiredView(source, R.id.iv_recommend_lock, "field 'ivRecommendLock'");
    target.ivRecommendLock = finder.castView(view, R.id.iv_recommend_lock, "field 'ivRecommendLock'");
    view = finder.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite'");
    target.ivFavorite = finder.castView(view, R.id.iv_favorite, "field 'ivFavorite'");
    view = finder.findRequiredView(source, R.id.rl_inc_item_course_lesson, "field 'rlIncItemCourseLesson'");
    target.rlIncItemCourseLesson = finder.castView(view, R.id.rl_inc_item_course_lesson, "field 'rlIncItemCourseLesson'");
    view = finder.findRequiredView(source, R.id.iv_coursemenu_learning, "field 'ivCoursemenuLearning'");
    target.ivCoursemenuLearning = finder.castView(view, R.id.iv_coursemenu_learning, "field 'ivCoursemenuLearning'");
    view = finder.findRequiredView(source, R.id.tv_coursemenu_learning, "field 'tvCoursemenuLearning'");
    target.tvCoursemenuLearning = finder.castView(view, R.id.tv_coursemenu_learning, "field 'tvCoursemenuLearning'");
    view = finder.findRequiredView(source, R.id.rl_coursemenu_learning, "field 'rlCoursemenuLearning'");
    target.rlCoursemenuLearning = finder.castView(view, R.id.rl_coursemenu_learning, "field 'rlCoursemenuLearning'");
    view = finder.findRequiredView(source, R.id.iv_coursemenu_word, "field 'ivCoursemenuWord'");
    target.ivCoursemenuWord = finder.castView(view, R.id.iv_coursemenu_word, "field 'ivCoursemenuWord'");
    view = finder.findRequiredView(source, R.id.tv_coursemenu_word, "field 'tvCoursemenuWord'");
    target.tvCoursemenuWord = finder.castView(view, R.id.tv_coursemenu_word, "field 'tvCoursemenuWord'");
    view = finder.findRequiredView(source, R.id.rl_coursemenu_word, "field 'rlCoursemenuWord'");
    target.rlCoursemenuWord = finder.castView(view, R.id.rl_coursemenu_word, "field 'rlCoursemenuWord'");
    view = finder.findRequiredView(source, R.id.iv_coursemenu_fillblanks, "field 'ivCoursemenuFillblanks'");
    target.ivCoursemenuFillblanks = finder.castView(view, R.id.iv_coursemenu_fillblanks, "field 'ivCoursemenuFillblanks'");
    view = finder.findRequiredView(source, R.id.tv_coursemenu_fillblanks, "field 'tvCoursemenuFillblanks'");
    target.tvCoursemenuFillblanks = finder.castView(view, R.id.tv_coursemenu_fillblanks, "field 'tvCoursemenuFillblanks'");
    view = finder.findRequiredView(source, R.id.rl_coursemenu_fillblanks, "field 'rlCoursemenuFillblanks'");
    target.rlCoursemenuFillblanks = finder.castView(view, R.id.rl_coursemenu_fillblanks, "field 'rlCoursemenuFillblanks'");
    view = finder.findRequiredView(source, R.id.iv_coursemenu_dictation, "field 'ivCoursemenuDictation'");
    target.ivCoursemenuDictation = finder.castView(view, R.id.iv_coursemenu_dictation, "field 'ivCoursemenuDictation'");
    view = finder.findRequiredView(source, R.id.tv_coursemenu_dictation, "field 'tvCoursemenuDictation'");
    target.tvCoursemenuDictation = finder.castView(view, R.id.tv_coursemenu_dictation, "field 'tvCoursemenuDictation'");
    view = finder.findRequiredView(source, R.id.rl_coursemenu_dictation, "field 'rlCoursemenuDictation'");
    target.rlCoursemenuDictation = finder.castView(view, R.id.rl_coursemenu_dictation, "field 'rlCoursemenuDictation'");
    view = finder.findRequiredView(source, R.id.iv_coursemenu_listen, "field 'ivCoursemenuListen'");
    target.ivCoursemenuListen = finder.castView(view, R.id.iv_coursemenu_listen, "field 'ivCoursemenuListen'");
    view = finder.findRequiredView(source, R.id.tv_coursemenu_listen, "field 'tvCoursemenuListen'");
    target.tvCoursemenuListen = finder.castView(view, R.id.tv_coursemenu_listen, "field 'tvCoursemenuListen'");
    view = finder.findRequiredView(source, R.id.rl_coursemenu_listen, "field 'rlCoursemenuListen'");
    target.rlCoursemenuListen = finder.castView(view, R.id.rl_coursemenu_listen, "field 'rlCoursemenuListen'");
    view = finder.findRequiredView(source, R.id.iv_coursemenu_test, "field 'ivCoursemenuTest'");
    target.ivCoursemenuTest = finder.castView(view, R.id.iv_coursemenu_test, "field 'ivCoursemenuTest'");
    view = finder.findRequiredView(source, R.id.tv_coursemenu_test, "field 'tvCoursemenuTest'");
    target.tvCoursemenuTest = finder.castView(view, R.id.tv_coursemenu_test, "field 'tvCoursemenuTest'");
    view = finder.findRequiredView(source, R.id.rl_coursemenu_test, "field 'rlCoursemenuTest'");
    target.rlCoursemenuTest = finder.castView(view, R.id.rl_coursemenu_test, "field 'rlCoursemenuTest'");
  }

  @Override
  public void unbind(T target) {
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
