/*
 * Builds a course-introduction sheet inside the activity's content view and slides it up from
 * below the screen over a fading backdrop. showCourseIntro must run first. It loads the intro
 * list, inflates and attaches the sheet hidden, fills it from the first entry that matches the
 * course, wires throttled click handlers and saves a per-student flag. show then animates the
 * sheet in, unless no data was found. Each close path runs fadeOut, and its end listener,
 * SheetDismissListener, detaches sheetView through the static accessors. The listener gets
 * onConfirm or onMoreClick depending on which view was tapped.
 */
package app.util;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseIntroduceData;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 课程介绍
 */
public class CourseIntroSheet {

    public BaseActivity activity;
    public ViewGroup contentView;
    public View sheetBg;
    public View sheetLayout;
    public View moreView;
    public TextView knowButton;
    /**
     * Set to true by showCourseIntro when the repository gives null or an empty list, and show
     * then does nothing.
     */
    public boolean noData;
    /**
     * Root of the inflated sheet, a direct child of contentView until SheetDismissListener removes
     * it.
     */
    public View sheetView;

    /**
     * Static accessors let SheetDismissListener reach the root view and its parent without holding
     * them itself.
     */
    public static View getSheetView(CourseIntroSheet sheet) {
        return sheet.sheetView;
    }

    public static ViewGroup getContentView(CourseIntroSheet sheet) {
        return sheet.contentView;
    }

