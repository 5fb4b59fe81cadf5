/*
 * Butter Knife binder for the nickname screen. The constructor finds each header view and the
 * nickname field by id and writes it into the activity's public fields, and unbind sets the same
 * six fields back to null. presenter and userInfo are never touched here.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ChangeNicknameActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also serves as the already-unbound flag.
     */
    public ChangeNicknameActivity target;

    @UiThread
    public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target) {
        // With no explicit root, the whole window's decor view is searched, so the layout must
        // already be on the window or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target, View source) {
        this.target = target;

        // Each lookup is required: an absent id or a view of another class throws, and the quoted
        // field name appears only in that error.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ibHeaderRight'", ImageButton.class);
        target.etNewNickname = Utils.findRequiredViewAsType(source, R.id.et_new_nickname, "field 'etNewNickname'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeNicknameActivity target = this.target;
        // A second unbind fails here instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.btnHeaderRight = null;
        target.ibHeaderRight = null;
        target.etNewNickname = null;
    }
}
