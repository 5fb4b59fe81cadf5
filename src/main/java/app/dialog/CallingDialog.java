/*
 * Shows a full-screen, non-cancelable call prompt and reports call progress to a CallingListener.
 * create builds a dialog and stores it in the shared static instance. startTimer then runs a
 * CountDownTimer whose ticks reach the listener's onCalling. The close button and the back key
 * both send onEnded and then dismiss, and dismiss also cancels the timer. showCalling and
 * showEnded change the prompt text and hide the close controls.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;

import java.util.concurrent.TimeUnit;

public class CallingDialog extends Dialog implements DialogInterface {

    public View rootView;
    public TextView promptView;
    public View closeButton;
    public View closeTextView;
    public CallingListener listener;
    /**
     * Holds the dialog from the latest create call; each call replaces it.
     */
    public volatile static CallingDialog instance = null;
    /**
     * 15 minutes at 2-second intervals gives about 450 ticks; nothing runs until startTimer is
     * called.
     */
    public CountDownTimer timeoutTimer = new CallingTimer(this, TimeUnit.MINUTES.toMillis(15), TimeUnit.SECONDS.toMillis(2));

    public static interface CallingListener {
        void onEnded();

        void onCalling();
    }


    public CallingDialog(Context context, String callerName, int theme) {
        super(context, theme);
        setupView(context, callerName);
    }

    public static CallingListener getListener(CallingDialog dialog) {
        return dialog.listener;
    }

    @Override
    public void dismiss() {
        // A dialog that is not showing is left alone, so repeated dismiss calls do nothing.
        if (isShowing()) {
            super.dismiss();
            timeoutTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is non-cancelable, so this super call does not close it; the dismiss below
        // does, after onEnded.
        super.onBackPressed();
        if (listener != null) {
            listener.onEnded();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public void startTimer() {
        timeoutTimer.start();
    }

    @Override
    public void show() {
        if (!isShowing())
            super.show();
    }

    public static CallingDialog create(Context context, String callerName) {
        synchronized (CallingDialog.class) {
            // The lock only serialises the write to the static field; every call still builds a
            // new dialog.
            instance = new CallingDialog(context, callerName, R.style.dialog_untran);
        }
        return instance;
    }

    private void setupView(Context context, String callerName) {
        rootView = View.inflate(context, R.layout.dlg_call_course, null);
        setContentView(rootView);
        bindViews(callerName);
        bindCloseButton();
        // The back key and outside taps cannot cancel, so the dialog closes only through the close
        // button or onBackPressed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void bindViews(String callerName) {
        promptView = (TextView) rootView.findViewById(R.id.tv_push_prompt);
        closeButton = rootView.findViewById(R.id.ib_push_close);
        closeTextView = rootView.findViewById(R.id.tv_push_close);
        setCallerName(callerName);
    }

    private void bindCloseButton() {
        rootView.findViewById(R.id.ib_push_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEnded();
            }
            this.dismiss();
        });
    }

    public void clearState() {
    }

    public void showCalling() {
        promptView.setText("正在通话中...");
        closeButton.setVisibility(View.INVISIBLE);
        closeTextView.setVisibility(View.INVISIBLE);
    }

    public void showEnded() {
        promptView.setText("通话结束");
        closeButton.setVisibility(View.INVISIBLE);
        closeTextView.setVisibility(View.INVISIBLE);
        // Stops the onCalling ticks once the call has ended.
        timeoutTimer.cancel();
    }

    public void setCallerName(String callerName) {
        // Null and "" both blank the prompt; "A" gives "请接听A的电话".
        if (StringUtils.isNotEmpty(callerName)) {
            promptView.setText("请接听" + callerName + "的电话");
        } else {
            promptView.setText("");
        }
    }

    public void setListener(CallingListener listener) {
        this.listener = listener;
    }
}
