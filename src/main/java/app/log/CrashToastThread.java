/*
 * Shows a long crash toast from a new background thread, which needs its own Looper because Toast
 * requires one.
 */
package app.log;

import android.os.Looper;
import android.widget.Toast;

public class CrashToastThread extends Thread {

    public final CrashHandler crashHandler;

    public CrashToastThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(CrashHandler.getContext(crashHandler), "示例应用，好像出了点问题 ( T_T )", Toast.LENGTH_LONG).show();

        // Blocks this thread in its message loop for the rest of its life so the toast can
        // display.
        Looper.loop();
    }
}
