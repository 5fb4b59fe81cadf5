package app.speech.util.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP evaluation request: the voice body is streamed up and the response read back.
 */
public class HttpSession {
    public static final String URL = "url";
    public static final String STATUS_CODE = "code";
    public static final String ERROR = "error";
    public static final String RESULT = "result";

    public final Map<String, String> params = new LinkedHashMap<String, String>();
    public int connectTimeout;
    public int readTimeout;
    public HttpURLConnection connection;
    public InputStream body;

    public static HttpSession create(int connectTimeout, int readTimeout, String host, String type, String refText, String scoreType, String appKey, String userIdToken) {
        HttpSession session = new HttpSession();
        session.connectTimeout = connectTimeout;
        session.readTimeout = readTimeout;
        session.params.put("host", host);
        session.params.put("type", type);
        session.params.put("text", refText);
        session.params.put("scoreType", scoreType);
        session.params.put("appkey", appKey);
        session.params.put("userId", userIdToken);
        return session;
    }

    public void connect(String url) throws IOException {
        StringBuilder query = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) query.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        connection = (HttpURLConnection) new java.net.URL(query.toString()).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
    }

    public void setBody(InputStream in) {
        body = in;
    }

    public void prepare() throws IOException {
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setChunkedStreamingMode(0);
    }

    public void configure() {
        connection.setRequestProperty("Content-Type", "audio/opus");
    }

    public void execute() throws IOException {
        OutputStream out = connection.getOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = body.read(buf)) > 0; ) out.write(buf, 0, n);
        out.close();
    }

    public HashMap<String, Object> getResponse() throws IOException {
        HashMap<String, Object> map = new HashMap<String, Object>();
        int code = connection.getResponseCode();
        map.put(STATUS_CODE, code);
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; in != null && (n = in.read(buf)) > 0; ) text.write(buf, 0, n);
        map.put(code < 400 ? RESULT : ERROR, text.toString("UTF-8"));
        if (connection.getHeaderField(URL) != null) map.put(URL, connection.getHeaderField(URL));
        return map;
    }

    public void close() {
        if (connection != null) connection.disconnect();
    }
}
