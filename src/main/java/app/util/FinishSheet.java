/*
 * Shows a bottom sheet over an activity's root content view through a shared INSTANCE, with a
 * fading backdrop and a scrolling container sized to 77% of screen height. attach inflates and
 * installs the sheet hidden and must precede show; show fades in and slides up; dismiss reverses
 * this, and SheetHideListener2 removes the sheet view once the slide-out ends. Taps on the
 * backdrop or the tv_know view dismiss and then call the optional DismissListener.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

/**
 * 底部弹出的sheet弹窗
 */
public class FinishSheet {

    public ViewGroup contentView;

    public BaseActivity activity;

    public View sheetBackground;

    public View sheetContainer;

    public static FinishSheet INSTANCE = new FinishSheet();

    public View sheetView;

    /**
     * Optional; null means taps just dismiss. attach does not reset it, so it carries over between
     * attaches of the shared instance.
     */
    public DismissListener dismissListener;

    public static View getSheetView(FinishSheet sheet) {
        return sheet.sheetView;
    }

    public static ViewGroup getContentView(FinishSheet sheet) {
        return sheet.contentView;
    }

    /**
     * True whenever a view with the backdrop id is in the content view, including right after
     * attach while the sheet is still GONE; FinishLandSheet's sheet carries the same id.
     */
    public boolean isShowing() {
        if (contentView == null)
            return false;
        View child = contentView.findViewById(R.id.finish_standard_view_sheet_bg);
        if (child != null)
            return true;
        return false;
    }

    public void show() {
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();
        // Starting the container one screen height down makes the slide-up begin off screen.
        sheetContainer.setTranslationY(StudentApplication.getScreenHeight());
        //背景动画
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        bgAnimator.setDuration(300);
        bgAnimator.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue();
            sheetBackground.setAlpha(alpha);
        });
        bgAnimator.start();
        //容器动画
        ValueAnimator containerAnimator = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0.0f);//属性动画
        containerAnimator.setInterpolator(new DecelerateInterpolator());//设置插值器
        containerAnimator.setDuration(300);
        containerAnimator.addUpdateListener(animation -> {//动画更新
            float translation = (Float) animation.getAnimatedValue();//获取动画的属性值
            sheetContainer.setTranslationY(translation);//更新当前控件的translationY
        });
        containerAnimator.start();//动画开始执行
    }

    public static FinishSheet getInstance() {
        return INSTANCE;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void attach(BaseActivity activity) {
        this.activity = activity;
        //获取根容器
        this.contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        //填充sheet
        this.sheetView = LayoutInflater.from(activity).inflate(R.layout.finish_stand_sheet, contentView, false);
        // Kept GONE until show, although it is added to the content view below.
        this.sheetView.setVisibility(View.GONE);

        // Any sheet already holding the background id is removed first, so repeated attach calls
        // don't stack sheets.
        View existing = contentView.findViewById(R.id.finish_standard_view_sheet_bg);
        // Walks up from the old backdrop to the content view's direct child, the only kind of view
        // removeView can take.
        while (existing != null && existing.getParent() != contentView) {
            existing = (View) existing.getParent();
        }
        // Since FinishLandSheet looks up the same backdrop id in its own sheet, this also removes
        // a sheet that class attached.
        if (existing != null) {
            contentView.removeView(existing);
        }
        contentView.addView(this.sheetView);
        this.sheetBackground = sheetView.findViewById(R.id.finish_standard_view_sheet_bg);
        this.sheetContainer = sheetView.findViewById(R.id.finish_standard_ll_sheet);

        ScrollView bottomContainerView  = (ScrollView) sheetView.findViewById(R.id.ll_sheet);
        // Example: a screen height of 2000 gives 1540.0, cast to 1540 px.
        double sheetHeight = StudentApplication.getScreenHeight() * 0.77;
        // The cast holds only while ll_sheet's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) bottomContainerView.getLayoutParams();
        llParams.height = (int) sheetHeight;
        bottomContainerView.setLayoutParams(llParams);


        View recommendView = sheetView.findViewById(R.id.tv_know);
        // The listener fires at tap time, before the 300 ms hide animation ends; calling dismiss
        // directly does not fire it.
        sheetBackground.setOnClickListener(v -> {
            dismiss();
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        recommendView.setOnClickListener(v -> {
            dismiss();
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    /**
     * 关闭
     */
    public void dismiss() {
        // Returns quietly if attach never ran.
        if (sheetBackground == null || sheetContainer == null) {
            return;
        }
        animateHide(sheetBackground, sheetContainer);
    }

    /**
     * 动画关闭
     *
     * @param bgView
     * @param containerView
     */
    private void animateHide(View bgView, View containerView) {
        // Fades and slides out over the same 300 ms and curve that show uses.
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        bgAnimator.setDuration(300);
        bgAnimator.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue();
            bgView.setAlpha(alpha);
        });
        bgAnimator.start();
        //容器动画
        ValueAnimator containerAnimator = ValueAnimator.ofFloat(0.0f, StudentApplication.getScreenHeight());//属性动画
        containerAnimator.setInterpolator(new DecelerateInterpolator());//设置插值器
        containerAnimator.setDuration(300);
        containerAnimator.addUpdateListener(animation -> {//动画更新
            float translation = (Float) animation.getAnimatedValue();//获取动画的属性值
            containerView.setTranslationY(translation);//更新当前控件的translationY
        });
        // The end listener added next detaches the sheet view, so isShowing turns false once the
        // sheet has slid away.
        containerAnimator.start();//动画开始执行
        // 动画结束后移除sheet
        containerAnimator.addListener(new SheetHideListener2(this));
    }

    public interface DismissListener {
        void onDismiss();
    }
}
