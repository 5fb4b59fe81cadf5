/*
 * Drives the oralEdu recognizer on its own looper thread. start posts a mode and grammar text,
 * sendVoice feeds sample batches, stop finishes the session and stores its result, and release
 * quits the thread and waits for it. idle records whether a session is running. checkError turns
 * each recognizer return code into an ErrorCode, stores any error under KEY_ERROR and sets idle
 * back to true. Callers read KEY_RESULT or KEY_ERROR from the shared results map after stop.
 */
package app.worker;

import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import app.OfflineResults;
import app.SpeechOptions;
import app.speech.util.BufferedLog;
import cn.yunzhisheng.oralEdu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OfflineWorker extends ThreadBackedHandler {
    public static final int MSG_START = 1;
    public static final int MSG_STOP = 2;
    public static final int MSG_SEND_VOICE = 3;
    public static final int MSG_QUIT = 4;
    public static final String TAG = "Offline-Thread";
    public static final String KEY_RESULT = "result";
    public static final String KEY_ERROR = "error";
    public HandlerThread thread;
    /**
     * Read and written only on the worker thread, through handleMessage and checkError.
     */
    public boolean idle = true;
    public ConcurrentHashMap<String, Object> results = new ConcurrentHashMap<String, Object>(3);

    public OfflineWorker() {
        super(new LooperThread("offline"));
        thread = getThread();
    }

    /**
     * Blocks the caller until the looper exits, and ignores interruption. It must not be called
     * from the worker thread, where join would wait on itself.
     */
    public void release() {
        sendEmptyMessage(MSG_QUIT);
        try {
            thread.join();
        } catch (Exception e) {
        }
        thread = null;
    }

    private boolean hasError() {
        // MSG_START removes KEY_ERROR before a new session. After an error, MSG_START leaves idle
        // true and MSG_STOP does nothing.
        return results.containsKey(KEY_ERROR);
    }

    private void stopRecognizer() {
        // Stops only a running session and ignores the return code.
        if (!idle) oralEdu.stop();

    }

    public void start(String option, String grammar) {
        // The keys "mode" and "text" are read back when MSG_START is handled.
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("mode", option);
        args.put("text", grammar);
        obtainMessage(MSG_START, args).sendToTarget();
    }

    public void stop() {
        sendEmptyMessage(MSG_STOP);
    }

    public Map<String, Object> getResults() {
        return results;
    }

    @Override
    public void handleMessage(Message msg) {
        BufferedLog.current.info(TAG, "to handle "+msg.what);
        switch (msg.what) {
            case MSG_START:
                // A start that arrives while a session is running is dropped, so a new session
                // needs a stop first.
                if (idle) {
                    Map<String, String> args = (Map<String, String>) msg.obj;
                    // The previous error is cleared so that hasError reflects only this start's
                    // code.
                    results.remove(KEY_ERROR);
                    checkError(oralEdu.start(args.get("mode"), args.get("text"), SpeechOptions.DEFAULT_OPTIONS));
                    if (!hasError()) {
                        idle = false;
                    }
                }

                break;
            case MSG_SEND_VOICE:

                List<byte[]> pack = (List<byte[]>) msg.obj;
                try {
                    if (pack == null) {
                        // A null batch is recorded as an error through code -4.
                        checkError(-4);
                        return;
                    }
                    for (byte[] data : pack) {
                        int code = oralEdu.recognize(data, data.length);
                        Log.i(TAG, "Store.THIS.pcm.packCount():r:" + code);
                        checkError(code);
                        // Stops at the first error code, and the remaining chunks of this batch
                        // are not fed.
                        if (hasError()) return;
                    }
                } catch (Exception e) {
                    // Exceptions here are only logged and are not added to results.
                    BufferedLog.current.error(TAG, "MSG_SEND_VOICE:", e);
                }

                break;
            case MSG_STOP:
                // The result is stored only when no earlier error exists and stop itself succeeds.
                // idle is reset in every case, and an older KEY_RESULT stays in place because
                // nothing removes it.
                if (!hasError()) {
                    checkError(oralEdu.stop());
                    if (!hasError()) {
                        results.put(KEY_RESULT, oralEdu.getResult());
                    }
                }
                idle = true;
                break;
            case MSG_QUIT:
                stopRecognizer();
                thread.quit();
                break;
            default:
                BufferedLog.current.warn(TAG, "unhandled message:"+msg.what);
                break;
        }
    }

    private void checkError(int ec) {
        // Every code other than NOERROR is stored and marks the worker idle.
        OfflineResults.ErrorCode error = OfflineResults.ErrorCode.valueOf(ec);
        if (error != OfflineResults.ErrorCode.NOERROR) {
            BufferedLog.current.error(TAG, "offline error :" + error);
            results.put(KEY_ERROR, error);
            idle = true;
        }
    }

    public void sendVoice(List<byte[]> pack) {
        // The list is passed by reference and read later on the worker thread.
        obtainMessage(MSG_SEND_VOICE, pack).sendToTarget();
    }
}
