/*
 * Shows a short toast with the message, using the fragment's context. Toast needs a thread with a
 * Looper, normally the main thread.
 */
package app.core.speech;

import android.widget.Toast;

import com.alvodex.stu.ui.commons.BaseFragment;

public class ShowToastRunnable implements Runnable {
    public final BaseFragment fragment;
    public final String message;

    public ShowToastRunnable(BaseFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();
    }
}
