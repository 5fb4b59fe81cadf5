package com.alvodex.stu.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ExerciseCourseDetail;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import org.apache.commons.lang3.StringUtils;

import app.common.widget.KnowledgePointView;
import app.presenter2.ReviewPresenter;
import app.ui.contract.ExerciseCourseView;
import app.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 强化练习知识点: the knowledge points of the course passed as "courseId", with its "cover" and
 * "courseName", one KnowledgePointView per non-empty section.
 */
public class IntensifyExerciseKnowledgePointActivity extends BaseActivity implements ExerciseCourseView {
    private String courseId;
    private String cover;
    private String courseName;
    private ReviewPresenter presenter;
    private LinearLayout llKnowledgePoints;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("courseId");
            cover = bundle.getString("cover");
            courseName = bundle.getString("courseName");
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_intensify_exercise_knowledge_point;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_header_title)).setText(courseName);
        if (StringUtils.isNotEmpty(cover)) {
            ((SimpleDraweeView) findViewById(R.id.sdv_cover)).setImageURI(Uri.parse(cover));
        }
        llKnowledgePoints = (LinearLayout) findViewById(R.id.ll_knowledge_points);
        presenter = new ReviewPresenter(this);
        presenter.submitReview(courseId);
    }

    @Override
    public void setListener() {
        RxView.clicks(findViewById(R.id.ib_header_back)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish(), Logger::reportThrowable);
    }

    @Override
    public void showExerciseCourse(ExerciseCourseDetail data) {
        if (data == null || !isActivityAlive()) return;
        llKnowledgePoints.removeAllViews();
        // Section order and numbers as in KnowledgePointView.setData.
        List<?>[] sections = {data.getNational_knowledge(), data.getInternational_knowledge(),
                data.getWord_sentence(), data.getDialogue(), data.getPassage()};
        for (int i = 0; i < sections.length; i++) {
            if (sections[i] != null && !sections[i].isEmpty()) {
                addKnowledgePoint(i, data);
            }
        }
        if (data.getQuestion() != null) {
            addKnowledgePoint(5, data);
        }
    }

    private void addKnowledgePoint(int listType, ExerciseCourseDetail data) {
        KnowledgePointView view = new KnowledgePointView(this);
        view.setData(listType, data);
        llKnowledgePoints.addView(view);
    }
}
