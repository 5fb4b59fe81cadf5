/*
 * Handles the online HTTP engine's handler messages, each one poll step of the flow. There is a
 * connection check, a repeating voice send, a result read, and a direct request for the result.
 * Each step either reschedules the same message after its interval or fires a signal on the
 * context's state machine. All of this is inside one try, so an exception is logged, ends that
 * step and schedules nothing more. Messages that arrive after quitting is set are dropped.
 */
package app.oraleval.session;

import android.os.Message;

import app.EngineException;
import app.listener.MessageCallback;
import app.listener.ThreadController;
import app.speech.util.BufferedLog;

public class OnlineCallback implements MessageCallback
{
    public final OnlineHttpEngine engine;
    public final ThreadController host;


    public OnlineCallback(OnlineHttpEngine engine, ThreadController host)
    {
        this.engine = engine;
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // quitting is set by OnlineStoppedAction, and delayed messages queued earlier still arrive
        // and are ignored here.
        if (engine.quitting)
        {
            BufferedLog.current.warn("OnlineHttp", "received message " + msg.what + " after handler stopped");
            return;
        }

        try
        {
            switch (msg.what)
            {
                case OnlineHttpEngine.MSG_CHECK_CONNECT:
                    // If isConnected throws, this counts as an immediate connect failure with
                    // ERROR_CONNECT, not a retry.
                    boolean connected;
                    try
                    {
                        connected = engine.context.isConnected();
                    }
                    catch (Exception e)
                    {
                        engine.context.setLastError(
                                new EngineException(EngineException.ErrorType.Network, OnlineHttpEngine.ERROR_CONNECT, e));
                        engine.context.trigger(OnlineHttpEngine.OnlineHttpSignal.connectFailed);
                        return;
                    }
                    if (connected)
                        engine.context.trigger(OnlineHttpEngine.OnlineHttpSignal.connectOK);
                    else if (engine.connectAttempts * 100 < host.getOptions().getConnectTimeout())
                    {
                        engine.connectAttempts++;
                        engine.handler.sendEmptyMessageDelayed(OnlineHttpEngine.MSG_CHECK_CONNECT, OnlineHttpEngine.CONNECT_POLL_MS);
                    }
                    else
                    {
                        engine.context.setLastError(
                                new EngineException(EngineException.ErrorType.Network, OnlineHttpEngine.ERROR_CONNECT,
                                        new RuntimeException("connect timeout " + engine.connectAttempts * 100)));
                        engine.context.trigger(OnlineHttpEngine.OnlineHttpSignal.connectFailed);
                    }
                    break;

                case OnlineHttpEngine.MSG_SEND_VOICE:
                    // hasError is checked before each send, so an error reported by the context
                    // stops the loop with sendVoiceFailed.
                    EngineException err = engine.context.hasError();
                    if (err != null)
                    {
                        engine.context.setLastError(err);
                        engine.context.trigger(OnlineHttpEngine.OnlineHttpSignal.sendVoiceFailed);
                    }
                    else
                    {
                        // After a successful send, isNeedResult decides whether to move to
                        // getResult or to tick again after SEND_VOICE_POLL_MS.
                        err = engine.context.toSendVoice();
                        if (err != null)
                        {
                            engine.context.setLastError(err);
                            engine.context.trigger(OnlineHttpEngine.OnlineHttpSignal.sendVoiceFailed);
                        }
                        else if (engine.context.isNeedResult())
                            engine.context.trigger(OnlineHttpEngine.OnlineHttpSignal.getResult);
                        else
                            engine.handler.sendEmptyMessageDelayed(OnlineHttpEngine.MSG_SEND_VOICE, OnlineHttpEngine.SEND_VOICE_POLL_MS);
                    }
                    break;

                case OnlineHttpEngine.MSG_READ_RESULT:
                    // If no result is fetched yet, isStopTimeout is passed resultAttempts * 200.
                    // On a timeout the error code is -8 and getResultFailed fires.
                    if (engine.context.tryFetchResult())
                        engine.context.trigger(OnlineHttpEngine.OnlineHttpSignal.gotResult);
                    else if (engine.context.isStopTimeout(engine.resultAttempts * 200))
                    {
                        engine.context.setLastError(new EngineException(
                                EngineException.ErrorType.Network,
                                -8,
                                new RuntimeException("stop timeout in " + engine.resultAttempts * 200)
                        ));
                        engine.context.trigger(OnlineHttpEngine.OnlineHttpSignal.getResultFailed);
                    }
                    else
                    {
                        // The counter rises after the check, so the first poll passes 0.
                        engine.resultAttempts++;
                        engine.handler.sendEmptyMessageDelayed(OnlineHttpEngine.MSG_READ_RESULT, OnlineHttpEngine.RESULT_POLL_MS);
                    }
                    break;

                case OnlineHttpEngine.MSG_GET_RESULT:
                    // Fires getResult directly, without the error and send checks done on the
                    // voice-send path.
                    engine.context.trigger(OnlineHttpEngine.OnlineHttpSignal.getResult);
                    break;

                default:
                    BufferedLog.current.error("OnlineHttp", "unknown msg " + msg.what);
            }
        }
        catch (Exception exception)
        {
            BufferedLog.current.error("OnlineHttp", "process message " + msg.what, exception);
        }
    }
}
