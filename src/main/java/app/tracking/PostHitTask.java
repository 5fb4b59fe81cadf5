/*
 * Sends one form-encoded POST. ParamEncoder turns the params map into name/value pairs, those
 * become a URL-encoded entity on a POST request from RequestFactory, and the request is handed to
 * TaskExecutor inside an HttpTask that reports to the callback. run only builds and schedules the
 * request.
 */
package app.tracking;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;

import app.async.TaskExecutor;
import app.net.HttpTask;
import app.util.Logger;
import app.net.RequestFactory;

public final class PostHitTask implements Runnable {
    public final String url;
    public final Context context;
    public final Map params;
    public final HttpTask.Callback callback;

    public PostHitTask(String url, Context context, Map params, HttpTask.Callback callback) {
        this.url = url;
        this.context = context;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpEntityEnclosingRequestBase request = RequestFactory.createPost(url, context);
            List<NameValuePair> pairs = ParamEncoder.encode(params);
            request.setEntity(new UrlEncodedFormEntity(pairs));
            TaskExecutor.execute(new HttpTask(callback),
                    new HttpUriRequest[]{request});
        } catch (Exception e) {
            // Any failure, from building the request, encoding the parameters or scheduling, is
            // logged with the URL and not rethrown.
            Logger.log("Failed to hit tracking endpoint: " + url);
        }
    }
}
