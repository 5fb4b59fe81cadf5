/*
 * Lists the teachers passed in as JSON and replays course-recommendation events for them. initView
 * parses the owners extra into a typed list and hands it to the adapter. It then posts cached
 * course-recommendation notifications as RecommendEvents on the bus, unless the adapter already
 * marks a recommendation. A LearnStateEvent clears that mark and redraws the list. Back and item
 * clicks go to listener classes that receive this activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.bus.EventBusHolder;
import com.alvodex.stu.adapter.RecommendTeacherAdapter;
import app.di.component.AppComponent;
import app.model.NotificationSource;
import app.model.NotificationMessage;
import app.config.NotificationCache;
import app.config.NotificationSourceCache;
import com.alvodex.stu.event.LearnStateEvent;
import com.alvodex.stu.event.RecommendEvent;
import com.alvodex.stu.model.Owner;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.tools.JsonUtils;
import cn.selvonia.commons.tools.ListU;
import com.alvodex.stu.views.swip.SwipeMenuListView;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecommendTeacherActivity extends BaseActivity {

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

    RecommendTeacherAdapter teacherAdapter;

    List<Owner> ownersList;
    String ownersJson;


    @Override
    public void getArgs(Bundle args) {
        ownersJson = getIntent().getExtras().getString("owners");
    }

    @Override
    public int setView() {
        return R.layout.aty_recommend_course_teacher;
    }

    @Override
    public void initView() {
        ownersList = new ArrayList<>();
        //解析教师对象类型集合
        Type ownersType = new OwnersListTypeToken(this).getType();
        ownersList = (List<Owner>) JsonUtils.parseList(ownersJson, ownersType);

        tvHeaderTitle.setText(getString(R.string.teacher_recommend_course));
        teacherAdapter = new RecommendTeacherAdapter(this, ownersList);
        lvTeacherRecommendCourse.setAdapter(teacherAdapter);

        loadRecommendCourses();
    }

    private void loadRecommendCourses() {
        // Nothing is posted when the cache is empty or the adapter already reports a
        // recommendation; otherwise each message's _id, as a string, is the key to its source
        // record, whose username goes into the event.
        List<NotificationMessage> list = NotificationCache.getInstance().loadCourseRecommends();
        if (!ListU.isEmpty(list)) {
            if (!teacherAdapter.getHasRecommend()) {
                for (NotificationMessage recommendRecord : list) {
                    NotificationSource ownerRecord = NotificationSourceCache.getInstance().findByKey(String.valueOf(recommendRecord.get_id()));
                    EventBusHolder.getBus().post(new RecommendEvent("COURSE_RECOMMEND", ownerRecord.getUsername()));
                }
            }
        }
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new RecommendTeacherBackClickListener(this));
        lvTeacherRecommendCourse.setOnItemClickListener(new RecommendTeacherItemClickListener(this));
    }

    @Override
    public void injectComponent(AppComponent activityComponent) {
    }

    @Subscribe
    public void refrence(LearnStateEvent event) {
        // Clears the adapter's recommendation flag and redraws; loadRecommendCourses runs only
        // from initView, so no events are reposted here.
        teacherAdapter.setHasRecommend(false);
        teacherAdapter.notifyDataSetChanged();
    }
}
