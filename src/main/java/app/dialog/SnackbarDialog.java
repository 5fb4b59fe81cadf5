package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alvodex.stu.R;

/**
 * 水滴提醒对话框
 */
public class SnackbarDialog extends Dialog {

    public Activity activity;
    public String message;
    public String actionText;

    public int actionColor;

    public float textSize = 14;

    /**
     * Black at alpha 0x66, about 40% opaque, so the screen behind stays visible.
     */
    public int backgroundColor = Color.parseColor("#66000000");

    public boolean persistent = false;

    public View.OnClickListener actionListener;

    public Thread timerThread;
    public Handler handler;
    public SnackbarDialog.TimeoutListener timeoutListener;
    public View snackbarView;

    /**
     * Milliseconds. The seconds constructor overwrites it; setDuration takes milliseconds
     * directly.
     */
    public int durationMillis = 2000;

    public SnackbarDialog(Activity activity, String message) {
        super(activity, android.R.style.Theme_Translucent);
        // show() replaces this timer thread with a fresh one on every show and starts it only
        // when not persistent, so a dismissed snackbar can be shown again.
        this.timerThread = new Thread(new SnackbarTimer(this));
        // The Handler uses the constructing thread's Looper, so timeout handling and dismiss run
        // on that thread.
        this.handler = new Handler(new SnackbarMessageCallback(this));
        actionColor = Color.parseColor("#1E88E5");
        this.activity = activity;
        this.message = message;
    }

    public SnackbarDialog(Activity activity, String message, int duration) {
        super(activity, android.R.style.Theme_Translucent);
        this.timerThread = new Thread(new SnackbarTimer(this));
        this.handler = new Handler(new SnackbarMessageCallback(this));
        actionColor = Color.parseColor("#1E88E5");
        this.activity = activity;
        this.message = message;
        // Seconds to milliseconds, e.g. 3 becomes 3000.
        durationMillis = duration * 1000;
    }

    public SnackbarDialog(Activity activity, String message, String actionText, View.OnClickListener actionListener) {
        super(activity, android.R.style.Theme_Translucent);
        this.timerThread = new Thread(new SnackbarTimer(this));
        this.handler = new Handler(new SnackbarMessageCallback(this));
        actionColor = Color.parseColor("#1E88E5");
        this.activity = activity;
        this.message = message;
        this.actionText = actionText;
        this.actionListener = actionListener;
    }

    public static int readDuration(SnackbarDialog snackbar) {
        return snackbar.durationMillis;
    }

    public void setDuration(int duration) {
        this.durationMillis = duration;
    }

    @Override
    public void dismiss() {
        // Dismiss is deferred: the hide animation plays first, and the real dismiss runs when it
        // ends.
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.snackbar_hide_animation);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SnackbarDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (snackbarView == null) {
            super.dismiss();
            return;
        }
        snackbarView.startAnimation(anim);

    }

    @Override
    public void onBackPressed() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the first show, so snackbarView and the message text exist only after show() has
        // been called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_snackbar);
        this.setCanceledOnTouchOutside(false);
        TextView text = (TextView) findViewById(R.id.text);
        text.setText(message);
        snackbarView = findViewById(R.id.snackbar);
        snackbarView.setBackgroundColor(backgroundColor);
        if (actionText != null) {
            TextView action = (TextView) findViewById(R.id.action);
            action.setText(actionText);
            action.setTextColor(actionColor);
            action.setOnClickListener(actionListener);
            action.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Back starts the animated dismiss, then the event still goes to the superclass; onBackPressed
     * is empty, so that path does nothing more.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Touches that no view here consumed are passed to the activity, so the screen under the
     * translucent window keeps responding.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return activity.dispatchTouchEvent(event);
    }

    @Override
    public void show() {
        // Does nothing when the activity is null or finishing, so no window is added to a closing
        // activity.
        if (activity == null || activity.isFinishing())
            return;
        super.show();
        // snackbarView is set in onCreate, which super.show() triggers, so this must come after
        // that call.
        snackbarView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.snackbar_show_animation);
        snackbarView.startAnimation(anim);
        // Persistent snackbars start no timer and stay until dismiss() is called.
        if (!persistent) {
            this.timerThread = new Thread(new SnackbarTimer(this));
            this.timerThread.start();
        }
    }

    /**
     * Gets the duration of the Snackbar.
     *
     * @return duration.
     */
    public int getDuration() {
        return durationMillis;
    }

    /**
     * Sets the text size used in the Snackbar.
     *
     * @param textSize the new text size.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Sets the color that will be used in the Snackbar.
     *
     * @param actionColor the new color.
     */
    public void setActionColor(int actionColor) {
        this.actionColor = actionColor;
    }


    /**
     * Gets whether the Snackbar is persistent (i.e. displayed until dismiss is called).
     *
     * @return {@code true} if the Snackbar is persistent, {@code false} if it will be automatically removed after its duration.
     */
    public boolean isIndefinite() {
        return persistent;
    }

    /**
     * Sets whether the Snackbar will be dismissed automatically or not.
     *
     * @param persistent whether the Snackbar will be dismissed automatically or not.
     */
    public void setIndefinite(boolean persistent) {
        this.persistent = persistent;
    }

    /**
     * Sets the timeout listener for the Snackbar.
     *
     * @param timeoutListener the new timeout listener.
     */
    public void setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    /**
     * Sets the background color used in the Snackbar.
     *
     * @param backgroundColor new background color.
     */
    public void setBackgroundColor(int backgroundColor) {
        // Before the first show only the field is stored; onCreate applies it then.
        this.backgroundColor = backgroundColor;
        if (snackbarView != null) {
            snackbarView.setBackgroundColor(backgroundColor);
        }
    }


    /**
     * message is a string resource id, resolved through the activity.
     */
    public static void showResource(Activity activity, int message) {
        SnackbarDialog dialog = new SnackbarDialog(activity, activity.getString(message));
        dialog.show();
    }

    public static void showText(Activity activity, String message) {
        SnackbarDialog dialog = new SnackbarDialog(activity, message);
        dialog.show();
    }
    public static void showTextForSeconds(Activity activity, String message, int second) {
        SnackbarDialog dialog = new SnackbarDialog(activity, message,second);
        dialog.show();
    }


    /**
     * Timeout event listener.
     */
    public interface TimeoutListener {

        /**
         * Called when timeout happens.
         */
        void onTimeout();
    }
}
