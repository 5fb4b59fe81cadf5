/*
 * Two-button prompt: the left button only closes the dialog, while the right button closes it and
 * then runs the listener given to setClickListener.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alvodex.stu.R;

import app.dialog.BaseDialog;

public class OCRAiSubmitImgTIpDialog extends BaseDialog {
    @BindView(R.id.btn_right)
    public Button btnRight;
    @BindView(R.id.btn_left)
    public Button btnLeft;


    public View.OnClickListener clickListener;
    public Context dialogContext;

    public OCRAiSubmitImgTIpDialog(Context context) {
        super(context);
        this.dialogContext = context;
    }



    @Override
    public void initViews() {
        btnLeft.setOnClickListener(v -> dismiss());
        btnRight.setOnClickListener(v -> {
            // Dismiss comes before the callback, and with no listener set the right button acts as
            // a plain close.
            dismiss();
            if (clickListener != null)
                clickListener.onClick(v);
        });

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ocr_submit_img_tip;
    }



}
