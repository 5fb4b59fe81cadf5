/*
 * Takes entries from a LogQueue and posts each as an XML message to a message-queue HTTP endpoint.
 * A marker key in the entry's first string selects the endpoint, queue name and signing config.
 * Entries with no marker, or whose headers cannot be built, are removed unsent. An entry is
 * removed only after a 201 Created response; other responses and errors do not remove it. The loop
 * stops once take yields nothing or the network check fails.
 */
package app.udid;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.StudentApplication;

import java.net.HttpURLConnection;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Response;

import app.log.CrashReporter;
import app.mns.MnsLogQueueConfig;
import app.mns.MnsWordEventQueueConfig;
import app.mns.ServerTime;
import app.net.HttpClient;
import app.util.Md5Util;

/**
 * 上传日志
 *
 */
public class LogUploadTask implements Runnable {

    public static final int CONNECT_TIMEOUT = 30 * 1000;
    public static final int READ_TIMEOUT = 30 * 1000;
    public final String tag;
    public final LogQueue queue;
    public final LogUploadListener callback;

    public LogUploadTask(String tag, LogQueue queue, LogUploadListener callback) {
        this.tag = tag;
        this.queue = queue;
        this.callback = callback;
    }

    public LogQueue getQueue() {
        return queue;
    }

    public LogUploadListener getCallback() {
        return callback;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void run() {

        while (true) {
            String[] log = queue.take();
            if (log == null || log.length == 0) {
                break;
            }
            // Breaking here, rather than skipping, ends the task without removing the entry it has
            // just taken.
            if ( !StudentApplication.checkNetwork()) {
                break;
            }

            Headers heads;
            String server;
            String queueName;
            String messageBody;

            // identifierNewLog entries go to the log-queue config; the value under that key
            // becomes the message body.
            if (StringUtils.contains(log[0], "identifierNewLog")) {
                server = MnsLogQueueConfig.getEndpoint();
                if (StringUtils.isEmpty(server)) {
                    // Used when no endpoint is configured.
                    server = "http://YOUR_ACCOUNT_ID.mns.cn-hangzhou.aliyuncs.com/";
                }
                queueName = MnsLogQueueConfig.getQueueName();
                messageBody = MnsLogQueueConfig.buildMessageXml(
                        BaseJson.getString(log[0], "identifierNewLog"));
                try {
                    Headers.Builder builder = new Headers.Builder();
                    // The signature covers both body and queue name, so both are settled before
                    // signing. Content-MD5 is the Base64 MD5 of md5Upper's output. Content-Length
                    // counts UTF-8 bytes, not chars: a body of "a中" gives 4, not 2.
                    builder.add("Content-Type", MnsLogQueueConfig.getContentType())
                            .add("Authorization", "MNS " + MnsLogQueueConfig.getAccessKeyId()
                                    + ":" + MnsLogQueueConfig.buildAuthorization(messageBody, queueName))
                            .add("Date", MnsLogQueueConfig.gmtDate())
                            .add("Content-MD5", Md5Util.md5Base64(MnsLogQueueConfig.md5Upper(messageBody).getBytes()))
                            .add("Content-Length", String.valueOf(messageBody.getBytes("utf-8").length))
                            .add("x-mns-version", MnsLogQueueConfig.getVersion());
                    heads = builder.build();
                } catch (Exception e) {
                    // A header build failure is reported, the entry removed, and the loop moves on
                    // to the next entry.
                    CrashReporter.reportException(e);
                    queue.remove(log[0]);
                    continue;
                }

            }else {
                /** 日志上传队列更新 */
                if (StringUtils.contains(log[0], "identifierLog") || StringUtils.contains(log[0],
                        "identifierEvent")) {
                    // identifierEvent picks the word-event queue and unwraps the value under that
                    // key as the body.
                    if (StringUtils.contains(log[0], "identifierEvent")) {
                        server = MnsWordEventQueueConfig.getEndpoint();
                        if (StringUtils.isEmpty(server)) {
                            server = "http://YOUR_ACCOUNT_ID.mns.cn-hangzhou.aliyuncs.com/";
                        }
                        queueName = MnsWordEventQueueConfig.getQueueName();
                        messageBody = BaseJson.getString(log[0], "identifierEvent");
                    }else {
                        // Always replaced at the next check: this branch is reached only when the
                        // entry contains identifierLog, so messageBody does too.
                        server = null;
                        queueName = null;
                        messageBody = log[0];
                    }
                    // Checked after the event branch, so an event body that itself contains
                    // identifierLog is rerouted to the API endpoint and log queue and unwrapped
                    // once more.
                    if (StringUtils.contains(messageBody, "identifierLog")) {
                        server = MnsWordEventQueueConfig.getApiEndpoint();
                        queueName = MnsWordEventQueueConfig.getLogQueueName();
                        messageBody = BaseJson.getString(messageBody, "identifierLog");
                    }
                    messageBody = MnsWordEventQueueConfig.buildMessageXml(messageBody);
                    try {
                        Headers.Builder builder = new Headers.Builder();
                        // Uses the MQS prefix, sends md5Upper's output directly as Content-MD5,
                        // and adds no version header, unlike the first branch.
                        builder.add("Content-Type", MnsWordEventQueueConfig.getContentType())
                                .add("Authorization", "MQS " + MnsWordEventQueueConfig.getAccessKeyId()
                                        + ":" + MnsWordEventQueueConfig.buildAuthorization(messageBody, queueName))
                                .add("Date", MnsWordEventQueueConfig.gmtDate())
                                .add("Content-MD5", MnsWordEventQueueConfig.md5Upper(messageBody))
                                .add("Content-Length", String.valueOf(messageBody.getBytes("utf-8").length));
                        heads = builder.build();
                    } catch (Exception e) {
                        CrashReporter.reportException(e);
                        queue.remove(log[0]);
                        continue;
                    }
                }else {
                    // Entries with neither marker are discarded without upload.
                    queue.remove(log[0]);
                    continue;
                }
            }

            HttpClient httpClient = new HttpClient();
            Response response = null;
            try {
                // The URL is built by plain concatenation, so server must end with a slash:
                // endpoint ".../" and queue "q" give ".../q/messages".
                response = httpClient.post(server + queueName + "/messages", heads, messageBody);
                // Only 201 Created counts as delivered.
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    //log upload completed successfully.
                    queue.remove(log[0]);
                    continue;
                }
                // On 408 the server's Date header and the local time go to ServerTime.syncOffset;
                // the entry stays unremoved.
                if (response.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                    ServerTime.syncOffset(response.header("Date"), new Date());
                }
            } catch (Exception cex) {
                CrashReporter.reportException(cex);
            }finally {
                if (response != null) {
                    // Runs on every path, including after the continue on success, so each
                    // response body is closed.
                    response.body().close();
                }
            }
        }
    }
}
