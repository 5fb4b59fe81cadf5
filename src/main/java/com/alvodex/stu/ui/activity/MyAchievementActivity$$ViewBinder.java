package com.alvodex.stu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

public class MyAchievementActivity$$ViewBinder<T extends MyAchievementActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ibHeaderBack' and method 'viewOnclick'");
        target.ibHeaderBack = finder.castView(view, R.id.ib_header_back, "field 'ibHeaderBack'");
        view.setOnClickListener(new AchievementBackClickListener(this, target));
        target.tvHeaderLeft = finder.castView(finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft'"), R.id.tv_header_left, "field 'tvHeaderLeft'");
        target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.btnHeaderRight = finder.castView(finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight'"), R.id.btn_header_right, "field 'btnHeaderRight'");
        view = finder.findRequiredView(source, R.id.ib_header_right, "field 'ibHeaderRight' and method 'viewOnclick'");
        target.ibHeaderRight = finder.castView(view, R.id.ib_header_right, "field 'ibHeaderRight'");
        view.setOnClickListener(new AchievementShareClickListener(this, target));
        target.ivLine = finder.castView(finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'"), R.id.iv_line, "field 'ivLine'");
        target.ivScore = finder.castView(finder.findRequiredView(source, R.id.iv_score, "field 'ivScore'"), R.id.iv_score, "field 'ivScore'");
        target.tvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
        target.ivRank = finder.castView(finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'"), R.id.iv_rank, "field 'ivRank'");
        target.tvRank = finder.castView(finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'"), R.id.tv_rank, "field 'tvRank'");
        target.ivRanklist = finder.castView(finder.findRequiredView(source, R.id.iv_ranklist, "field 'ivRanklist'"), R.id.iv_ranklist, "field 'ivRanklist'");
        view = finder.findRequiredView(source, R.id.ray_ranklist, "field 'rayRanklist' and method 'viewOnclick'");
        target.rayRanklist = finder.castView(view, R.id.ray_ranklist, "field 'rayRanklist'");
        view.setOnClickListener(new RankListClickListener(this, target));
        target.ivWord = finder.castView(finder.findRequiredView(source, R.id.iv_word, "field 'ivWord'"), R.id.iv_word, "field 'ivWord'");
        target.ivArrowWord = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_word, "field 'ivArrowWord'"), R.id.iv_arrow_word, "field 'ivArrowWord'");
        target.tvWord = finder.castView(finder.findRequiredView(source, R.id.tv_word, "field 'tvWord'"), R.id.tv_word, "field 'tvWord'");
        view = finder.findRequiredView(source, R.id.ray_word, "field 'rayWord' and method 'viewOnclick'");
        target.rayWord = finder.castView(view, R.id.ray_word, "field 'rayWord'");
        view.setOnClickListener(new WordCountClickListener(this, target));
        target.ivPhrase = finder.castView(finder.findRequiredView(source, R.id.iv_phrase, "field 'ivPhrase'"), R.id.iv_phrase, "field 'ivPhrase'");
        target.tvPhrase = finder.castView(finder.findRequiredView(source, R.id.tv_phrase, "field 'tvPhrase'"), R.id.tv_phrase, "field 'tvPhrase'");
        target.ivRead = finder.castView(finder.findRequiredView(source, R.id.iv_read, "field 'ivRead'"), R.id.iv_read, "field 'ivRead'");
        target.tvRead = finder.castView(finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
        target.ivListen = finder.castView(finder.findRequiredView(source, R.id.iv_listen, "field 'ivListen'"), R.id.iv_listen, "field 'ivListen'");
        target.tvListen = finder.castView(finder.findRequiredView(source, R.id.tv_listen, "field 'tvListen'"), R.id.tv_listen, "field 'tvListen'");
        target.ivRecord = finder.castView(finder.findRequiredView(source, R.id.iv_record, "field 'ivRecord'"), R.id.iv_record, "field 'ivRecord'");
        target.tvRecord = finder.castView(finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'"), R.id.tv_record, "field 'tvRecord'");
        target.ivUse = finder.castView(finder.findRequiredView(source, R.id.iv_use, "field 'ivUse'"), R.id.iv_use, "field 'ivUse'");
        target.tvUse = finder.castView(finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'"), R.id.tv_use, "field 'tvUse'");
        target.ivLesson = finder.castView(finder.findRequiredView(source, R.id.iv_lesson, "field 'ivLesson'"), R.id.iv_lesson, "field 'ivLesson'");
        target.tvLesson = finder.castView(finder.findRequiredView(source, R.id.tv_lesson, "field 'tvLesson'"), R.id.tv_lesson, "field 'tvLesson'");
        target.ivGold = finder.castView(finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold'"), R.id.iv_gold, "field 'ivGold'");
        target.tvGold = finder.castView(finder.findRequiredView(source, R.id.tv_gold, "field 'tvGold'"), R.id.tv_gold, "field 'tvGold'");
        target.ivStar = finder.castView(finder.findRequiredView(source, R.id.iv_star, "field 'ivStar'"), R.id.iv_star, "field 'ivStar'");
        target.tvStar = finder.castView(finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'"), R.id.tv_star, "field 'tvStar'");
        target.rlRoot = finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
    }

    @Override public void unbind(T target) {
        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.btnHeaderRight = null;
        target.ibHeaderRight = null;
        target.ivLine = null;
        target.ivScore = null;
        target.tvScore = null;
        target.ivRank = null;
        target.tvRank = null;
        target.ivRanklist = null;
        target.rayRanklist = null;
        target.ivWord = null;
        target.ivArrowWord = null;
        target.tvWord = null;
        target.rayWord = null;
        target.ivPhrase = null;
        target.tvPhrase = null;
        target.ivRead = null;
        target.tvRead = null;
        target.ivListen = null;
        target.tvListen = null;
        target.ivRecord = null;
        target.tvRecord = null;
        target.ivUse = null;
        target.tvUse = null;
        target.ivLesson = null;
        target.tvLesson = null;
        target.ivGold = null;
        target.tvGold = null;
        target.ivStar = null;
        target.tvStar = null;
        target.rlRoot = null;
    }
}
