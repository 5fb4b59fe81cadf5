/*
 * Lists the courses one teacher recommended. getArgs parses the teacher JSON and keeps the
 * username. Without a username, initView shows the empty tip. With one, it binds an adapter to
 * courseList, asks the presenter for that teacher's courses and posts a RecommendEvent when the
 * DAO reports a recommendation. The presenter answers through showCourses and onCourseDeleted,
 * which both refill the list the adapter was given. Swipe-menu, item and back clicks go to
 * separate listener classes that receive this activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.bus.EventBusHolder;
import com.alvodex.stu.adapter.RecommendCourseAdapter;
import app.di.component.AppComponent;
import app.config.CourseInfoManager;
import com.alvodex.stu.database.dao.OwnersDao;
import com.alvodex.stu.event.RecommendEvent;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.model.Owners;
import com.alvodex.stu.ui.view.RecommendCourseView;
import app.presenter2.RecommendCoursePresenter;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.tools.JsonUtils;
import org.apache.commons.lang3.StringUtils;
import com.alvodex.stu.views.swip.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecommendCourseActivity extends BaseActivity implements RecommendCourseView {

    @BindView(R.id.ib_header_back)
    ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    ImageButton ibHeaderRight;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.lv_teacher_recommend_course)
    SwipeMenuListView lvTeacherRecommendCourse;
    @BindView(R.id.iv_no_recommend_tip)
    ImageView ivNoRecommendTip;

    @Inject
    RecommendCoursePresenter presenter;

    RecommendCourseAdapter courseAdapter;

    List<CourseRecommend> courseList;
    String ownersUsername;
    OwnersDao ownersDao;
    CourseInfoManager courseDao;
    Owners owners;
    CourseCheck courseCheck;


    @Override
    public void getArgs(Bundle args) {
        // The teacher arrives as JSON in the teacher extra; if parsing yields null, ownersUsername
        // stays null and initView takes the empty branch.
        String ownersJson = getIntent().getExtras().getString("teacher");
        owners = JsonUtils.parseObject(ownersJson, Owners.class);
        if (owners != null) {
            ownersUsername = owners.getUsername();
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_recommend_course_teacher;
    }

    @Override
    public void initView() {
        ownersDao = OwnersDao.getInstance();
        courseDao = CourseInfoManager.getInstance();
        courseList = new ArrayList<>();
        if (StringUtils.isEmpty(ownersUsername)) {//跳转过来后未获取到默认用户则显示未推荐界面
            tvHeaderTitle.setText(getString(R.string.teacher_recommend_course));
            lvTeacherRecommendCourse.setVisibility(View.GONE);
            ivNoRecommendTip.setVisibility(View.VISIBLE);
        } else {
            tvHeaderTitle.setText(ownersUsername);
            lvTeacherRecommendCourse.setVisibility(View.VISIBLE);
            ivNoRecommendTip.setVisibility(View.GONE);
            // The adapter and the swipe menu exist only in this branch, so refreshCourses relies
            // on a username having been present.
            courseAdapter = new RecommendCourseAdapter(this, courseList);
            lvTeacherRecommendCourse.setAdapter(courseAdapter);

            // Results come back through showCourses, not as a return value.
            presenter.loadRecommendCourses(ownersUsername);
            if(ownersDao.hasRecommend(ownersUsername)) {
                EventBusHolder.getBus().post(new RecommendEvent("COURSE_RECOMMEND", ownersUsername));
            }
            //创建左滑删除Menu
            RecommendCourseMenuCreator creator = new RecommendCourseMenuCreator(this);
            lvTeacherRecommendCourse.setMenuCreator(creator);
            lvTeacherRecommendCourse.setOnMenuItemClickListener(new RecommendCourseMenuItemClickListener(this));
        }
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new RecommendCourseBackClickListener(this));
        lvTeacherRecommendCourse.setOnItemClickListener(new RecommendCourseItemClickListener(this));
    }


    @Override
    public void injectComponent(AppComponent activityComponent) {
        // Builds the presenter by hand with this activity as its view, replacing the @Inject
        // field; initView calls it, so this must have run first.
        presenter = new RecommendCoursePresenter(this);
    }

    /**
     * 显示推荐数据
     *
     * @param list
     */
    @Override
    public void showCourses(List<CourseRecommend> list) {
        refreshCourses(list);
    }

    /**
     * 删除成功
     *
     * @param list
     */
    @Override
    public void onCourseDeleted(List<CourseRecommend> list) {
        showToast(getString(R.string.delete_success));
        refreshCourses(list);
    }

    private void refreshCourses(List<CourseRecommend> list) {
        // Calls arriving after the activity is gone are dropped. A null list keeps the current
        // rows; otherwise courseList is cleared and refilled in place, keeping the object handed
        // to the adapter in initView.
        if (!isActivityAlive()) {
            return;
        }
        if (list != null) {
            courseList.clear();
            courseList.addAll(list);
            courseAdapter.notifyDataSetChanged();
        }
    }
}
