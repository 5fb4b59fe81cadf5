/*
 * Logs a tracking result by URL. It counts as a success only when the response exists, has status
 * 200 and its body can be read; every other outcome is logged as a failure.
 */
package app.tracking;

import app.net.HttpResponse;
import app.net.HttpTask;
import app.util.Logger;
import app.net.ResponseHelper;

public final class HitResultLoggerAlt implements HttpTask.Callback {

    @Override public void onResult(String url, HttpResponse response) {
        if (response == null || response.getStatusCode() != 200) {
            Logger.log("Failed to hit tracking endpoint: " + url);
        } else {
            String body = ResponseHelper.readBody(response);
            if (body == null) {
                Logger.log("Failed to hit tracking endpoint: " + url);
            } else {
                Logger.log("Successfully hit tracking endpoint: " + url);
            }
        }
    }

}
