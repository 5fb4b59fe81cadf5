/*
 * Binds the five views declared by BLearningVideoQuestionOfflineReadingActivity to its fields,
 * taken from the window's decor view or a given root, and unbind clears them. The activity is held
 * in target between the two.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;

public class BLearningVideoQuestionOfflineReadingActivity_ViewBinding implements Unbinder {
    public BLearningVideoQuestionOfflineReadingActivity target;

    @UiThread
    public BLearningVideoQuestionOfflineReadingActivity_ViewBinding(BLearningVideoQuestionOfflineReadingActivity target) {
        // Without an explicit root, the whole decor view is searched, so setContentView must have
        // run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BLearningVideoQuestionOfflineReadingActivity_ViewBinding(BLearningVideoQuestionOfflineReadingActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so all five ids
        // must exist in the layout.
        target.vpLearnVideoQuestion = Utils.findRequiredViewAsType(source, R.id.vp_learn_video_question, "field 'vpLearnVideoQuestion'", ViewPager.class);
        target.viewpagerindicator = Utils.findRequiredViewAsType(source, R.id.viewpagerindicator, "field 'viewpagerindicator'", CirclePageIndicator.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
        target.llAcitivtyContent = Utils.findRequiredViewAsType(source, R.id.ll_acitivty_content, "field 'llAcitivtyContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLearningVideoQuestionOfflineReadingActivity target = this.target;
        // A second call to unbind fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the activity's bound view fields are null.
        target.vpLearnVideoQuestion = null;
        target.viewpagerindicator = null;
        target.ivClose = null;
        target.rlActivity = null;
        target.llAcitivtyContent = null;
    }
}
