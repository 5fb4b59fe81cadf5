/*
 * Processes the private-protocol engine's handler messages and turns polled checks on
 * engine.socket into SocketEvent triggers. A check that is not yet done reschedules its own
 * message with sendEmptyMessageDelayed and bumps a tick counter on the engine. When the counter
 * passes its limit, the handler stores lastError and fires the matching failure event. After
 * engine.quitting is set, messages are only logged. Exceptions while handling a message are logged
 * and not rethrown.
 */
package app.oraleval.session;

import android.os.Message;

import com.unisound.edu.oraleval.sdk.sep15.privprotocol.Response;

import app.listener.MessageCallback;
import app.listener.ThreadController;
import app.EngineException;
import app.EngineException.ErrorType;
import app.oraleval.session.OnlinePrivEngine.SocketEvent;
import app.speech.util.BufferedLog;

public class PrivMessageHandler implements MessageCallback {
    public final OnlinePrivEngine engine;
    public final int id;
    /**
     * Supplies the options that hold the connect timeout.
     */
    public final ThreadController controller;

    public PrivMessageHandler(OnlinePrivEngine engine, int id, ThreadController controller) {
        this.engine = engine;
        this.id = id;
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {

        if (this.engine.quitting) {
            BufferedLog.current.warn("OnlinePriv", "received message " + msg.what + " after handler stopped");
        } else {
            try {
                // 1 get result, 2 poll dns, 3 poll connect, 4 read start response, 5 read stop response, 6 send voice, 7 stop
                switch (msg.what) {
                    case 1:
                        this.engine.socket.trigger(SocketEvent.getResult);
                        break;
                    case 2:
                        // DNS is polled every 50 ms for at most 20 reschedules, about one second.
                        // The check that finds sendTicks already at 20 fails with "resolve domain
                        // timeout".
                        if (this.engine.socket.resolvedDns() != null) {
                            this.engine.socket.trigger(SocketEvent.dnsOK);
                        } else if (this.engine.sendTicks < 20) {
                            this.engine.handler.sendEmptyMessageDelayed(2, 50L);
                            ++this.engine.sendTicks;
                        } else {
                            this.engine.socket.setLastError(new EngineException(EngineException.ErrorType.Network, -1, new RuntimeException("resolve domain timeout")));
                            this.engine.socket.trigger(SocketEvent.dnsFailed);
                        }
                        break;
                    case 3:
                        boolean connectDone;
                        try {
                            // An exception from the connect check counts as connectFailed; the
                            // return skips the polling below.
                            connectDone = this.engine.socket.isConnected();
                        } catch (Exception e) {
                            this.engine.socket.setLastError(new EngineException(ErrorType.Network, -1, e));
                            this.engine.socket.trigger(SocketEvent.connectFailed);
                            return;
                        }

                        if (connectDone) {
                            this.engine.socket.trigger(SocketEvent.connectOK);
                        } else if (this.engine.connectTicks * 100 < this.controller.getOptions().getConnectTimeout()) {
                            ++this.engine.connectTicks;
                            this.engine.handler.sendEmptyMessageDelayed(3, 100L);
                        } else {
                            this.engine.socket.setLastError(new EngineException(ErrorType.Network, -1, new RuntimeException("connect timeout " + this.engine.connectTicks * 100)));
                            this.engine.socket.trigger(SocketEvent.connectFailed);
                        }
                        break;
                    case 4:
                        // A fresh Response on each poll, filled in by toReadStartResponse;
                        // received stays false until a full start reply has been read.
                        Response startResp = new Response();
                        EngineException startTx = this.engine.socket.toReadStartResponse(startResp);
                        if (startTx != null) {
                            this.engine.socket.setLastError(startTx);
                            this.engine.socket.trigger(SocketEvent.startFailed);
                        } else if (startResp.received) {
                            if (startResp.code == 0) {
                                this.engine.socket.setURL(startResp.getUrl());
                                // The result URL is stored only for asynchronous recognition.
                                if (OnlinePrivEngine.isAsyncRecog(engine)) {
                                    this.engine.socket.setResultURL(startResp.getResultUrl());
                                }

                                this.engine.socket.trigger(SocketEvent.startOK);
                            } else {
                                // This server code is reported as Unknown_word with code -2001.
                                // Other nonzero codes keep the server's own code as a Server
                                // error.
                                if (startResp.code == 57350) {
                                    this.engine.socket.setLastError(new EngineException(ErrorType.Unknown_word, -2001, new RuntimeException("start response error, code:" + startResp.code)));
                                } else {
                                    this.engine.socket.setLastError(new EngineException(ErrorType.Server, startResp.code, new RuntimeException("start response error, code:" + startResp.code)));
                                }

                                this.engine.socket.trigger(SocketEvent.startFailed);
                            }
                        } else if (this.engine.socket.isStartTimeout(this.engine.resultTicks * 200)) {
                            this.engine.socket.setLastError(new EngineException(ErrorType.Network, -5, new RuntimeException("start timeout in " + this.engine.resultTicks * 200)));
                            this.engine.socket.trigger(SocketEvent.startFailed);
                        } else {
                            ++this.engine.resultTicks;
                            this.engine.handler.sendEmptyMessageDelayed(4, 200L);
                        }
                        break;
                    case 5:
                        // The stop response is not read while a start-response poll is still
                        // queued, so the start reply is always handled first; this message waits
                        // in 200 ms steps.
                        if (this.engine.handler.hasMessages(4)) {
                            this.engine.handler.sendEmptyMessageDelayed(5, 200L);
                        } else {
                            Response stopResp = new Response();
                            EngineException stopRx = this.engine.socket.toReadStopResponse(stopResp);
                            // After a read error the received and timeout checks below
                            // are skipped.
                            if (stopRx != null) {
                                this.engine.socket.setLastError(stopRx);
                                this.engine.socket.trigger(SocketEvent.getResultFailed);
                                return;
                            }

                            if (stopResp.received) {
                                if (stopResp.code == 0) {
                                    this.engine.socket.setResult(stopResp.result);
                                    if (OnlinePrivEngine.isAsyncRecog(engine)) {
                                        // For asynchronous recognition the stored result is
                                        // replaced by a fixed marker string.
                                        this.engine.socket.setResult("AsyncResult_Code");
                                    }

                                    this.engine.socket.trigger(SocketEvent.gotResult);
                                } else {
                                    this.engine.socket.setLastError(new EngineException(ErrorType.Server, stopResp.code, new RuntimeException("stop response error, code:" + stopResp.code)));
                                    this.engine.socket.trigger(SocketEvent.getResultFailed);
                                }
                            } else if (this.engine.socket.isStopTimeout(this.engine.stopTicks * 200)) {
                                this.engine.socket.setLastError(new EngineException(ErrorType.Network, -6, new RuntimeException("stop timeout in " + this.engine.stopTicks * 200)));
                                this.engine.socket.trigger(SocketEvent.getResultFailed);
                            } else {
                                ++this.engine.stopTicks;
                                this.engine.handler.sendEmptyMessageDelayed(5, 200L);
                            }
                        }
                        break;
                    case 6:
                        // Voice is sent every 350 ms until the need-result flag is set, then
                        // getResult is fired instead of rescheduling.
                        EngineException txEx = this.engine.socket.toSendVoice();
                        if (txEx != null) {
                            this.engine.socket.setLastError(txEx);
                            this.engine.socket.trigger(SocketEvent.sendVoiceFailed);
                        } else if (this.engine.socket.isNeedResult()) {
                            this.engine.socket.trigger(SocketEvent.getResult);
                        } else {
                            this.engine.handler.sendEmptyMessageDelayed(6, 350L);
                        }
                        break;
                    case 7:
                        // toStop returning false means the stop has not gone through yet, so it is
                        // retried after 200 ms.
                        if (!this.engine.socket.toStop()) {
                            this.engine.handler.sendEmptyMessageDelayed(7, 200L);
                        }
                        break;
                    default:
                        BufferedLog.current.error("OnlinePriv", "unknown msg " + msg.what);
                }
            } catch (Exception e) {
                BufferedLog.current.error("OnlinePriv", "process message " + msg.what, e);
            }

        }
    }
}
