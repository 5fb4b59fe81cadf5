/*
 * Lets a student look up a teacher by typed account text and shows the match. searchTeacher hands
 * the trimmed input to the injected presenter, which answers through the UserListView methods.
 * showUsers shows the first user found, refreshList shows a no-result tip and hides the old
 * result, and showHint sends the shown teacher's stored details and the last search text back to
 * the presenter. The teacher fields and searchText are shared between these calls, so showHint
 * depends on earlier calls to showTeacherResult and searchTeacher.
 */
package com.alvodex.stu.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.RelationshipUserBean;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.animation.Animator2;
import app.student.base.module.FindTeacherModule;
import app.di.component.AppComponent;
import app.di.component.FindTeacherComponentImpl;
import app.dialog.ApplyTeacherDialog2;
import app.presenter.ReportShareCallback;
import app.ui.contract.UserListView;
import app.ui.listener.FindTeacherAnimatorListener;
import app.ui.listener.FindTeacherApplyCallback;
import app.ui.listener.FindTeacherEditorActionListener;
import app.ui.listener.FindTeacherRefreshAction;
import app.ui.listener.TeacherInputClickListener;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;

import rx.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Fragment-找老师
 */

public class FindTeacherFragment extends BaseFragment implements UserListView {

    public static FindTeacherFragment newInstance() {
        return new FindTeacherFragment();
    }

    @BindView(R.id.iv_search_teacher_bg)
    public SimpleDraweeView ivSearchTeacherBg;
    @BindView(R.id.et_input_teacher)
    public EditText etInputTeacher;
    @BindView(R.id.iv_search_teacher)
    public ImageView ivSearchTeacher;
    @BindView(R.id.iv_teacher_avatar)
    public SimpleDraweeView ivTeacherAvatar;
    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;
    @BindView(R.id.tv_teacher_account)
    public TextView tvTeacherAccount;
    @BindView(R.id.rl_teacher)
    public RelativeLayout rlTeacher;
    @BindView(R.id.ll_teacher_result)
    public LinearLayout llTeacherResult;
    @BindView(R.id.ll_find_teacher)
    public RelativeLayout llFindTeacher;
    @BindView(R.id.iv_teacher_apply)
    public SimpleDraweeView ivTeacherApply;
    @BindView(R.id.rl_find_teacher_input)
    public RelativeLayout rlFindTeacherInput;
    @BindView(R.id.view_divider)
    public View viewDivider;
    /**
     * Obtained from the input field's context in initView; null before then.
     */
    public InputMethodManager inputMethodManager;

    public String searchAccount;
    public Animator2 loader;
    public ApplyTeacherDialog2 loadingDialog;
    public String teacherFigureUrl;
    public String teacherId;
    public String teacherUsername;
    public String teacherNickname;
    /**
     * Last trimmed query, set by searchTeacher and sent again by showHint.
     */
    public String searchText;

    /**
     * Injected in setupComponent; it receives searches and the chosen teacher's details.
     */
    @Inject
    public ReportShareCallback presenter;
    /**
     * Set to true by slideSearchBarUp when the slide starts.
     */
    public boolean searchBarHidden = false;


    @Override
    public int setView() {
        return R.layout.frg_find_teacher;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the module's view and injects presenter;
        // presenter is null until this runs.
        FindTeacherComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new FindTeacherModule(this))
                .build().inject(this);
    }

    @Override
    public void getArgs(Bundle arguments) {
    }

    @Override
    public void setListener() {
        etInputTeacher.setOnClickListener(new TeacherInputClickListener(this));
        // throttleFirst passes the first click and drops any others within the next 500 ms; errors
        // go to the logger.
        RxView.clicks(ivSearchTeacher)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new FindTeacherRefreshAction(this), Logger::reportThrowable);
        // Teacher-row clicks are throttled the same way and delivered on the main thread before
        // the callback runs.
        RxView.clicks(rlTeacher)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FindTeacherApplyCallback(this),Logger::reportThrowable);
        etInputTeacher.setOnEditorActionListener(new FindTeacherEditorActionListener(this));
    }

    @Override
    public void initView() {
        llTeacherResult.setVisibility(View.GONE);
        int w = StudentApplication.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = ivSearchTeacherBg.getLayoutParams();
        layoutParams.width = w;
        // The background is sized 4:3 to the screen width with integer math; a 1080 px width gives
        // an 810 px height.
        layoutParams.height = w * 3 / 4;
        ivSearchTeacherBg.setLayoutParams(layoutParams);
        ivSearchTeacherBg.setImageURI(FrescoImageLoader.buildResourceUri(R.drawable.bg_find_teacher));

        inputMethodManager = (InputMethodManager) etInputTeacher.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        etInputTeacher.requestFocus();
    }


    @Override
    public void showUsers(List<RelationshipUserBean> data) {
        // Only the first user is shown; the list must be non-empty, because get(0) throws on an
        // empty list.
        showTeacherResult(data.get(0));
    }

    @Override
    public void showUserError(String message) {
        onTip(message);
    }

    @Override
    public void refreshList() {
        // Does nothing when the activity is not alive; otherwise it tips that nothing was found
        // and hides any previous result.
        if (!isActivityAlive()) return;
        onTip(getString(R.string.no_find_teacher_result_tip));
        llTeacherResult.setVisibility(View.GONE);
    }

    @Override
    public void showHint(String text) {
        // The text argument is not used; the report takes the details stored by the last
        // showTeacherResult and the last search text.
        presenter.onReportShare(teacherId, teacherUsername, teacherNickname, searchText, teacherFigureUrl);
    }

    @Override
    public void hideEmpty() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showTeacherResult(RelationshipUserBean bean) {
        if (!isActivityAlive()) return;
        llTeacherResult.setVisibility(View.VISIBLE);
        // The id becomes a string by concatenation, so an id of 42 is stored as "42".
        teacherId = bean.getId() + "";
        teacherUsername = bean.getUsername();
        teacherNickname = bean.getNickname();
        String figureUrl = bean.getFigure_url();
        // An empty or null figure URL falls back to the default avatar path; either image is
        // loaded at 50 by 50.
        if (StringUtils.isNotEmpty(figureUrl)) {
            ivTeacherAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
        } else {
            ivTeacherAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultAvatarPath(), 50, 50));
        }
        // An empty nickname is replaced by the default string, and that replacement is what
        // showHint later sends.
        if (StringUtils.isEmpty(teacherNickname)) {
            teacherNickname = getString(R.string.default_teacher_nickname);
        }
        tvTeacherName.setText(teacherNickname);
        tvTeacherAccount.setText(teacherUsername);
    }

    public void slideSearchBarUp() {
        searchBarHidden = true;
        // Sets the search block's Y to minus the background's current height over one second; an
        // 810 px background moves it to -810.
        float height = ivSearchTeacherBg.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(llFindTeacher, "Y", -height);
        animator.setDuration(1000);
        animator.addListener(new FindTeacherAnimatorListener(this));
        animator.start();
    }

    public void searchTeacher() {
        // Surrounding spaces are removed, so "  abc " is sent as "abc"; the value is kept for
        // showHint.
        searchText = this.etInputTeacher.getText().toString().trim();
        presenter.showReportTip(searchText);
    }
}
