/*
 * Runs an HTTP speech upload on its own looper thread: the public methods only post messages, and
 * handleMessage does the work on that thread in posting order. open stores the session and
 * triggers a connect, which attaches a fresh ChunkedInputStream as the request body. sendVoice
 * batches are appended to that stream, and request ends the stream, runs the request and copies
 * the response fields into results. Callers read connection state, response values and any
 * EngineException from the shared results map. Because messages run in order, open must come
 * before sendVoice and request.
 */
package app.worker;

import android.os.HandlerThread;
import android.os.Message;

import app.EngineException;
import app.speech.util.BufferedLog;
import app.speech.util.ChunkedInputStream;
import app.speech.util.http.HttpSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpWorker extends ThreadBackedHandler {
    public static final int MSG_CONNECT = 1;
    public static final int MSG_REQUEST = 2;
    public static final int MSG_SEND_VOICE = 3;
    public static final int MSG_QUIT = 4;
    public static final String TAG = "HTTP-Thread";
    public static final String KEY_CODE = "code";
    public static final String KEY_URL = "url";
    public static final String KEY_RESULT = "result";
    public static final String KEY_IS_CONNECTED = "isconnected";
    public static final String KEY_ERROR = "error";
    public static final String KEY_EXCEPTION = "exception";
    public final String url;
    public HttpSession httpClient;
    public ChunkedInputStream voiceBuffer;
    /**
     * Written on the worker thread and read by callers, hence a concurrent map. It rejects null
     * values, which is why each header is checked before it is stored.
     */
    public ConcurrentHashMap<String, Object> results = new ConcurrentHashMap<String, Object>(3);
    public HandlerThread thread;

    /**
     * LooperThread starts itself in its constructor, so its looper exists before the superclass
     * binds to it.
     */
    public HttpWorker(String url) {
        super(new LooperThread("http"));
        this.url = url;
        this.thread = getThread();
    }

    /**
     * The session is assigned on the caller's thread before MSG_CONNECT is posted, so the worker
     * sees it when it handles the connect.
     */
    public void open(HttpSession client) {
        this.httpClient = client;
        sendEmptyMessage(MSG_CONNECT);
    }

    /**
     * Any exception from close is swallowed, including the one raised when no session was ever
     * set.
     */
    private void closeClient() {
        try {
            httpClient.close();
        } catch(Exception e) {
        }
    }

    /**
     * Reconnects with the existing session; each connect replaces voiceBuffer with a new stream.
     */
    public void connect() {
        sendEmptyMessage(MSG_CONNECT);
    }

    public Map<String, Object> getResults() {
        return results;
    }

    public boolean isConnected() {
        // False both before a connect has been handled and after a failed one.
        return Boolean.TRUE.equals(results.get(KEY_IS_CONNECTED));
    }

    public void stop() {
        // Quitting from the caller's thread discards messages still queued; the client is then
        // closed on this thread, not the worker.
        thread.quit();
        closeClient();
    }

    public void request() {
        sendEmptyMessage(MSG_REQUEST);
    }

    @Override
    public void handleMessage(Message msg) {
        BufferedLog.current.info(TAG,"to handle " + msg.what);
        switch (msg.what) {
            case MSG_CONNECT:
                try {
                    httpClient.connect(url);
                    // The state is marked connected and the buffer is created only after connect
                    // succeeds. A failure records code -7 and leaves voiceBuffer as it was.
                    results.put(KEY_IS_CONNECTED, true);
                    voiceBuffer = new ChunkedInputStream();
                    httpClient.setBody(voiceBuffer);
                } catch (Exception e) {
                    results.put(KEY_EXCEPTION, new EngineException(EngineException.ErrorType.Network, -7, e));
                    results.put(KEY_IS_CONNECTED, false);
                    closeClient();
                }
                break;
            case MSG_SEND_VOICE:
                // Samples that arrive with no buffer or after the buffer is closed are dropped.
                if (voiceBuffer != null && !voiceBuffer.isClosed()) {
                    // The list is read here on the worker thread, after sendVoice handed it over
                    // by reference.
                    List<byte[]> pack = (List<byte[]>) msg.obj;
                    int len = 0;
                    for (byte[] data : pack) {
                        voiceBuffer.write(data, 0, data.length);
                        len += data.length;
                    }
                    BufferedLog.current.info(TAG, "send " + len + " bytes voices to buffer");
                }
                break;
            case MSG_REQUEST:
                if (voiceBuffer == null) {
                    // Connect failed and has already recorded KEY_EXCEPTION.
                    break;
                }
                // The body stream is ended before the request runs; samples posted earlier were
                // already appended, because messages are handled in order.
                voiceBuffer.markEnded();
                try {
                    httpClient.prepare();
                } catch (Exception e) {
                    // Each failing stage returns early with its own code: -7 for prepare, -9 for
                    // configure or execute, -8 for reading the response.
                    results.put(KEY_EXCEPTION, new EngineException(EngineException.ErrorType.Network, -7, e));
                    return;
                }
                try {
                    httpClient.configure();
                    httpClient.execute();
                } catch (Exception e) {
                    results.put(KEY_EXCEPTION, new EngineException(EngineException.ErrorType.Network, -9, e));
                    return;
                }
                try {
                    // Keys absent from the response keep any value an earlier request stored,
                    // since results is not cleared anywhere in this class.
                    HashMap<String, Object> headers = httpClient.getResponse();
                    if(headers.get(HttpSession.URL) != null) {
                        BufferedLog.current.info(TAG, "url:" + headers.get(HttpSession.URL));
                        results.put(KEY_URL, headers.get(HttpSession.URL));
                    }
                    if(headers.get(HttpSession.STATUS_CODE) != null) {
                        BufferedLog.current.info(TAG, "http status code:" + headers.get(HttpSession.STATUS_CODE));
                        results.put(KEY_CODE, headers.get(HttpSession.STATUS_CODE));
                    }
                    if(headers.get(HttpSession.ERROR) != null) {
                        BufferedLog.current.info(TAG, "error msg:" + headers.get(HttpSession.ERROR));
                        results.put(KEY_ERROR, headers.get(HttpSession.ERROR));
                    }
                    if(headers.get(HttpSession.RESULT) != null) {
                        BufferedLog.current.info(TAG, "result:" + headers.get(HttpSession.RESULT));
                        results.put(KEY_RESULT, headers.get(HttpSession.RESULT));
                    }
                } catch (Exception e) {
                    results.put(KEY_EXCEPTION, new EngineException(EngineException.ErrorType.Network, -8, e));
                }

                break;
            case MSG_QUIT:
                // Closes the client on the worker thread before the looper stops.
                closeClient();
                thread.quit();
                break;
            default:
                BufferedLog.current.warn(TAG, "unhandled message:"+msg.what);
                break;
        }

    }

    public void sendVoice(List<byte[]> samples) {
        obtainMessage(MSG_SEND_VOICE, samples).sendToTarget();
    }
}
