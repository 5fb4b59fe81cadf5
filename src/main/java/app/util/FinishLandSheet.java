/*
 * Slides a bottom sheet with a fading backdrop over an activity's root content view, through one
 * shared INSTANCE. attach must run first: it inflates the sheet hidden, swaps out any earlier
 * sheet carrying the backdrop id, and stores the views that show, dismiss and isShowing use. show
 * fades the backdrop in and slides the container up from screen height; dismiss runs the reverse
 * and hands this sheet to DialogAnimEndListener when the slide ends.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

public class FinishLandSheet {

    /**
     * Public and mutable; each attach overwrites the view and activity fields, so the last
     * attached activity owns the sheet.
     */
    public static FinishLandSheet INSTANCE = new FinishLandSheet();

    public ViewGroup contentView;

    public View sheetView;

    public BaseActivity activity;

    public View sheetContainer;

    public View sheetBackground;

    public static View getSheetView(FinishLandSheet sheet) {
        return sheet.sheetView;
    }

    public static ViewGroup getContentView(FinishLandSheet sheet) {
        return sheet.contentView;
    }

    /**
     * Reports whether any view with the backdrop id sits in the content view, so it is true right
     * after attach even while the sheet is GONE.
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
        // Placing the container a screen height down before the animators start keeps the first
        // drawn frame from showing it in its final place.
        sheetContainer.setTranslationY(StudentApplication.getScreenHeight());
        //背景动画
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        // Both animators last 300 ms and start together, so fade and slide finish at once.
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

    public static FinishLandSheet getInstance() {
        return INSTANCE;
    }

    public void attach(BaseActivity activity) {
        this.activity = activity;
        //获取根容器
        this.contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        //填充sheet
        this.sheetView = LayoutInflater.from(activity).inflate(R.layout.finish_stand_land_sheet, contentView, false);
        // Inflated with contentView as parent only for layout params, not attached, and kept GONE
        // until show.
        this.sheetView.setVisibility(View.GONE);

        // Any sheet already holding the background id is removed first, so repeated attach calls
        // don't stack sheets.
        View existing = contentView.findViewById(R.id.finish_standard_view_sheet_bg);
        // Climbs from the found backdrop to its ancestor that is a direct child of contentView,
        // since removeView only takes direct children.
        while (existing != null && existing.getParent() != contentView) {
            existing = (View) existing.getParent();
        }
        if (existing != null) {
            contentView.removeView(existing);
        }
        // Added last, so this sheet is drawn above the activity's existing content.
        contentView.addView(this.sheetView);
        this.sheetBackground = sheetView.findViewById(R.id.finish_standard_view_sheet_bg);
        this.sheetContainer = sheetView.findViewById(R.id.finish_standard_ll_sheet);
        ImageView ivClose = sheetView.findViewById(R.id.ivClose);

        // Tapping the backdrop or the close icon both run the animated dismiss.
        sheetBackground.setOnClickListener(v -> {
            dismiss();
        });
        ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * 关闭
     */
    public void dismiss() {
        // Does nothing before attach, when these views are still null.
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
        containerAnimator.start();//动画开始执行
        // 添加动画结束监听
        containerAnimator.addListener(new DialogAnimEndListener(this));
    }
}
