/*
 * Callback that handles an Android Message passed to it.
 */
package app.listener;

import android.os.Message;

public interface MessageCallback {
    void handleMessage(Message msg);

}
