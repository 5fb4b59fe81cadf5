/*
 * On entering waittingResult, cancels pending voice sends, sends any audio not yet sent, stops the
 * worker, and starts result polling after CHECK_INTERVAL_MS.
 */
package app.oraleval.session;

import app.oraleval.session.OfflineEngine.OfflineContext;
import app.oraleval.session.OfflineEngine.OfflineStage;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class WaitingResultAction implements ContextHandler<OfflineContext>
{
    public final OfflineEngine engine;

    public WaitingResultAction(OfflineEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public void call(OfflineContext context) throws Exception
    {
        BufferedLog.current.debug(OfflineEngine.TAG, "SM>>" + OfflineStage.waittingResult.toString());

        // Removing the queued sends first ends the 200 ms loop, so no send follows stop.
        engine.handler.removeMessages(OfflineEngine.MSG_SEND_VOICE);
        context.sendVoice();
        context.stop();
        
        // OfflineCallback repeats this poll until a result, an error or the end of _checkTimes.
        engine.handler.sendEmptyMessageDelayed(OfflineEngine.MSG_CHECK_RESULT, OfflineEngine.CHECK_INTERVAL_MS);
    }
}
