package app.util;

import com.alvodex.stu.ui.commons.BaseActivity;

import app.dialog.CustomDialog;

/**
 * Tells the student the teacher is late: rematch or leave the practice. The listener may be set after show.
 */
public class TeacherLateDialog {
    public CustomDialog dialog;
    public DialogListener listener;

    public void attach(BaseActivity activity) {
        dialog = new CustomDialog(activity);
        dialog.setTitle("老师迟到了").setMessage("老师暂时未能进入课堂，你可以重新匹配老师或退出练习")
                .setLeftText("退出练习").setRightText("重新匹配")
                .setTouchOutsideCancelable(false).setCancelableFlag(false);
        dialog.setLeftClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onDismiss();
        });
        dialog.setRightClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onRematch();
        });
    }

    public void bind(BaseActivity activity) {
        attach(activity);
    }

    public void init(BaseActivity activity) {
        attach(activity);
    }

    public void show() {
        dialog.show();
    }

    public void display() {
        show();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setOnActionListener(DialogListener listener) {
        setListener(listener);
    }

    public void setOnOptionListener(DialogListener listener) {
        setListener(listener);
    }

    public interface DialogListener {
        void onRematch();

        void onDismiss();
    }
}
