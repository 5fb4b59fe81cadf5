package app.tracking;

import java.util.Map;

import g.r.b.translate.ErrorCode;
import g.r.b.translate.TranslateRequest;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestTask implements Runnable {
    private static final String URL = "https://openapi.youdao.com/api";
    private final Map<String, String> params;
    private final String query;
    private final int type;
    private final TranslateRequest.ResultCallback callback;

    public RequestTask(Map<String, String> params, String query, int type, TranslateRequest.ResultCallback callback) {
        this.params = params;
        this.query = query;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        FormBody.Builder body = new FormBody.Builder().add("q", query);
        for (Map.Entry<String, String> entry : params.entrySet()) body.add(entry.getKey(), entry.getValue());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(URL).post(body.build()).build()).execute()) {
            String data = response.body() == null ? null : response.body().string();
            if (data == null || data.isEmpty()) callback.onError(ErrorCode.EMPTY_RESPONSE);
            else callback.onResult(data);
        } catch (Exception e) {
            callback.onError(ErrorCode.REQUEST_ERROR);
        }
    }
}
