/*
 * One-button notice whose button closes the dialog and then, if one is set, runs the listener
 * given to setClickListener.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alvodex.stu.R;

import app.dialog.BaseDialog;

public class OCRSubmitImgTIpDialog extends BaseDialog {
    @BindView(R.id.btn_know)
    public Button btnKnow;
    public View.OnClickListener clickListener;
    public Context dialogContext;

    public OCRSubmitImgTIpDialog(Context context) {
        super(context);
        this.dialogContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_submit_img_tip;
    }

    @Override
    public void initViews() {
        btnKnow.setOnClickListener(v -> {
            // Dismissing first closes the dialog before the callback runs, and with no listener
            // set the tap only closes it.
            dismiss();
            if(clickListener!=null)
                clickListener.onClick(v);
        });
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
