package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.di.ContextModule;
import app.di.component.AddFriendComponentImpl;
import app.di.component.AppComponent;
import app.model.EMChatUser;
import app.presenter.ExerciseCallback;
import app.ui.callback.AddFriendClickListener;
import app.ui.callback.AddFriendClickListener2;
import app.ui.contract.NoticeView;

public class AddFriendActivity extends BaseActivity implements NoticeView {
    public ExerciseCallback presenter;
    public TextView tvHeaderTitle;
    public ImageButton ibHeaderBack;
    public Button btnSend;
    public EditText etAddNewStudentMessage;
    public EditText etAddNewTeacherRealname;
    public EditText etAddNewTeacherMessage;
    private EMChatUser userInfo;
    private String searchText;
    private String remark;
    private String realname;

    @Override
    public int setView() {
        return R.layout.aty_add_friend;
    }

    @Override
    public void handleResult(AppComponent component) {
        AddFriendComponentImpl.builder()
                .setModule(new ContextModule(this))
                .setAppComponent(component)
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {
        userInfo = GsonU.convert(bundle.getString("user_info"), EMChatUser.class);
        searchText = bundle.getString("search_text");
        realname = userInfo.getReal_name();
    }

    @Override
    public void initView() {
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        ibHeaderBack = findViewById(R.id.ib_header_back);
        btnSend = findViewById(R.id.btn_send);
        etAddNewStudentMessage = findViewById(R.id.et_add_new_student_message);
        etAddNewTeacherRealname = findViewById(R.id.et_add_new_teacher_realname);
        etAddNewTeacherMessage = findViewById(R.id.et_add_new_teacher_message);
        tvHeaderTitle.setText(R.string.add_friend);
        boolean student = StringUtils.equals(userInfo.getUser_type(), "STUDENT");
        etAddNewStudentMessage.setVisibility(student ? View.VISIBLE : View.GONE);
        etAddNewTeacherRealname.setVisibility(student ? View.GONE : View.VISIBLE);
        etAddNewTeacherMessage.setVisibility(student ? View.GONE : View.VISIBLE);
        etAddNewTeacherRealname.setText(realname);
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new AddFriendClickListener2(this));
        btnSend.setOnClickListener(new AddFriendClickListener(this));
    }

    public static EMChatUser getUserInfo(AddFriendActivity activity) {
        return activity.userInfo;
    }

    public static String getSearchText(AddFriendActivity activity) {
        return activity.searchText;
    }

    public static String getRemark(AddFriendActivity activity) {
        return activity.remark;
    }

    public static void setRemark(AddFriendActivity activity, String remark) {
        activity.remark = remark;
    }

    public static String getRealname(AddFriendActivity activity) {
        return activity.realname;
    }

    @Override
    public void showNotice(String msg) {
        Intent intent = new Intent();
        intent.putExtra("message", msg);
        setResult(SearchFriendActivity.RESULT_CODE, intent);
        finish();
    }

    @Override
    public void showWarning(String msg) {
        onTip(msg);
    }

    @Override
    public void showHint(String message) {
        onTip(message);
    }
}
