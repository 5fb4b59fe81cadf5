package app.net;

import android.os.AsyncTask;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import app.util.Logger;

public class HttpTask extends AsyncTask<HttpUriRequest, Void, HttpResponse> {
    public interface Callback {
        void onResult(String url, HttpResponse response);
    }

    private final Callback callback;
    private String url;

    public HttpTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected HttpResponse doInBackground(HttpUriRequest... requests) {
        if (requests == null || requests.length == 0 || requests[0] == null) return null;
        HttpUriRequest request = requests[0];
        url = request.getURI().toString();
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(request)) {
            byte[] body = response.getEntity() == null ? null : EntityUtils.toByteArray(response.getEntity());
            return new HttpResponse(response.getStatusLine().getStatusCode(), body);
        } catch (Exception e) {
            Logger.log("Failed to request " + url, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(HttpResponse response) {
        if (callback != null) callback.onResult(url, response);
    }
}
