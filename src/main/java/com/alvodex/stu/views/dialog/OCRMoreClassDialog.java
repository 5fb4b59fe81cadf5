/*
 * Dialog with a single take-picture button that forwards taps to the listener set through
 * setClickListener.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alvodex.stu.R;

import app.dialog.BaseDialog;

public class OCRMoreClassDialog extends BaseDialog {
    @BindView(R.id.btn_take_picture)
    public LinearLayout btnTakePic;
    public View.OnClickListener clickListener;

    public Context dialogContext;


    public OCRMoreClassDialog(Context context) {
        super(context);
        this.dialogContext = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_ocr_more_class;
    }

    @Override
    public void initViews() {
        // A listener must be set before the first tap, since it is called without a null check.
        btnTakePic.setOnClickListener(v -> clickListener.onClick(v));
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
