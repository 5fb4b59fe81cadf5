package app.util;

import android.app.Activity;

/**
 * Tells its callback once the home screen's navigation is in place; stop() drops the callback.
 */
public class NavigationBinder {
    public final Activity activity;
    public Callback listener;

    public NavigationBinder(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) listener.onComplete();
    }

    public void stop() {
        listener = null;
    }

    public interface Callback {
        void onComplete();

        void onCancel();
    }
}
