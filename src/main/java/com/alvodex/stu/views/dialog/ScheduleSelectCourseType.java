/*
 * Full-screen dialog that lets the user pick one of two course types and reports the choice
 * through CourseTypeSelectListener. onCreate sizes the window, then inflates and binds the content
 * view and wires the clicks. show and dismiss both animate that content view, but dismiss only
 * starts the hide animation with a ScheduleTypeAnimListener attached. Closing the window itself
 * goes through superDismiss, which dismissImmediately exposes to code outside the class.
 */
package com.alvodex.stu.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvodex.stu.R;

import app.dialog.ScheduleTypeClickListener;
import app.dialog.ScheduleTypeAnimListener;

/**
 * 选择课程类型
 */
public class ScheduleSelectCourseType extends Dialog {

    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.ll_select_foreign)
    public LinearLayout llSelectForeign;
    @BindView(R.id.ll_select_chinese)
    public LinearLayout llSelectChinese;
    @BindView(R.id.rl_group)
    public RelativeLayout rlGroup;

    public View contentView;
    public Activity activity;
    /**
     * May stay null; each choice handler checks it before calling.
     */
    public CourseTypeSelectListener listener;

    public ScheduleSelectCourseType(Activity context) {
        super(context, R.style.dialog_shadow);
        this.activity = context;
    }

    /**
     * 关闭对话框，不播放隐藏动画
     */
    public static void dismissImmediately(ScheduleSelectCourseType dialog) {
        // Skips the overridden dismiss and its animation by calling Dialog.dismiss through
        // superDismiss; dialog must not be null.
        dialog.superDismiss();
    }

    @Override
    public void dismiss() {
        // contentView is assigned only in onCreate, so dismiss before the first show throws a
        // NullPointerException.
        Animation snackBarHideAnim = AnimationUtils.loadAnimation(activity, R.anim.snackbar_hide_animation);
        snackBarHideAnim.setAnimationListener(new ScheduleTypeAnimListener(this));
        contentView.startAnimation(snackBarHideAnim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Both dimensions are set to MATCH_PARENT so the window fills the screen instead of
        // wrapping its content.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        initCourseTypeView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it runs the animated dismiss instead of the default
        // cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // A null or finishing activity turns show into a no-op.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // On the first call super.show runs onCreate, which assigns contentView, so the lines
        // below depend on this order.
        super.show();
        contentView.setVisibility(View.VISIBLE);
        Animation snackbarShowAnim = AnimationUtils.loadAnimation(activity, R.anim.snackbar_show_animation);
        contentView.startAnimation(snackbarShowAnim);
    }

    /**
     * 选择课程类型视图
     */
    public void initCourseTypeView() {
        contentView = View.inflate(activity, R.layout.dialog_schedule_select_course_type, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Each choice dismisses first and then notifies the listener, so the callback runs while
        // the hide animation is still playing.
        llSelectForeign.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onForeignSelected();
            }
        });
        llSelectChinese.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onChineseSelected();
            }
        });
        setGroupClickable(true);
    }

    /**
     * Created by the field initializer during construction, before onCreate; setGroupClickable
     * attaches it to rlGroup or removes it.
     */
    public View.OnClickListener rlGroupClickListener = new ScheduleTypeClickListener(this);

    /**
     * rlGroup is bound in initCourseTypeView, so this must not be called before onCreate has run.
     */
    public void setGroupClickable(boolean isClickable) {
        if (isClickable) {
            rlGroup.setOnClickListener(rlGroupClickListener);
        } else {
            rlGroup.setOnClickListener(null);
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ScheduleSelectCourseType setTouchOutsideCancelable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnCourseTypeSelectListener(CourseTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface CourseTypeSelectListener {
        /**
         * 选择外教课程
         */
        void onForeignSelected();

        /**
         * 选择中教课程
         */
        void onChineseSelected();
    }

    /**
     * Calls Dialog.dismiss, bypassing the animated override above.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
