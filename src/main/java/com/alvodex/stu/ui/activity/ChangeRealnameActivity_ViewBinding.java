/*
 * Butter Knife binder for the real-name screen. It finds the header views, the divider, the name
 * field and its row by id and writes each into the activity's public field. unbind nulls the same
 * eight fields, leaving presenter and userInfo alone.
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

public class ChangeRealnameActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also acts as the already-unbound flag.
     */
    public ChangeRealnameActivity target;

    @UiThread
    public ChangeRealnameActivity_ViewBinding(ChangeRealnameActivity target) {
        // Looks views up under the window's decor view, so the layout must already be set for the
        // required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeRealnameActivity_ViewBinding(ChangeRealnameActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of another class, and the quoted
        // name is used only in that error.
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ibHeaderRight'", ImageButton.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        // initView writes the stored real name into this field, so binding must finish before
        // initView uses it.
        target.etNewRealname = Utils.findRequiredViewAsType(source, R.id.et_new_realname, "field 'etNewRealname'", EditText.class);
        target.rlNewRealname = Utils.findRequiredViewAsType(source, R.id.rl_new_realname, "field 'rlNewRealname'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeRealnameActivity target = this.target;
        // A second unbind throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must stay in step with the lookups in the constructor whenever a view is added
        // or removed.
        target.ibHeaderBack = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.btnHeaderRight = null;
        target.ibHeaderRight = null;
        target.ivLine = null;
        target.etNewRealname = null;
        target.rlNewRealname = null;
    }
}
