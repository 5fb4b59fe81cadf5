/*
 * Shows a bottom sheet for exchanging courses over an activity's content root, with a count popup
 * for choosing how many. showSheet must run first. It inflates the sheet and keeps it hidden. It
 * attaches the sheet unless a view with the sheet background id is already there, then creates the
 * popup and wires throttled click handlers. animateIn then fades the background in and slides the
 * content up. Closing by the background, by OK or by hide slides the content down, and
 * SheetAnimEndListener detaches the sheet when that animation ends. The count picked in the popup
 * is kept in num and passed to the SelectListener on OK.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.common.widget.dialog.ChangeCourseCountPopup;

import java.util.concurrent.TimeUnit;
import app.log.CrashReporter;

public class CourseChangeSheet {

    /**
     * Shared instance returned by getInstance; each showSheet call replaces the views and state it
     * holds.
     */
    public static CourseChangeSheet instance = new CourseChangeSheet();

    /**
     * Supplies the content root, the strings, the window the popup is shown on and the sound
     * played by animateIn.
     */
    public BaseActivity course; //主页面

    public View sheetView;
    public ChangeCourseCountPopup popupCount;
    public TextView tvTitle;
    /**
     * Upper bound handed to the popup; the choose-icon handler reads the copy captured by
     * showSheet's parameter, not this field.
     */
    public int maxCount;
    /**
     * Count last reported by the popup, or 1 after a single-choice tap; sent to the listener on
     * OK.
     */
    public int num;
    public TextView overallCount;
    public ImageView chooseIcon;
    public ViewGroup virtualRootView;
    /**
     * When true, tapping the choose icon selects a count; when false the tap only shows a toast.
     */
    public boolean isCoin; //是否为课币
    /**
     * Chooses between per-time and per-lesson wording in the count label and in the toast.
     */
    public boolean countByTimes;

    public SelectListener listener;
    public TextView des;
    public TextView coin;
    public View bgView;
    public View contentSheetView;
    public View okView;

    /**
     * Static accessors let SheetAnimEndListener remove the sheet from the root once the close
     * animation ends.
     */
    public static View getSheetView(CourseChangeSheet sheet) {
        return sheet.sheetView;
    }

    public static ViewGroup getRootView(CourseChangeSheet sheet) {
        return sheet.virtualRootView;
    }

    public static CourseChangeSheet getInstance() {
        return instance;
    }

    public void showSheet(BaseActivity course, final int maxCount, String popupTitleText) {
        this.maxCount = maxCount;
        this.course = course;
        // android.R.id.content is the activity's content frame, so the sheet is laid over the
        // whole screen content.
        virtualRootView = (ViewGroup) this.course.findViewById(android.R.id.content);
        sheetView = LayoutInflater.from(course).inflate(R.layout.dialog_sheet, virtualRootView, false);
        // Kept hidden until animateIn, so attaching it does not show it before the animation
        // starts.
        sheetView.setVisibility(View.GONE);

        // The background id doubles as a marker that a sheet is already attached; isShowing uses
        // the same check.
        View findView = virtualRootView.findViewById(R.id.view_sheet_bg);
        if (findView == null) {
            virtualRootView.addView(sheetView);
        }

        popupCount = new ChangeCourseCountPopup(course);
        popupCount.updateOptions(maxCount, false, 0, popupTitleText);

        tvTitle = (TextView) sheetView.findViewById(R.id.tv_change_course_title); //标题
        des = (TextView) sheetView.findViewById(R.id.tv_change_course_des); //文本
        coin = (TextView) sheetView.findViewById(R.id.tv_change_course_coin); //课币
        chooseIcon = (ImageView) sheetView.findViewById(R.id.iv_change_course_chose); //更多交换课程
        overallCount = (TextView) sheetView.findViewById(R.id.tv_can_chose_more_overall); //选择课程

        bgView = sheetView.findViewById(R.id.view_sheet_bg);
        contentSheetView = sheetView.findViewById(R.id.ll_sheet);
        okView = sheetView.findViewById(R.id.tv_ok);

        popupCount.setCountListener(new ChangeCourseCountPopup.OnCountChangedListener() {
            @Override
            public void onCountChanged(int count) {
                num = count;
                // Example: a count of 3 shows "3" followed by the unit string and marks the icon
                // and OK as selected; a count of 0 or less clears the label and both selections.
                if (count > 0) {
                    if (countByTimes) {
                        overallCount.setText(count + course.getString(R.string.num_of_time));
                    } else {
                        overallCount.setText(count + course.getString(R.string.nums_of_clases)); //节课次
                    }
                    chooseIcon.setSelected(true);
                    okView.setSelected(true);
                } else {
                    overallCount.setText("");
                    chooseIcon.setSelected(false);
                    okView.setSelected(false);
                }
            }
        });


        // throttleFirst passes the first tap and drops any further taps within 500 ms, so a double
        // tap starts only one close animation; errors go to CrashReporter.
        RxView.clicks(bgView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            animateOut(bgView, contentSheetView);
        }, CrashReporter::reportException);

        // Starts closing before notifying, and reports the icon's selected state together with num
        // so the listener can tell whether a count was chosen.
        RxView.clicks(okView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            animateOut(bgView, contentSheetView);
            if (listener != null) {
                listener.onSelect(okView, chooseIcon.isSelected(), num);
            }
        }, CrashReporter::reportException);

        RxView.clicks(chooseIcon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (isCoin) {//展示选择更多课程列表
                // With more than one choice, a tap on a selected icon clears it and any other tap
                // opens the popup. With one choice or none, the icon is selected with num fixed at
                // 1.
                if (maxCount > 1) {
                    if (chooseIcon.isSelected()) {
                        overallCount.setText("");
                        chooseIcon.setSelected(false);
                    } else {
                        popupCount.showAtLocation(course.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    chooseIcon.setSelected(true);
                    num = 1;
                }
            } else {
                if (countByTimes) {
                    Toast.makeText(CommApplication.getAppContext(), R.string.coin_exchange_desc, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CommApplication.getAppContext(), R.string.coin_exchange_des, Toast.LENGTH_SHORT).show();
                }
            }
        }, CrashReporter::reportException);
    }

    /**
     * True while a view with the sheet background id is attached to the root; false before any
     * showSheet call.
     */
    public boolean isShowing() {
        if (virtualRootView == null) {
            return false;
        } else {
            return virtualRootView.findViewById(R.id.view_sheet_bg) != null;
        }
    }

    /**
     * Requires showSheet first, since it uses the activity, sheet and content views. The content
     * starts one screen height below its place and both animators run 300 ms with deceleration;
     * bringToFront keeps the sheet above views added after it.
     */
    public void animateIn() {
        course.playSoundResource(16);
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();
        contentSheetView.setTranslationY(StudentApplication.getScreenHeight());
        ValueAnimator animatorBackground = ValueAnimator.ofFloat(0.0f, 1f);
        animatorBackground.setInterpolator(new DecelerateInterpolator());
        animatorBackground.setDuration(300);
        animatorBackground.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            bgView.setAlpha(alpha);
        });
        animatorBackground.start();

        ValueAnimator animatorContent = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0f);
        animatorContent.setInterpolator(new DecelerateInterpolator());
        animatorContent.setDuration(300);
        animatorContent.addUpdateListener(animation -> {
            float translationY = (float) animation.getAnimatedValue();
            contentSheetView.setTranslationY(translationY);
        });
        animatorContent.start();
    }

    public void setCoin(String coin) {
        this.coin.setText(coin);
    }

    public void setDesc(String desc) {
        des.setText(desc);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setExchangeMode(boolean isCoin) {
        this.isCoin = isCoin;
    }

    /**
     * Guards against a call before showSheet, when the views are still null.
     */
    public void hide() {
        if (bgView != null && contentSheetView != null) {
            animateOut(bgView, contentSheetView);
        }
    }

    /**
     * 隐藏动画，结束后移除sheetView
     *
     * @param backgroud
     * @param contentView
     */
    private void animateOut(View backgroud, final View contentView) {
        ValueAnimator bgAnim = ValueAnimator.ofFloat(1f, 0f);
        bgAnim.setInterpolator(new DecelerateInterpolator());
        bgAnim.setDuration(300);
        bgAnim.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            backgroud.setAlpha(alpha);
        });
        bgAnim.start();

        ValueAnimator contentAnim = ValueAnimator.ofFloat(0f, StudentApplication.getScreenHeight());
        contentAnim.setInterpolator(new DecelerateInterpolator());
        contentAnim.setDuration(300);
        contentAnim.addUpdateListener(animation -> {
            float translationY = (float) animation.getAnimatedValue();
            contentView.setTranslationY(translationY);
        });
        contentAnim.start();

        // The end listener is added after start and still fires, since the animation ends on a
        // later frame; it detaches sheetView from the root.
        contentAnim.addListener(new SheetAnimEndListener(this));

    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置课币金额 以及 真钱的定价
     */
    public void setPrice(double realMoney, Long coinCount) {
        // Both amounts are divided by 10000 before reaching the popup, so a coinCount of 25000
        // becomes 2.5 and a realMoney of 150000 becomes 15.0; the third argument is the literal 0.
        popupCount.setPricing(realMoney / 10000, coinCount / 10000.0, 0);
    }

    public void setPopupText(String countUnit) {
        popupCount.setUnit(countUnit);
    }

    public interface SelectListener {
        void onSelect(View view, boolean selected, int num);
    }

    /**
     * 表示用课程次数做交换条件，而不是用金额
     */
    public void setCountByTimes(boolean cI) {
        countByTimes = cI;
    }
}
