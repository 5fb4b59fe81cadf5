/*
 * Handles the offline engine's handler messages, which form a repeating voice-send tick and a
 * result poll. Each message either reschedules itself or fires a trigger on the state machine
 * through the context, so a loop ends once the flow moves on. Messages that arrive after the
 * engine is marked stopped are logged and dropped.
 */
package app.oraleval.session;

import android.os.Message;
import android.text.TextUtils;

import app.OfflineResults;
import app.listener.MessageCallback;
import app.oraleval.session.OfflineEngine.OfflineTrigger;
import app.speech.util.BufferedLog;

public class OfflineCallback implements MessageCallback
{
    public final OfflineEngine engine;

    public OfflineCallback(OfflineEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // stopped is set by quit and by OfflineStoppedAction, so delayed messages that were
        // already queued do nothing.
        if (engine.stopped)
        {
            BufferedLog.current.warn(OfflineEngine.TAG, "received message " + msg.what + " after handler stopped");
            return;
        }

        switch (msg.what)
        {
            case OfflineEngine.MSG_SEND_VOICE:
                // checkError also copies any "result" entry into the context. Calling it on every
                // tick is therefore what fills getResult for the later check.
                if (engine.context.checkError())
                    engine.context.safeTrigger(OfflineTrigger.error);
                else
                {
                    engine.context.sendVoice();
                    // The tick repeats every 200 ms until WaitingResultAction removes pending
                    // MSG_SEND_VOICE messages.
                    engine.handler.sendEmptyMessageDelayed(OfflineEngine.MSG_SEND_VOICE, 200);
                }
                break;
            case OfflineEngine.MSG_CHECK_RESULT:
                if (engine.context.checkError())
                    engine.context.safeTrigger(OfflineTrigger.error);
                else if (!TextUtils.isEmpty(engine.context.getResult()))
                    engine.context.safeTrigger(OfflineTrigger.gotResult);
                else if (engine.context._checkTimes > 0)
                {
                    engine.context._checkTimes--;
                    engine.handler.sendEmptyMessageDelayed(OfflineEngine.MSG_CHECK_RESULT, OfflineEngine.CHECK_INTERVAL_MS);
                }
                else
                {
                    engine.context.setLastError(OfflineResults.ErrorCode.TIMEOUT);
                    engine.context.safeTrigger(OfflineTrigger.error);
                }
                break;

            default:
                BufferedLog.current.error(OfflineEngine.TAG, "unknown msg " + msg.what);
        }
    }
}
