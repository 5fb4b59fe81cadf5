/*
 * Shows a consent dialog that cannot be dismissed by the dialog's own switches. Its agree, refuse,
 * privacy-policy and user-agreement views each get a listener built with this dialog, and the
 * agree button is restyled whenever the checkbox flips. The host activity and a TriggerCallback
 * are kept in public fields next to the bound views.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.dialog.BaseDialog;
import app.dialog.PrivacyAgreeClickListener;
import app.dialog.PrivacyCallbackClickListener;
import app.dialog.OpenPrivacyPolicyListener;
import app.dialog.OpenUserAgreementListener;
import app.audio.TriggerCallback;

public class AlvodexPrivicayDialog extends BaseDialog {

    public TriggerCallback callback;
    public BaseActivity activity;

    @BindView(R.id.checkBox)
    public CheckBox checkBox;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_check_privacy)
    public TextView tvCheckPrivacy;
    @BindView(R.id.btn_login)
    public TextView btnLogin;
    @BindView(R.id.btn_refuse)
    public TextView btnRefuse;

    public AlvodexPrivicayDialog(Context context, TriggerCallback callback) {
        super(context);
        // The cast throws ClassCastException unless the context passed in is a BaseActivity.
        activity = (BaseActivity) context;
        this.callback = callback;
    }

    @Override
    public void initViews() {
        // Three BaseDialog dismissal switches are turned off together, before any click listener
        // is attached.
        setDismissable(false);
        setDismissOnTouchOutside(false);
        setOutsideClickDismiss(false);
        // Each listener receives this dialog, so it can reach the public fields such as callback
        // and activity.
        btnLogin.setOnClickListener(new PrivacyAgreeClickListener(this));
        btnRefuse.setOnClickListener(new PrivacyCallbackClickListener(this));
        tvCheckPrivacy.setOnClickListener(new OpenPrivacyPolicyListener(this));
        tvService.setOnClickListener(new OpenUserAgreementListener(this));
        // This fires only when the checked state changes, so the agree button keeps its layout
        // styling until the first toggle. Checked applies one background and text colour pair, and
        // unchecked applies the other.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                btnLogin.setBackgroundResource(R.drawable.shape_corner_ffe05d_7);
                btnLogin.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                btnLogin.setBackgroundResource(R.drawable.shape_corner_e6e6e6);
                btnLogin.setTextColor(context.getResources().getColor(R.color.c_999999));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.alvodex_privacy_dialog;
    }

}
