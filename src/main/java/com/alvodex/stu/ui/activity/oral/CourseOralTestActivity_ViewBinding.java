/*
 * Connects each view field of CourseOralTestActivity to its view in the layout, and later clears
 * those fields. The constructor looks up every id in the given root view, which by default is the
 * activity window's decor view. unbind sets the fields back to null, and after that this object
 * cannot be unbound again.
 */
package com.alvodex.stu.ui.activity.oral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;

/**
 * @desc 类功能描述：ButterKnife 代码
 */
public class CourseOralTestActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound; it becomes null after unbind, which marks the bindings
     * as cleared.
     */
    public CourseOralTestActivity target;

    @UiThread
    public CourseOralTestActivity_ViewBinding(CourseOralTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseOralTestActivity_ViewBinding(CourseOralTestActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; the quoted field name
        // goes into the exception thrown when the view is missing or has another type.
        target.llIncHeader = Utils.findRequiredViewAsType(source, R.id.ll_inc_header, "field 'llIncHeader'", LinearLayout.class);
        target.llProgressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'llProgressbar'", LinearLayout.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvHeaderTitle'", TextView.class);
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_close, "field 'ibHeaderBack'", ImageButton.class);
        target.npbStudySchedule = Utils.findRequiredViewAsType(source, R.id.npb_study_schedule, "field 'npbStudySchedule'", PageProgressBar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultifunctionalOutViewPager.class);
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        target.llShowNotice = Utils.findRequiredViewAsType(source, R.id.ll_show_notice, "field 'llShowNotice'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvShowReadTimes = Utils.findRequiredViewAsType(source, R.id.tv_show_readTimes, "field 'tvShowReadTimes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseOralTestActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbind.
        target.llIncHeader = null;
        target.llProgressbar = null;
        target.tvHeaderTitle = null;
        target.ibHeaderBack = null;
        target.npbStudySchedule = null;
        target.viewpager = null;
        target.ivNotice = null;
        target.llShowNotice = null;
        target.rlRoot = null;
        target.tvShowReadTimes = null;
    }
}
