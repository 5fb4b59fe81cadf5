package com.alvodex.stu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A dialog with a confirm and a cancel button; both report to the given click listener.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, View.OnClickListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(listener);
        Button confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(listener);
        layout.addView(cancel);
        layout.addView(confirm);
        setContentView(layout);
    }
}
