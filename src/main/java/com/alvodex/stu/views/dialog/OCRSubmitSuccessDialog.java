/*
 * Success dialog that shows a caller-supplied message and has a take-picture button that forwards
 * taps to the listener. The button does not dismiss the dialog itself, so the listener decides
 * what happens after a tap.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;

import app.dialog.BaseDialog;

public class OCRSubmitSuccessDialog extends BaseDialog {
    @BindView(R.id.btn_take_picture)
    public Button btnTakePic;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    public Context dialogContext;
    public View.OnClickListener clickListener;

    public OCRSubmitSuccessDialog(Context context) {
        super(context);
        this.dialogContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ocr_submit_success_tip;
    }

    @Override
    public void initViews() {
        // A listener must be set before the first tap, since it is called without a null check.
        btnTakePic.setOnClickListener(v->clickListener.onClick(v));
    }

    /**
     * Needs the views bound first, since it writes straight to the message view.
     */
    public void setMessage(String message){
        tvMessage.setText(message);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
