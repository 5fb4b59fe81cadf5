package app.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain OkHttp requests outside Retrofit; the token goes as the access_token query parameter.
 */
public class HttpClient {
    private final OkHttpClient client;

    public HttpClient() {
        client = new OkHttpClient();
    }

    public HttpClient(long timeoutMillis) {
        client = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
    }

    public void post(String url, Headers headers, String json, String token, Callback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url).newBuilder().addQueryParameter("access_token", token).build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        post(httpUrl.toString(), headers, body, callback);
    }

    public void post(String url, Headers headers, RequestBody body, Callback callback) {
        client.newCall(new Request.Builder().url(url).headers(headers).post(body).build()).enqueue(callback);
    }

    public Response postForm(String url, Headers headers, RequestBody body) throws IOException {
        return client.newCall(new Request.Builder().url(url).headers(headers).post(body).build()).execute();
    }

    /** Synchronous post; the body's media type is taken from the Content-Type header. */
    public Response post(String url, Headers headers, String body) throws IOException {
        return postForm(url, headers, RequestBody.create(MediaType.parse(headers.get("Content-Type")), body));
    }

    public Response postJson(String url, Headers headers, String json) throws IOException {
        return postForm(url, headers, RequestBody.create(MediaType.parse("application/json"), json));
    }

    public void request(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
