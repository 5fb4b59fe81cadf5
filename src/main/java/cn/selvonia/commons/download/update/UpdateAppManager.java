/*
 * Downloads the file named by an UpdateInfo over HTTP, saves it at the target path and reports the
 * outcome through a RequestCallBack. Each updateApp call builds a new OkHttpClient, stores it in
 * the static client field and enqueues one network-only GET. The rest of the work runs later on
 * OkHttp's callback thread. A non-2xx status goes to onFailure, setup or file errors go to
 * onError, and a finished write goes to onSuccess.
 */
package cn.selvonia.commons.download.update;

import cn.selvonia.commons.download.body.ProgressResponse;
import cn.selvonia.commons.download.interfaces.ProgressResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 更新App管理类
 */
public class UpdateAppManager {

    public static UpdateAppManager manager;

    /**
     * Each updateApp call replaces this field, so after overlapping calls it holds the client
     * built by the latest call.
     */
    public static OkHttpClient client;

    public static UpdateAppManager getInstance() {
        synchronized(UpdateAppManager.class) {
            if (manager == null) {
                synchronized(UpdateAppManager.class) {

                    manager = new UpdateAppManager();
                }
            }
        }
        return manager;
    }

    /**
     * Returns as soon as the request is enqueued, and the callbacks fire later on a background
     * thread. Either requestCallBack or progressListener may be null.
     */
    public void updateApp(final UpdateInfo updateInfo,
            final RequestCallBack requestCallBack,
            final ProgressResponseListener progressListener) {
        try {
            // The connect timeout is 15 s and the read timeout is 60 s. The read timeout limits
            // each socket read, so a slow but steady download is not cut off.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15000, TimeUnit.MILLISECONDS)
                    .readTimeout(60000, TimeUnit.MILLISECONDS);
            if (progressListener != null) {
                client = builder
                        .addInterceptor(
                                new Interceptor() { // Interceptor 请求拦截器

                                    @Override
                                    public Response intercept(Chain chain)
                                            throws IOException {
                                        Response response = chain
                                                .proceed(chain.request());

                                        // onResponse gets this wrapped body, so the copy loop
                                        // below reads through ProgressResponse with the listener
                                        // attached.
                                        return response.newBuilder()
                                                .body(new ProgressResponse(
                                                        response.body(),
                                                        progressListener))
                                                .build();
                                    }
                                }).build();
            } else {
                client = builder.build();
            }

            // 强制网络
            CacheControl noCache = CacheControl.FORCE_NETWORK;
            Request.Builder reqBuilder = null;

            // A null or malformed URL makes this throw before anything is enqueued, and the outer
            // catch reports it through onError.
            reqBuilder = new Request.Builder().url(updateInfo.getUrl());

            if (noCache != null) {
                reqBuilder.cacheControl(noCache);
            }

            Request request = reqBuilder.build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A null exception ends the callback silently, so the caller is not notified
                    // in that case.
                    if (e == null) {
                        return;
                    }

                    e.printStackTrace();
                    if (requestCallBack != null) {
                        requestCallBack.onError(e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response)
                        throws IOException {
                    if (!response.isSuccessful()) {
                        if (requestCallBack != null) {
                            requestCallBack.onFailure(call, response);
                        }
                        // The body is never read on this path, so the response is closed here to
                        // release the connection.
                        response.close();
                        return;
                    }

                    InputStream is = response.body().byteStream();

                    File file = new File(updateInfo.getTarget()); // 设置目标文件
                    FileOutputStream fos = null;
                    try {
                        // If the delete fails, nothing is written and this is reported through
                        // onError.
                        if (file.exists()) { // 目标文件已存在则先删除
                            if (!file.delete()) {
                                throw new IOException("Cannot delete " + file);
                            }
                        }
                        // When the body stream is null, no file is written, yet onSuccess still
                        // runs below.
                        if (!file.exists() && is != null) {
                            // Creates any missing parent folders. A target with no parent gives
                            // null here, so the File constructor throws and the catch reports
                            // onError.
                            new File(file.getParent()).mkdirs();

                            int len = 0;
                            byte[] buf = new byte[1024];
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                        }
                    } catch (Exception e) {
                        if (requestCallBack != null) {
                            requestCallBack.onError(e);
                        }
                        return;
                    } finally {
                        // Runs on both success and failure. Because the body stream is closed
                        // here, onSuccess receives a response whose body has already been read.
                        if (fos != null) {
                            fos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    }

                    if (requestCallBack != null) {
                        requestCallBack.onSuccess(call, response);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (requestCallBack != null) {
                requestCallBack.onError(e);
            }
        }
    }

    /**
     * onFailure receives a response outside 200 to 299, which is closed right after the call
     * returns. onSuccess receives a response whose body has already been copied to the target
     * file.
     */
    public interface RequestCallBack {

        public void onError(Exception e);

        public void onFailure(Call call, Response response);

        public void onSuccess(Call call, Response response);
    }
}
