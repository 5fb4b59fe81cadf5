/*
 * HandlerThread at audio priority that starts itself, so getLooper returns a ready looper.
 */
package app.worker;

import android.os.HandlerThread;

public class LooperThread extends HandlerThread {

    public  LooperThread(String name) {
        super(name, android.os.Process.THREAD_PRIORITY_AUDIO);
        start();
        getLooper();
    }
}
