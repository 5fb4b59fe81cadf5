/*
 * A Runnable that, when run, starts triggerShare on the AlvoDexActivity held by the given
 * ShareJsInterface.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.AlvoDexActivity;

public class AlvoDexDelayedTask implements Runnable {
    public final AlvoDexActivity.ShareJsInterface callback;

    public AlvoDexDelayedTask(AlvoDexActivity.ShareJsInterface callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AlvoDexActivity.triggerShare(callback.activity);
    }
}
