/*
 * Shared level picker panel shown in an activity's content frame. attach inflates the layout,
 * builds a WheelPicker and wires taps on the background and the confirm button. showWithSelection
 * fills the wheel from GradingBean texts and selects an index, and show slides the panel in. Both
 * taps slide it out, and the confirm tap then passes the first entry of the wheel's current items
 * to the listener. The slide-out is kept in hideAnim with a GradingSheetRemoveListener, so the
 * view is removed when it ends unless show cancels it first.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.GradingBean;
import com.jakewharton.rxbinding.view.RxView;

import app.common.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 级别选择面板。
 *
 */
public class GradingSheet {
    public GradingSelectListener listener;
    public ViewGroup contentParent;
    public View sheetView;  //最外层View
    /**
     * Created lazily by getInstance and kept for the process, so the views and listener from the
     * last attach stay until the next one.
     */
    public static GradingSheet instance = null;
    public WheelPicker adapter;  //转轮适配器
    /**
     * Holds one text per GradingBean in data order, so a wheel position maps straight back to the
     * same index in that data.
     */
    public ArrayList<String> selectedItems = new ArrayList<>();  //选项文本列表
    public View backgroundView;  //背景视图
    public View sheetContent;  //内容视图
    private ValueAnimator hideAnim;

    public static GradingSheet getInstance() {
        if (instance == null) {
            instance = new GradingSheet();
        }
        return instance;
    }

    /**
     * 判断当前是否显示在视图中。
     * @return true 显示在视图中，否则不显示。
     */
    public boolean isShowing() {
        if (contentParent == null) {
            return false;
        } else {
            // Stays true during a slide-out, until GradingSheetRemoveListener removes the view.
            return contentParent.findViewById(R.id.view_sheet_bg) != null
                    && sheetView.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * 初始化提示框，绑定监听。
     *
     * @param activity 界面来源。
     */
    public void attach(Activity activity) {
        //填充布局数据
        contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only a previous view under this same content frame is removed; one left in another
        // activity's frame stays there.
        if (sheetView != null && sheetView.getParent() == contentParent) {
            contentParent.removeView(sheetView);
        }
        sheetView = LayoutInflater.from(activity).inflate(R.layout.pop_select_grading, contentParent, false);
        sheetView.setVisibility(View.GONE);

        // If any view with view_sheet_bg is already in the frame, the new view is not added here;
        // show adds it once no such view remains.
        if (contentParent.findViewById(R.id.view_sheet_bg) == null) {
            contentParent.addView(sheetView);
        }
        backgroundView = sheetView.findViewById(R.id.view_sheet_bg);
        sheetContent = sheetView.findViewById(R.id.ll_sheet);

        //转轮
        LinearLayout llForeignSetTime = (LinearLayout) sheetView.findViewById(R.id.ll_foreign_setTime);
        adapter = new WheelPicker<>(llForeignSetTime);

        //组装监听
        RxView.clicks(backgroundView).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(v -> animateOut(backgroundView, sheetContent), Logger::reportThrowable);
        // On confirm the slide-out starts first, then the listener gets the first entry of
        // adapter.getCurrentItems().
        RxView.clicks(sheetView.findViewById(R.id.tv_comfirm_change_course)).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(v -> {
                animateOut(backgroundView, sheetContent);
                if (listener != null) {
                    int[] currentItems = adapter.getCurrentItems();
                    listener.onSelected(currentItems[0]);
                }
            }, Logger::reportThrowable);
    }

    /**
     * 设置数据并选中初始项。
     *
     * @param data  数据列表。
     * @param index 初始选择项索引。
     */
    public void showWithSelection(ArrayList<GradingBean> data, int index) {
        // Needs attach to have created the adapter; it only prepares the wheel and does not show
        // the panel.
        loadItems(data);
        adapter.setItems(selectedItems, false);
        adapter.setCyclic(false);
        adapter.setCurrentItem(index);
    }

    /**
     * 加载数据
     *
     * @param data 数据列表。
     */
    public void loadItems(ArrayList<GradingBean> data) {
        // Cleared first so each load replaces the texts instead of appending.
        selectedItems.clear();
        for (int i = 0; i < data.size(); i++) {
            selectedItems.add(data.get(i).getText());
        }
    }

    /**
     * 设置选择面板监听器。
     *
     * @param listener 选择面板监听器。
     */
    public void setListener(GradingSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 显示选择面板。
     */
    public void show() {
        // A slide-out still running would remove the view once it ends, so it is stopped first.
        if (hideAnim != null) {
            // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
            // would run the remove listener on the panel about to be shown.
            hideAnim.removeAllListeners();
            hideAnim.cancel();
            hideAnim = null;
        }
        // A finished slide-out has removed the view, so it is added back before showing.
        if (contentParent.findViewById(R.id.view_sheet_bg) == null) {
            contentParent.addView(sheetView);
        }
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();

        //背景出场动画。
        sheetContent.setTranslationY(StudentApplication.getScreenHeight());
        // The content is first placed one screen height down, then slides to 0 while the
        // background fades in, both over 300 ms.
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
     * 隐藏选择面板。
     */
    public void hide() {
        // Does nothing before attach.
        if (backgroundView != null && sheetContent != null) {
            animateOut(backgroundView, sheetContent);
        }
    }

    /**
     * 消失退出动画。
     *
     * @param backgroundView 背景视图。
     * @param sheetContent   内容视图。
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
        animator2.addListener(new GradingSheetRemoveListener(this));
        // Only the slide carries the remove listener, so only it is kept for show to cancel.
        hideAnim = animator2;
    }

    /**
     * 获得内容父视图。
     */
    public static ViewGroup getContentParent(GradingSheet personalSheet) {
        // These static accessors are what GradingSheetRemoveListener reads.
        return personalSheet.contentParent;
    }

    /**
     * 选择确认监听。
     *
     */
    public interface GradingSelectListener {
        /**
         * 选中处理。
         * @param newIndex 当前选中项的索引。
         */
        void onSelected(int newIndex);
    }

    /**
     * 获取布局视图。
     */
    public static View getSheetView(GradingSheet personalSheet) {
        return personalSheet.sheetView;
    }
}
