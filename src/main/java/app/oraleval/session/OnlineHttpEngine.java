/*
 * Runs one HTTP evaluation session as an EasyFlow state machine over an OnlineHttpContext, with
 * handlers registered for entering connecting, sendingVoice, gettingResult and stopped. The
 * constructor records itself as the static instance, builds the handler from the ThreadController,
 * creates the context, wires the transitions and starts the flow in connecting. The context wraps
 * an HttpWorker: toConnect opens it, toSendVoice pushes audio chunks not yet sent, toStop issues
 * the request, and tryFetchResult reads the worker's results map. Failures are kept as lastError
 * on the context. External eGetResult commands set the need-result flag and signal getResult until
 * quit sets quitting.
 */
package app.oraleval.session;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.unisound.edu.oraleval.sdk.sep15.privprotocol.Response;
import com.unisound.edu.oraleval.sdk.sep15.utils.SDKErrorException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.listener.EventListener;
import app.listener.ThreadController;
import app.EngineException;
import app.EngineException.ErrorType;
import app.speech.util.AudioStore;
import app.speech.util.BufferedLog;
import app.speech.util.ByteUtils;
import app.speech.util.http.HttpSession;
import app.worker.HttpWorker;
import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.EventEnum;
import au.com.ds.ef.FlowBuilder;
import au.com.ds.ef.StateEnum;
import au.com.ds.ef.StatefulContext;
import au.com.ds.ef.Transition;

public class OnlineHttpEngine implements EventListener<OnlineHttpEngine.OnlineHttpCommand> {


    public static final String TAG = "OnlineHttp";
    /**
     * Error codes placed in EngineException: ERROR_CONNECT by toConnect, ERROR_SEND_VOICE by
     * toSendVoice, and ERROR_HTTP by tryFetchResult for any non-success status.
     */
    public static final int ERROR_CONNECT = -7;
    public static final int ERROR_HTTP = -8;
    public static final int ERROR_SEND_VOICE = -9;
    public static final int MSG_GET_RESULT = 1;
    public static final int MSG_CHECK_CONNECT = 3;
    public static final int MSG_READ_RESULT = 5;
    public static final int MSG_SEND_VOICE = 6;
    /**
     * Set by the constructor, so it refers to the most recently constructed engine.
     */
    public static OnlineHttpEngine instance;
    public static final int CONNECT_POLL_MS = 100;
    public static final int RESULT_POLL_MS = 200;
    public static final int SEND_VOICE_POLL_MS = 350;
    public static final int ONE_SECOND_MS = 1000;
    public EasyFlow<OnlineHttpContext> flow;
    public Handler handler;
    public OnlineHttpEngine.OnlineHttpContext context;
    public String host;
    public int port;
    /**
     * Once true, onEvent drops every command.
     */
    public boolean quitting = false;
    public int connectAttempts = 0;
    public int resultAttempts = 0;


    /**
     * If the context cannot be created, a Device error with code -1003 is reported to Arbitrator
     * as exOnlineHttpError and the constructor returns early, leaving flow unset so no state
     * handler runs.
     */
    public OnlineHttpEngine(ThreadController handlerFactory, String url) {
        Log.i("OnlineHttp", "new " + OnlineHttpEngine.class.getSimpleName() + "@ t" + Thread.currentThread().getId());
        // Assigned before anything can fail, so it points at this engine even when context
        // creation fails.
        instance = this;
        OnlineCallback cb = new OnlineCallback(this, handlerFactory);
        this.handler = handlerFactory.createHandler(OnlineHttpEngine.class.getSimpleName(), cb);

        try {
            this.context = new OnlineHttpEngine.OnlineHttpContext();
        } catch (Exception e) {
            EngineException error = new EngineException(ErrorType.Device, -1003, e);
            Arbitrator.instance.onEvent(Arbitrator.ExternalEvent.exOnlineHttpError, ByteUtils.toMap(error, "error"));
            return;
        }

        // connecting -> sendingVoice -> gettingResult; every failure and the result end in stopped
        this.flow = FlowBuilder.from(OnlineHttpEngine.OnlineHttpState.connecting).transit(new Transition[]{
                FlowBuilder.on(OnlineHttpEngine.OnlineHttpSignal.connectOK).to(OnlineHttpEngine.OnlineHttpState.sendingVoice).transit(FlowBuilder.on(OnlineHttpEngine.OnlineHttpSignal.getResult).to(OnlineHttpEngine.OnlineHttpState.gettingResult).transit(FlowBuilder.on(OnlineHttpEngine.OnlineHttpSignal.gotResult).finish(OnlineHttpEngine.OnlineHttpState.stopped), FlowBuilder.on(OnlineHttpEngine.OnlineHttpSignal.getResultFailed).finish(OnlineHttpEngine.OnlineHttpState.stopped)), FlowBuilder.on(OnlineHttpEngine.OnlineHttpSignal.sendVoiceFailed).finish(OnlineHttpEngine.OnlineHttpState.stopped)), FlowBuilder.on(OnlineHttpEngine.OnlineHttpSignal.connectFailed).finish(OnlineHttpEngine.OnlineHttpState.stopped)});
        // Handlers are registered before start, so entering the initial connecting state at start
        // already runs ConnectingAction.
        this.flow.whenEnter(OnlineHttpEngine.OnlineHttpState.connecting, new ConnectingAction(this, url, handlerFactory));
        this.flow.whenEnter(OnlineHttpEngine.OnlineHttpState.sendingVoice, new SendingVoiceAction(this));
        this.flow.whenEnter(OnlineHttpEngine.OnlineHttpState.gettingResult, new GettingResultAction(this));
        this.flow.whenEnter(OnlineHttpEngine.OnlineHttpState.stopped, new OnlineStoppedAction(this));
        // Binds the context to this flow; later trigger and safeTrigger calls on the context drive
        // these transitions.
        this.flow.start(this.context);
    }

