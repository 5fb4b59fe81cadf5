/*
 * Toast-style dialog with the dialog_tran style. showMessage sets the text and its colour, and
 * setImage shows or hides the icon. Both read the bound views, so they need the dialog's views
 * bound first.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;

import app.dialog.BaseDialog;

public class OCRErrorDialog extends BaseDialog{
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.imageView)
    public ImageView imageView;

    public Context dialogContext;
    public View.OnClickListener clickListener;

    public OCRErrorDialog(Context context) {
        super(context,R.style.dialog_tran);
        this.dialogContext = context;
    }

    public void showMessage(String msg,int colorId){
        message.setText(msg);
        // A colorId of 0 stands for "no colour given" and selects white; any other value is used
        // as a colour resource id.
        if(colorId ==0){
            message.setTextColor(dialogContext.getResources().getColor(R.color.white));
        }else {
            message.setTextColor(dialogContext.getResources().getColor(colorId));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_toast;
    }

    public void setImage(int resId){
        // A resId of 0 hides the image view; any other id shows it with that drawable.
        if(resId == 0){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resId);
        }
    }

    @Override
    public void initViews() {

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