    /**
     * True when any view with the backdrop id sits under the content view, which may also be a
     * sheet added by another instance.
     */
    public boolean isAttached() {
        if (contentView == null) {
            return false;
        } else {
            if (contentView.findViewById(R.id.view_sheet_bg) == null) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Needs showCourseIntro to have bound sheetView, sheetBg and sheetLayout first.
     */
    public void show() {
        if (noData) return;
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();

        // Moves the sheet one screen height down before the first animation frame, so it does not
        // show at rest before sliding up.
        sheetLayout.setTranslationY(StudentApplication.getScreenHeight());

        // Backdrop alpha 0→1 and sheet translation screenHeight→0 share the same 300 ms and
        // decelerate interpolator, so both finish together.
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(0, 1f);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        bgAnimator.setDuration(300);
        bgAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            sheetBg.setAlpha(fraction);
        });
        bgAnimator.start();

        ValueAnimator sheetAnimator = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0);
        sheetAnimator.setInterpolator(new DecelerateInterpolator());
        sheetAnimator.setDuration(300);
        sheetAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            sheetLayout.setTranslationY(fraction);
        });
        sheetAnimator.start();

    }

    public static CourseIntroSheet create() {
        return new CourseIntroSheet();
    }

    public CourseIntroListener listener;

    public void setListener(CourseIntroListener listener) {
        this.listener = listener;
    }

    public void showCourseIntro(BaseActivity activity, String svCode, String className, Serializable bookCatalog, boolean isClassing) {
        this.activity = activity;

        // On empty data it returns before attaching any view or saving the preference flag, so
        // nothing is marked as shown.
        List<CourseIntroduceData> list = CourseIntroRepository.loadCourseIntroduces();
        if (list == null || list.size() == 0) {
            noData = true;
            return;
        }
        noData = false;
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Passing contentView gives the root its layout params, and attachToRoot false leaves the
        // add until after any old sheet is removed.
        sheetView = LayoutInflater.from(activity)
                .inflate(R.layout.course_introduction_sheet, contentView, false);
        // Stays hidden until show makes it visible.
        sheetView.setVisibility(View.GONE);

        // Any sheet already holding a backdrop with this id is removed first, so repeated calls do
        // not stack sheets.
        View oldSheet = contentView.findViewById(R.id.view_sheet_bg);
        if (oldSheet != null) {
            // Walks up from the old backdrop to the direct child of contentView, so the whole old
            // sheet is removed and not just its backdrop.
            while (oldSheet.getParent() != contentView) {
                oldSheet = (View) oldSheet.getParent();
            }
            contentView.removeView(oldSheet);
        }
        contentView.addView(sheetView);

        sheetBg = sheetView.findViewById(R.id.view_sheet_bg);
        sheetLayout = sheetView.findViewById(R.id.ll_sheet);

        SimpleDraweeView courseType = (SimpleDraweeView) sheetView.findViewById(R.id.iv_course_type);
        TextView tvTarget = (TextView) sheetView.findViewById(R.id.tv_target);
        TextView tvDetail = (TextView) sheetView.findViewById(R.id.tv_detail);
        moreView = sheetView.findViewById(R.id.tv_more);
        knowButton = (TextView) sheetView.findViewById(R.id.tv_know);
        // The confirm label depends on isClassing, but both labels lead to the same onConfirm.
        if (isClassing) {
            knowButton.setText("开始学习");
        } else {
            knowButton.setText("知道了");
        }
        TextView tvEnglishName = (TextView) sheetView.findViewById(R.id.tv_english_name);
        TextView title = (TextView) sheetView.findViewById(R.id.title_text_view);
        TextView tvChineseName = (TextView) sheetView.findViewById(R.id.tv_chinese_name);
        SimpleDraweeView icon = (SimpleDraweeView) sheetView.findViewById(R.id.iv_icon);

        // The first entry whose course type contains the class name or the upper-cased svCode wins
        // through the break; if none match, the views keep their layout defaults.
        for (int i = 0; i < list.size(); i++) {
            CourseIntroduceData introduceData = list.get(i);
            if (introduceData.getCourse_type().contains(className) || introduceData.getCourse_type().contains(svCode.toUpperCase())) {
                tvTarget.setText(introduceData.getText_1());
                tvDetail.setText(introduceData.getText_2());
                // The image path is built as "image/" + name + ".png" and resolved by
                // StaticResources, and the icon below uses "icon/" the same way.
                courseType.setImageURI(Uri.parse(StaticResources.getCourseIntroduceUri("image/" + introduceData.getImageViewName() + ".png")));
                title.setBackgroundResource(R.drawable.course_introduction_communication_title_bg);
                // The cast needs the background resource to inflate to a GradientDrawable, which
                // is why it is set just before.
                GradientDrawable drawable = (GradientDrawable) title.getBackground();
                // The first three list entries give red, green and blue with full alpha. For
                // example, [255, 128, 0] becomes argb(255, 255, 128, 0).
                drawable.setColor(Color.argb(255, introduceData.getTitleLabelBackgroundColor().get(0), introduceData.getTitleLabelBackgroundColor().get(1), introduceData.getTitleLabelBackgroundColor().get(2)));
                icon.setImageURI(Uri.parse(StaticResources.getCourseIntroduceUri("icon/" + introduceData.getSubImageViewName() + ".png")));
                tvEnglishName.setText(introduceData.getNameLabelText());
                tvChineseName.setText(introduceData.getSubNameLabelText());
                break;
            }
        }

        // throttleFirst passes the first tap and drops others for 500 ms, so fadeOut and the
        // listener run once per burst. Errors go to Logger.
        RxView.clicks(sheetBg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    fadeOut(sheetBg, sheetLayout);
                    if (this.listener != null) {
                        listener.onConfirm();
                    }
                }, Logger::reportThrowable);

        // The more link closes the sheet, notifies the listener, then opens HtmlActivity with a
        // fixed URL, a title string and the caller's bookCatalog.
        RxView.clicks(moreView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    fadeOut(sheetBg, sheetLayout);
                    if (this.listener != null) {
                        listener.onMoreClick();
                    }
                    Intent intent = new Intent(activity, HtmlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("html_url", "https://www.school.example/class/courses/index.html");
                    bundle.putString("html_vip_title", activity.getString(R.string.alvodex_course_system));
                    bundle.putSerializable("bookCatalog", bookCatalog);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }, Logger::reportThrowable);

        RxView.clicks(knowButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    fadeOut(sheetBg, sheetLayout);
                    if (this.listener != null) {
                        listener.onConfirm();
                    }
                }, Logger::reportThrowable);
        // The key is student id + lower-cased svCode, for example id "42" and svCode "AB" give
        // "42ab". It is stored when the sheet is built, whether or not show is called.
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean(StudentApplication.getStudentId() + svCode.toLowerCase(), true);
    }

    /**
     * Does nothing until showCourseIntro has bound the backdrop and panel.
     */
    public void dismiss() {
        if (sheetBg == null) return;
        if (sheetLayout == null) return;
        fadeOut(sheetBg, sheetLayout);
    }


    /**
     * Reverse of show: alpha 1→0 and translation 0→screenHeight over 300 ms.
     */
    private void fadeOut(View sheetBg, View sheetLayout) {
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(1f, 0);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        bgAnimator.setDuration(300);
        bgAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            sheetBg.setAlpha(fraction);
        });
        bgAnimator.start();

        ValueAnimator sheetAnimator = ValueAnimator.ofFloat(0, StudentApplication.getScreenHeight());
        sheetAnimator.setInterpolator(new DecelerateInterpolator());
        sheetAnimator.setDuration(300);
        sheetAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            sheetLayout.setTranslationY(fraction);
        });
        sheetAnimator.start();
        // The end callback comes on a later frame, so adding the listener right after start still
        // receives it and removes sheetView.
        sheetAnimator.addListener(new SheetDismissListener(this));
    }

    /**
     * onConfirm comes from the backdrop or the confirm button, and onMoreClick from the more link.
     */
    public interface CourseIntroListener {
        void onConfirm();

        void onMoreClick();
    }
}
