/*
 * Lists the student's teachers and offers a row for finding one. setupComponent injects a
 * presenter wired to this fragment as its RelationUserView. initView builds MyTeacherAdapter over
 * the teachers list and then asks the presenter to refresh. The result arrives in
 * showRelationUsers or showUserEmpty. The adapter must exist before that refresh, since
 * showRelationUsers notifies it.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.MyTeacherAdapter;
import com.alvodex.stu.model.RelationshipUserBean;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.ui.contract.RelationUserView;
import app.ui.listener.FindTeacherClickListener;
import app.presenter.RefreshListCallback;
import app.di.component.AppComponent;
import app.di.component.MyTeacherComponentImpl;
import app.config.NotificationCache;
import app.config.NotificationSourceCache;
import app.di.MyTeacherModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyTeacherFragment extends BaseFragment implements RelationUserView {

    @BindView(R.id.rl_find_teacher)
    public RelativeLayout rlFindTeacher;//查找老师
    @BindView(R.id.lv_teacher)
    public ListView lvTeacher;//老师列表
    @Inject
    public RefreshListCallback presenter;
    public MyTeacherAdapter teacherAdapter;
    public List<RelationshipUserBean> teachers = new ArrayList<>();

    public static MyTeacherFragment newInstance() {
        return new MyTeacherFragment();
    }

    /**
     * 画面显示
     *
     * @param relationshipUserBeen 老师信息详情
     */
    @Override
    public void showRelationUsers(List<RelationshipUserBean> relationshipUserBeen) {
        // The list is refilled in place rather than replaced, because this object is the one
        // handed to MyTeacherAdapter. A null argument would throw from addAll after the old
        // entries were already cleared.
        teachers.clear();
        teachers.addAll(relationshipUserBeen);
        teacherAdapter.notifyDataSetChanged();
    }

    /**
     * 画面显示 暂无老师
     */
    @Override
    public void showUserEmpty() {
        // The empty case only shows a tip; any entries already in the list stay on screen.
        onTip(getString(R.string.no_teacher_tip));
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        MyTeacherComponentImpl
                .builder()
                .setComponentDependency(appComponent)
                .setDependency(new MyTeacherModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.fragment_my_teacher;
    }

    @Override
    public void initView() {
        //cache
        userCache = NotificationCache.getInstance();
        relationCache = NotificationSourceCache.getInstance();
        //初始化配置列表
        teacherAdapter = new MyTeacherAdapter(activity, teachers);
        lvTeacher.setAdapter(teacherAdapter);
        presenter.onRefreshListDone();
    }

    @Override
    public void setListener() {
        // Taps on the find-teacher row go to FindTeacherClickListener, which receives this
        // fragment.
        rlFindTeacher.setOnClickListener(new FindTeacherClickListener(this));
    }

    /**
     * Starts clazz through the given fragment's startActivity, so code outside the fragment can
     * launch an activity from it.
     */
    public static void startTargetActivity(MyTeacherFragment fragment, Class clazz) {
        fragment.startActivity(clazz);
    }

    public NotificationCache userCache;
    public NotificationSourceCache relationCache;
}
