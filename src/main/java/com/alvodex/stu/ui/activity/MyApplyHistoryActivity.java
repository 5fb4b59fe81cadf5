/*
 * Shows the current student's teacher-application history in a list and acts as the view for an
 * injected presenter. handleResult injects the presenter through a component built with a module
 * wrapping this activity. initView then sets up the header and adapter and asks the presenter to
 * load data with onSearchShow. The presenter answers through the RelationshipView callbacks, which
 * refill the shared relationships list, dismiss the loading dialog or show tips. Separate listener
 * classes handle clicks and can reach the teacher and name fields through the static accessors.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.MyApplyHistoryAdapter;
import com.alvodex.stu.model.RelationshipBean;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.callback.MyApplyHistoryFinishListener;
import app.ui.callback.MyApplyHistoryItemClickListener;
import app.ui.contract.RelationshipView;
import app.util.StudentInfoHelper;
import app.dialog.ApplyTeacherDialog2;
import app.dialog.CustomDialog;
import app.di.component.AppComponent;
import app.di.component.MyApplyHistoryComponentImpl;
import app.model.UserProfile;
import app.di.MyApplyHistoryModule;
import app.presenter.SearchCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyApplyHistoryActivity extends BaseActivity implements RelationshipView {
    public ApplyTeacherDialog2 loadingDialog4;
    public CustomDialog actionDialog;
    @BindView(R.id.lv_teacher_apply_history)
    public ListView lvTeacherApplyHistory;
    @BindView(R.id.ibHeaderBack)
    public ImageButton ibHeaderBack;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tvHeaderTitle)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.ibHeaderRight)
    public ImageButton ibHeaderRight;
    public MyApplyHistoryAdapter adapter;
    public String teacherName;
    public String teacherId;
    /**
     * The adapter is built over this same list object, so the list is refilled in place and never
     * replaced.
     */
    public List<RelationshipBean> relationships = new ArrayList<>();

    @Inject
    public SearchCallback presenter;


    public String realName;

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void showRelationships(List<RelationshipBean> list) {
        // Clearing and re-adding keeps the adapter's list reference valid; adapter must already
        // exist, so this works only after initView.
        relationships.clear();
        relationships.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHint(String s) {
        // The message is not used; the presenter gets the teacher name and id currently in the
        // fields, which stay null if nothing has set them.
        presenter.updateSearchPair(teacherName, teacherId);
    }

    @Override
    public void showRelationError(String msg) {
        onTip(msg);
    }

    @Override
    public void showRelationshipEmpty() {
        // Reads the field into a local and dismisses only when a dialog has been stored.
        ApplyTeacherDialog2 loadingDialog = this.loadingDialog4;
        if(loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void hideRelationship() {
        onTip(getString(R.string.no_apply_history_tip));
    }

    @Override
    public int setView() {
        return R.layout.aty_my_apply_history;
    }

    @Override
    public void initView() {
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        // Without a current student, realName stays null.
        if (student!=null) {
            realName = student.getRealname();
        }
        tvHeaderTitle.setText(getResources().getString(R.string.my_apply_history));
        adapter = new MyApplyHistoryAdapter(MyApplyHistoryActivity.this,relationships);
        lvTeacherApplyHistory.setAdapter(adapter);

        presenter.onSearchShow();
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new MyApplyHistoryFinishListener(this));
        lvTeacherApplyHistory.setOnItemClickListener(new MyApplyHistoryItemClickListener(this));

    }

    @Override
    public void handleResult(AppComponent appComponent) {
        MyApplyHistoryComponentImpl.builder().setComponent(appComponent)
                .setDependency(new MyApplyHistoryModule(this))
                .build().inject(this);
    }

    public static String getTeacherId(MyApplyHistoryActivity History) {
        return History.teacherId;
    }

    /**
     * The static setters store the value on the given activity and return that same value.
     */
    public static String setTeacherId(MyApplyHistoryActivity History, String teacherId) {
        History.teacherId = teacherId;
        return teacherId;
    }

    public static String getTeacherName(MyApplyHistoryActivity History) {
        return History.teacherName;
    }

    public static String setTeacherName(MyApplyHistoryActivity History, String teacherName) {
        History.teacherName = teacherName;
        return teacherName;
    }

    public static String getRealName(MyApplyHistoryActivity History) {
        return History.realName;
    }

}
