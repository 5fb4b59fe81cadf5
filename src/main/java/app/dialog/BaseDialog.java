/*
 * Abstract full-screen dialog base that inflates the subclass layout, binds ButterKnife views and
 * then lets the subclass set up its own views. By default the dialog cannot be cancelled by the
 * back key or an outside touch, but a click on the content view closes it. show and dismiss skip
 * calls when the dialog is already in the target state, and a successful dismiss notifies the
 * optional DismissListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

import app.log.CrashReporter;

/**
 * 基础对话框
 */
public abstract class BaseDialog extends Dialog implements DialogInterface {

    public View contentView;
    public int layoutId;
    public Context context;
    public DismissListener listener;

    public boolean dismissOnTouch = false;

    public interface DismissListener {
        void onDismiss();
    }

    public BaseDialog(Context context) {
        super(context, R.style.dialog_shadow);
        this.context = context;
        // getLayoutId and initViews are called from this constructor, before subclass constructor
        // bodies and subclass field initializers run, so they must not depend on subclass state.
        this.layoutId = getLayoutId();
        initDialog();
        initViews();
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.layoutId = getLayoutId();
        initDialog();
        initViews();
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    public void initDialog() {
        contentView = View.inflate(context, layoutId, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // These are defaults that subclasses may change after construction; outsideClickListener
        // is ready here because field initializers run before this constructor body.
        setDismissable(false);
        setDismissOnTouchOutside(false);
        setOutsideClickDismiss(true);
    }

    public void setDismissable(boolean dismissable) {
        this.setCancelable(dismissable);
    }

    public View.OnClickListener outsideClickListener = new BaseDialogClickListener(this);

    public void setOutsideClickDismiss(boolean clickDismiss) {
        if (clickDismiss) {
            contentView.setOnClickListener(outsideClickListener);
        } else {
            contentView.setOnClickListener(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 让对话框窗口铺满屏幕
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        if (this.isShowing())
            return;
        // Exceptions from the platform show are swallowed, so a failed show leaves the dialog
        // hidden without any report.
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        if (this.isShowing()) {
            try {
                super.dismiss();
                // The listener fires only after the platform dismiss succeeds, and never when the
                // dialog was not showing.
                if (listener != null)
                    listener.onDismiss();
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }

        }

    }

    public void setDismissListener(DismissListener listener2) {
        this.listener = listener2;
    }

    /**
     * 点击触控外区域 关闭对话框标识
     *
     * @param dismissOnTouchOutside
     */
    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.setCanceledOnTouchOutside(dismissOnTouchOutside);
    }
}
