package app.net;

import android.content.Context;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;

import app.tracking.UserAgentProvider;

public class RequestFactory {
    public static HttpGet createGet(String url, Context context) {
        HttpGet request = new HttpGet(url);
        addUserAgent(request);
        return request;
    }

    public static HttpPost createPost(String url, Context context) {
        HttpPost request = new HttpPost(url);
        addUserAgent(request);
        return request;
    }

    private static void addUserAgent(org.apache.http.HttpRequest request) {
        String agent = UserAgentProvider.getUserAgent();
        if (agent != null) request.addHeader("User-Agent", agent);
    }
}
