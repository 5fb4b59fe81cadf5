/*
 * Binds nine views of a TeacherGuidanceActivity's layout to its public fields: the header root,
 * its back, left, title, right-image, right-button and right-text views, the divider line, and the
 * fragment container. Each view is looked up by id in a source view, and unbind sets every field
 * back to null. The activity hides rlHeader and adds its fragment to flFragment, so binding must
 * finish before initView.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TeacherGuidanceActivity_ViewBinding implements Unbinder {
    public TeacherGuidanceActivity target;

    @UiThread
    public TeacherGuidanceActivity_ViewBinding(TeacherGuidanceActivity target) {
        // Uses the decor view as the lookup root, so the activity's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherGuidanceActivity_ViewBinding(TeacherGuidanceActivity target, View source) {
        this.target = target;

        // A missing id or a view of an unexpected type throws an exception naming the field.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        // flFragment is bound to the same id that the activity passes to findFragmentById and to
        // the add transaction.
        target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
        // rlHeader is the header container that the activity hides in initView.
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherGuidanceActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.ibHeaderRight = null;
        target.btnHeaderRight = null;
        target.tvHeaderRight = null;
        target.ivLine = null;
        target.flFragment = null;
        // Only the field references are cleared; the views and the fragment in the container are
        // left alone.
        target.rlHeader = null;
    }
}
