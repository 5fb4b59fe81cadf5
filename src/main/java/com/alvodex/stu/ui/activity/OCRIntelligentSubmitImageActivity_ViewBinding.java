/*
 * Connects the activity's annotated view fields to the views in its layout and releases them
 * again. The constructor looks up each view by id in the given root, the window's decor view by
 * default, and assigns it to the matching activity field. unbind nulls the same fields and may be
 * called only once.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OCRIntelligentSubmitImageActivity_ViewBinding implements Unbinder {
    public OCRIntelligentSubmitImageActivity target;

    @UiThread
    public OCRIntelligentSubmitImageActivity_ViewBinding(OCRIntelligentSubmitImageActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole content
        // of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OCRIntelligentSubmitImageActivity_ViewBinding(OCRIntelligentSubmitImageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type; the quoted field
        // name appears in that error.
        target.rvAllImg = Utils.findRequiredViewAsType(source, R.id.rv_all_img, "field 'rvAllImg'", EasyRecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", LinearLayout.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.llForeignCourse = Utils.findRequiredViewAsType(source, R.id.ll_foreign_course, "field 'llForeignCourse'", LinearLayout.class);
        target.imgForeignCourse = Utils.findRequiredViewAsType(source, R.id.img_foreign_course, "field 'imgForeignCourse'", RelativeLayout.class);
        target.tvForeignCourse = Utils.findRequiredViewAsType(source, R.id.tv_foreign_course, "field 'tvForeignCourse'", TextView.class);
        target.tvFCourseName = Utils.findRequiredViewAsType(source, R.id.tv_foreign_course_name, "field 'tvFCourseName'", TextView.class);
        target.tvFCourseType = Utils.findRequiredViewAsType(source, R.id.tv_foreign_course_type, "field 'tvFCourseType'", TextView.class);
        target.llAgainTikePic = Utils.findRequiredViewAsType(source, R.id.ll_again_take_pic, "field 'llAgainTikePic'", LinearLayout.class);
        target.tvErrorPaperName = Utils.findRequiredViewAsType(source, R.id.tv_error_paper_name, "field 'tvErrorPaperName'", TextView.class);
        target.tvErrorPaperPage = Utils.findRequiredViewAsType(source, R.id.tv_error_paper_page, "field 'tvErrorPaperPage'", TextView.class);
        target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
        target.llTakePic = Utils.findRequiredViewAsType(source, R.id.ll_take_picture, "field 'llTakePic'", LinearLayout.class);
        target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OCRIntelligentSubmitImageActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding keeps no reference to the
        // activity.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views once it is
        // unbound.
        target.rvAllImg = null;
        target.progressBar = null;
        target.rlProgress = null;
        target.tvHeaderTitle = null;
        target.ibHeaderBack = null;
        target.llForeignCourse = null;
        target.imgForeignCourse = null;
        target.tvForeignCourse = null;
        target.tvFCourseName = null;
        target.tvFCourseType = null;
        target.llAgainTikePic = null;
        target.tvErrorPaperName = null;
        target.tvErrorPaperPage = null;
        target.llCallPhone = null;
        target.llTakePic = null;
        target.tvErrorTip = null;
    }
}