    @Override
    public void quit() {
        // The flag is set before the worker is stopped, so a command arriving afterwards is
        // ignored rather than reaching the context.
        this.quitting = true;
        this.context.deinit();
    }

    @Override
    public void onEvent(OnlineHttpEngine.OnlineHttpCommand evt, HashMap<String, Object> attr) {
        if (!this.quitting) {
            BufferedLog.current.info("OnlineHttp", "to handle external event:" + evt);
            if (OnlineHttpEngine.OnlineHttpCommand.eGetResult.equals(evt)) {
                this.context.needResult(true);
                this.context.safeTrigger(OnlineHttpEngine.OnlineHttpSignal.getResult);
            } else {
                BufferedLog.current.warn("OnlineHttp", "unhandled event:" + evt);
            }

        }
    }

    public enum OnlineHttpSignal implements EventEnum {
        connectFailed,
        connectOK,
        sendVoiceFailed,
        getResult,
        gotResult,
        getResultFailed;

        private OnlineHttpSignal() {
        }
    }

    public enum OnlineHttpState implements StateEnum {
        connecting,
        sendingVoice,
        gettingResult,
        stopped;

        private OnlineHttpState() {
        }
    }

    /**
     * Per-session state shared by the flow's handlers: the HTTP worker, the last error, the result
     * text and mp3 URL, the index of the next audio chunk to send, the need-result flag, and the
     * stop timeout in milliseconds.
     */
    static class OnlineHttpContext extends StatefulContext {
        public HttpWorker _http;
        public EngineException lastError;
        public String _result;
        public String _mp3URL;
        public int _nextOpusIdx;
        public boolean _needResult;
        public int stopTimeout;
        public static Pattern IP4 = Pattern.compile("([0-9.]+){4}");

        public OnlineHttpContext() {
            super("cOnlineHttp");
        }

        /**
         * Clearing _http after stop makes a second call a no-op.
         */
        public void deinit() {
            if (this._http != null) {
                this._http.stop();
                this._http = null;
            }
        }

        public EngineException getLastError() {
            return this.lastError;
        }

        public String getResult() {
            return this._result;
        }

        public String getURL() {
            return this._mp3URL;
        }

        /**
         * Reads the worker's "exception" entry; it is null when the worker reported none.
         */
        public EngineException hasError() {
            return (EngineException) this._http.getResults().get("exception");
        }

        public boolean isConnected() throws IOException {
            return this._http.isConnected();
        }

        public boolean isNeedResult() {
            return this._needResult;
        }

        /**
         * The comparison is strict: with stopTimeout 2000, 2000 ticks is not a timeout but 2200
         * is.
         */
        public boolean isStopTimeout(int ticks) {
            return ticks > this.stopTimeout;
        }

        public void needResult(boolean need) {
            this._needResult = need;
        }

        public void setLastError(EngineException lastError) {
            this.lastError = lastError;
        }

        public void setResult(String result) {
            this._result = result;
        }

        public void setURL(String url) {
            this._mp3URL = url;
        }

