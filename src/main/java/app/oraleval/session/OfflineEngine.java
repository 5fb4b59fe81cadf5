/*
 * Drives one offline evaluation through a state machine with three stages: running, waittingResult
 * and stopped. The constructor builds the handler, wired to OfflineCallback, then the context and
 * the flow, and starts the flow; this enters running, which starts the worker and the voice loop.
 * An external eGetResult moves the flow to waittingResult, which flushes the voice and polls for
 * the result. A result or an error finishes in stopped, whose action reports to Arbitrator. The
 * stopped flag is shared by the engine, the callback and the stopped action so that late messages
 * and events are ignored.
 */
package app.oraleval.session;

import android.os.Handler;
import android.util.Log;

import app.OfflineResults;
import app.listener.EventListener;
import app.listener.ThreadController;
import app.speech.util.AudioStore;
import app.speech.util.BufferedLog;
import app.worker.OfflineWorker;
import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.EventEnum;
import au.com.ds.ef.FlowBuilder;
import au.com.ds.ef.StateEnum;
import au.com.ds.ef.StatefulContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OfflineEngine implements EventListener<OfflineEngine.OfflineEvent>
{
    public static final String TAG = "OfflineEngine";
    public static final int MSG_CHECK_RESULT = 5;
    /**
     * The message codes are consecutive, so MSG_SEND_VOICE is 6.
     */
    public static final int MSG_SEND_VOICE = MSG_CHECK_RESULT + 1;
    public static final int DEFAULT_TIMEOUT = 1000;
    public static final int CHECK_INTERVAL_MS = 50;

    /**
     * Each constructor call overwrites this, so it always points to the most recently built
     * engine.
     */
    public static OfflineEngine instance;
    /**
     * Set by quit and on entering stopped. onEvent and OfflineCallback read it.
     */
    public boolean stopped = false;
    public Handler handler;
    public OfflineContext context;
    public EasyFlow<OfflineContext> stateMachine;

    public enum OfflineStage implements StateEnum
    {
        running,
        waittingResult,
        stopped;
    }
    public enum OfflineTrigger implements EventEnum
    {
        error,
        getResult,
        gotResult;
    }
    public enum OfflineEvent
    {

        eGetResult;
    }

    public OfflineEngine(ThreadController host)
    {
        Log.i(TAG, "new " + OfflineEngine.class.getSimpleName() + "@ t" + Thread.currentThread().getId());
        instance = this;
        handler = host.createHandler(OfflineEngine.class.getSimpleName(), new OfflineCallback(this));
        context = new OfflineContext();

        // From running, error finishes directly in stopped and getResult leads to waittingResult.
        // From waittingResult, either error or gotResult finishes. No other trigger has a
        // transition in a given stage.
        stateMachine = FlowBuilder.from(OfflineStage.running)
                .transit(
                        FlowBuilder.on(OfflineTrigger.error).finish(OfflineStage.stopped),
                        FlowBuilder.on(OfflineTrigger.getResult).to(OfflineStage.waittingResult)
                                .transit(
                                        FlowBuilder.on(OfflineTrigger.error).finish(OfflineStage.stopped),
                                        FlowBuilder.on(OfflineTrigger.gotResult).finish(OfflineStage.stopped)
                                )
                );
        // Entry handlers are registered before start, so entering running at start calls
        // RunningAction.
        stateMachine.whenEnter(OfflineStage.running, new RunningAction(this, host));
        stateMachine.whenEnter(OfflineStage.waittingResult, new WaitingResultAction(this));
        stateMachine.whenEnter(OfflineStage.stopped, new OfflineStoppedAction(this));

        // Starting enters running, which creates the OfflineWorker and schedules the first voice
        // send.
        stateMachine.start(context);
    }

    @Override
    public void quit()
    {
        // quit sets the flag before releasing the worker, so later messages and events are
        // ignored. It does not move the flow, so OfflineStoppedAction does not run from here.
        stopped = true;
        context.quit();
    }

    @Override
    public void onEvent(OfflineEvent event, HashMap<String, Object> parameters)
    {
        if (stopped)
            return;
        BufferedLog.current.info(TAG, "to handle external event:" + event);
        if (OfflineEvent.eGetResult.equals(event))
            context.safeTrigger(OfflineTrigger.getResult);
        else
            BufferedLog.current.warn(TAG, "unhandled event:" + event);
    }


    /**
     * Holds the worker, the collected result or error, the read position in the audio store, and
     * the remaining result-poll budget.
     */
    static class OfflineContext extends StatefulContext
    {
        public OfflineWorker _offline;
        public OfflineResults.ErrorCode lastError;
        public String _result;
        /**
         * _nextOpusIdx is the index of the next stored audio chunk not yet sent. sendVoice
         * advances it.
         */
        public int _nextOpusIdx;
        /**
         * The budget is 1000 * 1000 / 50 = 20000 polls, spaced CHECK_INTERVAL_MS = 50 ms apart.
         */
        public int _checkTimes = DEFAULT_TIMEOUT * 1000 / CHECK_INTERVAL_MS;

        public boolean checkError()
        {
            // The worker's results map is read on every call. An "error" entry wins: the method
            // returns before any "result" entry is copied.
            Map<String, Object> map = _offline.getResults();
            if (map.containsKey("error"))
            {
                setLastError((OfflineResults.ErrorCode)map.get("error"));
                return true;
            }
            if (map.containsKey("result"))
                setResult((String) map.get("result"));
            return false;
        }

        public OfflineResults.ErrorCode getLastError()
        {
            return lastError;
        }

        public String getResult()
        {
            return _result;
        }

        public void quit()
        {
            // A second call finds _offline null and does nothing.
            if (_offline != null)
                _offline.release();
            _offline = null;
        }

        public void sendVoice()
        {
            // 累积的俘虏音全发出去。
            try
            {
                // The difference is negative only when _nextOpusIdx is past the store size. For
                // example, with size 3 and index 5 it is -2, and null is sent. When the two are
                // equal, the code goes on and sends an empty list.
                if (AudioStore.instance.pcmStore.size() - _nextOpusIdx < 0)
                {
                    _offline.sendVoice(null);
                    BufferedLog.current.error(OfflineEngine.TAG, "some unknown problem: opus is empty");
                    return;
                }
                // Collects every chunk from _nextOpusIdx up to the current size. For example,
                // index 4 and size 7 send chunks 4, 5 and 6 and leave the index at 7, so the next
                // call starts where this one stopped.
                ArrayList<byte[]> voice = new ArrayList<byte[]>(AudioStore.instance.pcmStore.size() - _nextOpusIdx);
                while (_nextOpusIdx < AudioStore.instance.pcmStore.size())
                {
                    voice.add(AudioStore.instance.pcmStore.get(_nextOpusIdx, AudioStore.StoreType.offline));
                    _nextOpusIdx++;
                }
                _offline.sendVoice(voice);
            }
            catch (Exception e)
            {
                // Any exception also sends null to the worker, just as the underflow case does.
                _offline.sendVoice(null);
                BufferedLog.current.error(OfflineEngine.TAG, "some unknown problem:", e);
            }
        }

        public void setLastError(OfflineResults.ErrorCode lastError)
        {
            this.lastError = lastError;
        }

        public void setResult(String result)
        {
            _result = result;
        }

        /**
         * Creates a fresh worker from the host's reference text and core type. It must run before
         * sendVoice, stop or checkError, which all use _offline.
         */
        public void start(ThreadController host)
        {
            _offline = new OfflineWorker();
            _offline.start(
                    host.getOptions().getRefText(),
                    host.getOptions().getCoreType()
            );
        }

        /**
         * Called by WaitingResultAction after the final send.
         */
        public void stop()
        {
            _offline.stop();
        }
    }
}
