/*
 * Course receiving overlay that fades in and out over an activity's content frame. attach inflates
 * the layout and replaces any earlier panel found by its receiving_bg id. It then adds the new
 * view hidden, wiring a background tap to hide and the success button to the listener. show plays
 * a sound and fades the panel from 0.1 to full opacity; hide fades it back to 0.1 and attaches a
 * SheetRemoveListener to that fade.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 *课程领取面板。
 *
 */
public class ReceivingSheet2 {
    public View sheetView;  //最外层View
    public View backgroundView;  //背景层
    public View sheetContent;  //内容层
    public View successButton;  //成功按钮
    public BaseActivity activity;
    public ViewGroup parentView;

    public SuccessListener listener; //成功按钮监听器

    public static ReceivingSheet2 newInstance() {
        return new ReceivingSheet2();
    }

    /**
     * 设置成功按钮监听。
     * @param listener 成功按钮监听器。
     */
    public void setListener(SuccessListener listener) {
        this.listener = listener;
    }

    /**
     * 组装View，准备课程领取面板。
     * @param activity 界面来源。
     */
    public void attach(BaseActivity activity) {
        this.activity = activity;
        //填充布局数据
        parentView = (ViewGroup) activity.findViewById(android.R.id.content);
        sheetView = LayoutInflater.from(activity).inflate(R.layout.receiving_lectice_sheet, parentView, false);

        //判断当前布局是否已经添加，已添加就先移除旧的，再添加。
        View oldSheet = parentView.findViewById(R.id.receiving_bg);
        while (oldSheet != null && oldSheet.getParent() != parentView) {
            oldSheet = (View) oldSheet.getParent();
        }
        if (oldSheet != null) {
            parentView.removeView(oldSheet);
        }
        // Any earlier sheet holding a receiving_bg view is replaced; the fields below always
        // refer to this newly inflated view.
        parentView.addView(sheetView);
        // Hidden after adding; show makes it visible.
        sheetView.setVisibility(View.GONE);
        backgroundView = sheetView.findViewById(R.id.receiving_bg);
        sheetContent = sheetView.findViewById(R.id.receiving_sheet);
        successButton = sheetView.findViewById(R.id.tv_receiving_success);

        //组装监听
        RxView.clicks(backgroundView).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(v -> hide(), Logger::reportThrowable);
        // The success button only notifies the listener and does not hide the panel; with a null
        // listener the tap does nothing.
        RxView.clicks(successButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(v -> {
                if (listener != null) listener.onSuccess();
            }, Logger::reportThrowable);
    }

    /**
     * 判断当前是否显示在视图中。
     * @return true 显示在视图中，否则不显示。
     */
    public boolean isAttached() {
        if (parentView == null) {
            return false;
        } else {
            // True while any receiving_bg view is under the content frame, whichever instance
            // added it.
            return parentView.findViewById(R.id.receiving_bg) != null;
        }
    }

    /**
     * 显示课程领取面板。
     */
    public void show() {
        // show needs attach to have run, since activity and sheetView are set there.
        activity.playSoundResource(25);
        sheetView.setVisibility(View.VISIBLE);
        // Starts at 0.1 alpha rather than 0, and the fade reaches 1 after 300 ms.
        sheetView.setAlpha(0.1f);
        sheetView.bringToFront();

        ValueAnimator animator1 = ValueAnimator.ofFloat(0.1f, 1.0f);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.setDuration(300);
        animator1.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetView.setAlpha(value);
        });
        animator1.start();
    }

    /**
     * 隐藏课程领取面板。
     */
    public void hide() {
        // A hide before attach does nothing.
        if (sheetView == null) {
            return;
        }
        ValueAnimator animator1 = ValueAnimator.ofFloat(1.0f, 0.1f);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.setDuration(300);
        animator1.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetView.setAlpha(value);
        });
        animator1.start();
        animator1.addListener(new SheetRemoveListener(this));
    }

    /**
     * 获取内容视图。
     */
    public static View getSheetView(ReceivingSheet2 sheet) {
        return sheet.sheetView;
    }

    /**
     * 获得内容父视图。
     */
    public static ViewGroup getContentParent(ReceivingSheet2 sheet) {
        return sheet.parentView;
    }

    /**
     * 课程领取成功监听。
     *
     */
    public interface SuccessListener {
        /**
         * 成功领取。
         */
        void onSuccess();
    }
}