        /**
         * Sets stopTimeout from the reference text length, then opens the HTTP worker. It returns
         * null on success or the error instead of throwing. For a 25-character refText the timeout
         * is (25 + 9) / 10 * 1000 = 3000 ms. A 5-character text gives 1000 ms, which is raised to
         * 2000.
         */
        public EngineException toConnect(String url, String deviceID, String host, String ip, String appKey, String type, String refText, String scoreType, String userIdToken, int requestTimeoutInMilli) {
            // one second per started block of ten characters, at least two seconds
            this.stopTimeout = (refText.length() + 9) / 10 * 1000;
            if (this.stopTimeout < 2 * 1000) {
                this.stopTimeout = 2 * 1000;
            }

            // The default request timeout is the stop timeout plus one second (3000 becomes 4000).
            // It is used only when the caller passes 0.
            int defaultTimeout = this.stopTimeout + 1 * 1000;
            if (requestTimeoutInMilli == 0) {
                requestTimeoutInMilli = defaultTimeout;
            }
            BufferedLog.current.debug("OnlineHttp", "SM>>INFO : host-> " + url);

            HttpSession opt;
            try {
                // The same timeout is passed for both timeout arguments. The address is ip when it
                // is non-empty and host otherwise.
                opt = HttpSession.create(requestTimeoutInMilli, requestTimeoutInMilli, TextUtils.isEmpty(ip) ? host : ip, type, refText, scoreType, appKey, userIdToken);
                this._http = new HttpWorker(url);
                this._http.open(opt);
                return null;
            } catch (Exception e) {
                // Any failure here becomes a Network error with ERROR_CONNECT. _http is assigned
                // before open, so it can hold a worker whose open failed.
                return new EngineException(ErrorType.Network, ERROR_CONNECT, e);
            }
        }

        /**
         * Sends only the opus chunks added since the previous call. For example, with 5 chunks
         * stored and _nextOpusIdx 3, chunks 3 and 4 are sent and the index becomes 5. A call with
         * nothing new sends an empty list.
         */
        public EngineException toSendVoice() {
            try {
                ArrayList opus = new ArrayList(AudioStore.instance.opusStore.size() - this._nextOpusIdx);

                while (this._nextOpusIdx < AudioStore.instance.opusStore.size()) {
                    opus.add(AudioStore.instance.opusStore.get(this._nextOpusIdx, AudioStore.StoreType.onlineHttp));
                    this._nextOpusIdx++;
                }

                // The index has already moved past these chunks, so if sendVoice throws they are
                // not picked up by a later call.
                this._http.sendVoice(opus);
                return null;
            } catch (Exception e) {
                return new EngineException(ErrorType.Network, ERROR_SEND_VOICE, e);
            }
        }

        /**
         * Exceptions from the worker's request propagate to the caller.
         */
        public void toStop() throws SDKErrorException {
            this._http.request();
        }

        /**
         * Returns true when polling can end, with either a result or lastError set, and false to
         * keep polling. A worker exception takes precedence over the status code. A missing code
         * counts as 0, the same as 200. Either of these with an empty result returns false. Code
         * 501 becomes an Unknown_word error, and any other code such as 404 becomes a Network
         * error.
         */
        public boolean tryFetchResult() {
            int code = 0;
            EngineException exception = (EngineException) this._http.getResults().get("exception");
            String errMessage = (String) this._http.getResults().get("error");
            String result = (String) this._http.getResults().get("result");
            String url = (String) this._http.getResults().get("url");
            Object codeObj = this._http.getResults().get("code");
            if (codeObj == null) {
                code = 0;
            } else {
                code = (Integer) codeObj;
            }

            if (exception != null) {
                this.setLastError(exception);
                return true;
            } else if (200 == code || code == 0) {
                if (TextUtils.isEmpty(result)) {
                    return false;
                } else {
                    this.setResult(result);
                    this.setURL(Response.parseUrl(url));
                    return true;
                }
            } else {
                if (code == 501) {
                    this.setLastError(new EngineException(ErrorType.Unknown_word, ERROR_HTTP, new RuntimeException("http code:" + code + " message:" + errMessage)));
                } else {
                    this.setLastError(new EngineException(ErrorType.Network, ERROR_HTTP, new RuntimeException("http code:" + code + " message:" + errMessage)));
                }

                return true;
            }
        }
    }

    public enum OnlineHttpCommand {
        eGetResult;

        private OnlineHttpCommand() {
        }
    }

}
