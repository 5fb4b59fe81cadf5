/*
 * Sends one GET request per URL in the list, each wrapped in its own HttpTask and handed to
 * TaskExecutor. Every request reports to the same callback, and run itself only builds and
 * schedules them.
 */
package app.tracking;

import android.content.Context;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import app.async.TaskExecutor;
import app.net.HttpTask;
import app.util.Logger;
import app.net.RequestFactory;

public final class HitUrlsTask implements Runnable {
    public final Iterable urls;
    public final Context context;
    public final HttpTask.Callback callback;

    public HitUrlsTask(Iterable urls, Context activity, HttpTask.Callback callback) {
        this.urls = urls;
        context = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Each element must be a String; any other type throws ClassCastException outside the try,
        // which ends the loop and leaves the remaining URLs unsent.
        for (String url : (Iterable<String>) urls) {
            try {
                HttpGet request = RequestFactory.createGet(url, context);
                TaskExecutor.execute(new HttpTask(callback),
                        new HttpUriRequest[]{request});
            } catch (Exception e) {
                // A failure on one URL is logged and the loop moves on to the next one.
                Logger.log("Failed to hit tracking endpoint: " + url);
            }
        }
    }
}
