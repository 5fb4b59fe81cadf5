/*
 * Butter Knife binder for the password screen. It finds the header views, the divider image, the
 * three password edit fields with their RelativeLayout rows, and the finish row by id. Each one is
 * stored in the activity's public field of the same name, and unbind nulls those same thirteen
 * fields. The injected presenter is never touched.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also marks whether unbind has already run.
     */
    public ChangePasswordActivity target;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Searches the window's decor view, so the screen's layout must already be set, or every
        // required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class throws. Fields
        // assigned before the failing lookup keep their values.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ibHeaderRight'", ImageButton.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        // Container rows are checked as RelativeLayout, so changing such a view's class in the
        // layout breaks binding at this point.
        target.rlOldPassword = Utils.findRequiredViewAsType(source, R.id.rl_old_password, "field 'rlOldPassword'", RelativeLayout.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.changePasswordNewPassword = Utils.findRequiredViewAsType(source, R.id.change_password_new_password, "field 'changePasswordNewPassword'", RelativeLayout.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        target.changePasswordConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.change_password_confirm_new_password, "field 'changePasswordConfirmNewPassword'", RelativeLayout.class);
        // rlFinish has to bind, because setListener attaches the submit listener to it.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Calling unbind twice throws here instead of repeating the nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nulling list matches the binding list one for one, so a view added to one list must
        // be added to the other.
        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.btnHeaderRight = null;
        target.ibHeaderRight = null;
        target.ivLine = null;
        target.etOldPassword = null;
        target.rlOldPassword = null;
        target.etNewPassword = null;
        target.changePasswordNewPassword = null;
        target.etConfirmPassword = null;
        target.changePasswordConfirmNewPassword = null;
        target.rlFinish = null;
    }
}
