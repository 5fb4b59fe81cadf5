/*
 * Builds and animates an overlay panel in the activity's content frame that shows a title and a
 * list of description lines. Callers create it with newInstance and may set a DismissListener.
 * They then call bind, which inflates the layout, attaches it hidden, fills the data and wires the
 * button, and finally call show. The button or hide plays the exit animation, whose slide carries
 * a FamousReceiveRemoveListener that removes the view when it ends. bind also writes a true flag
 * under a key built from preferKey and the student id.
 */
package app.util;

import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.FamousCourseReceiveAdapter;
import com.alvodex.stu.model.ReceiveCourseDetail;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 名师课程领取说明面板。
 *
 */
public class FamousReceiveSheet {
    /**
     * May stay null; it is only called after the button click.
     */
    public DismissListener listener;
    public BaseActivity activity;
    public ViewGroup parentView;
    public View sheetView;  //最外层View
    public View backgroundView;  //背景层
    public View sheetContent;  //内容层
    public TextView titleText;  //标题文本框
    public RecyclerView recyclerView;  //说明列表
    public TextView knowText;  //确定按钮

    public static FamousReceiveSheet newInstance() {
        return new FamousReceiveSheet();
    }

    /**
     * 设置消失监听。
     *
     * @param listener 消失监听器。
     */
    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * 判断当前是否显示在视图中。
     * @return true 显示在视图中，否则不显示。
     */
    public boolean isAttached() {
        // Matches by id anywhere under the content frame, so any view with view_sheet_bg counts,
        // including one added by GradingSheet, whose layout uses the same id.
        if (parentView == null) {
            return false;
        } else {
            return parentView.findViewById(R.id.view_sheet_bg) != null;
        }
    }

    /**
     * 组装数据，准备显示。
     *
     * @param activity ，界面上下文。
     * @param detail , 领取详情。
     * @param preferKey，偏好设置
     */
    public void bind(BaseActivity activity, ReceiveCourseDetail detail, String preferKey) {
        this.activity = activity;
        //填充布局数据
        parentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // A view left from an earlier bind on this instance is detached first, so rebinding does
        // not stack two panels.
        if (sheetView != null && sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        sheetView = LayoutInflater.from(activity).inflate(R.layout.famous_teacher_receive_dialog_chinese, parentView, false);
        // Kept hidden until show makes it visible.
        sheetView.setVisibility(View.GONE);

        //判断当前布局是否已经添加，没有就添加。
        if (sheetView.getParent() == null) {
            // Added whenever the newly inflated view has no parent yet; the fields below always
            // refer to this newly inflated view.
            parentView.addView(sheetView);
        }
        backgroundView = sheetView.findViewById(R.id.view_sheet_bg);
        sheetContent = sheetView.findViewById(R.id.ll_sheet);
        titleText = (TextView) sheetView.findViewById(R.id.tv_course_title);
        recyclerView = (RecyclerView) sheetView.findViewById(R.id.rv_content);
        knowText = (TextView) sheetView.findViewById(R.id.tv_know);
        FamousCourseReceiveAdapter adapter = new FamousCourseReceiveAdapter(activity, true);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        //填充数据。
        ReceiveCourseDetail.DescriptionDetail descriptionDetail = detail.getDescription();
        // Without a description the title keeps its layout text, and with no content lines the
        // list gets no adapter at all.
        if (descriptionDetail != null) {
            titleText.setText(descriptionDetail.getTitle());
            List<String> content = descriptionDetail.getContent();
            if (ListU.notEmpty(content)) {
                adapter.setItems(content);
                recyclerView.setAdapter(adapter);
            }
        }

        //组装监听
        RxView.clicks(knowText).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(v -> {
                // throttleFirst lets through only the first click in each 500 ms window; the exit
                // animation starts before the listener is told.
                animateOut(backgroundView, sheetContent);
                if (listener != null) listener.onDismiss();
            }, Logger::reportThrowable);
        // Written on every bind, before show; for example preferKey "tip_" and student id "42"
        // give the key "tip_42".
        PreferenceU.getInstance(activity).saveBoolean(preferKey + StudentApplication.getStudentId(), true);
    }

    /**
     * 显示领取面板。
     */
    public void show() {
        // show needs bind to have run, since it uses the views bind sets.
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();

        //背景出场动画。
        sheetContent.setTranslationY(StudentApplication.getScreenHeight());
        // The background fades in from 0 to 1 while the content slides up from one screen height
        // below to 0, both over 300 ms.
        ValueAnimator animator1 = ValueAnimator.ofFloat(0, 1.0f);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.setDuration(300);
        animator1.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            backgroundView.setAlpha(value);
        });
        animator1.start();

        //弹窗出场动画。
        ValueAnimator animator2 = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0);
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetContent.setTranslationY(value);
        });
        animator2.start();
    }

    /**
     * 隐藏领取面板。
     */
    public void hide() {
        // Does nothing before bind, when the views are still null.
        if (backgroundView != null && sheetContent != null) {
            animateOut(backgroundView, sheetContent);
        }
    }


    /**
     * 退出页面动画。
     * @param backgroundView 背景视图。
     * @param sheetContent  内容视图。
     */
    private void animateOut(View backgroundView, View sheetContent) {
        //背景出场动画。
        ValueAnimator animator1 = ValueAnimator.ofFloat(1.0f, 0);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.setDuration(300);
        animator1.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            backgroundView.setAlpha(value);
        });
        animator1.start();

        //弹窗出场动画。
        ValueAnimator animator2 = ValueAnimator.ofFloat(0, StudentApplication.getScreenHeight());
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetContent.setTranslationY(value);
        });
        animator2.start();
        // Although it is added after start, it still gets the end callback, and it removes
        // whatever sheetView holds at that time; the fade has no such listener.
        animator2.addListener(new FamousReceiveRemoveListener(this));
    }

    /**
     * 领取详情面板消失监听器。
     *
     */
    public interface DismissListener {

        /***
         * 点击知道了按钮后处理逻辑。
         */
        void onDismiss();

    }


    /***
     * 获取布局View。
     */
    public static View getSheetView(FamousReceiveSheet sheet) {
        // These static accessors are what FamousReceiveRemoveListener reads.
        return sheet.sheetView;
    }

    /**
     *获取父容器。
     */
    public static ViewGroup getContentParent(FamousReceiveSheet sheet) {
        return sheet.parentView;
    }
}
