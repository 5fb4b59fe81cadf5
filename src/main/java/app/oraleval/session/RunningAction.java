/*
 * On entering running, starts the offline worker through context.start and schedules the first
 * voice send after CHECK_INTERVAL_MS * 4 = 200 ms. OfflineCallback then repeats the send every 200
 * ms.
 */
package app.oraleval.session;

import app.listener.ThreadController;
import app.oraleval.session.OfflineEngine.OfflineContext;
import app.oraleval.session.OfflineEngine.OfflineStage;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class RunningAction implements ContextHandler<OfflineContext>
{
    public final OfflineEngine engine;
    public final ThreadController host;

    public RunningAction(OfflineEngine engine, ThreadController host)
    {
        this.engine = engine;
        this.host = host;
    }

    @Override
    public void call(OfflineContext context) throws Exception
    {
        BufferedLog.current.debug(OfflineEngine.TAG, "SM>>" + OfflineStage.running.toString());

        // This must come before the send is scheduled, because sendVoice uses the worker created
        // here.
        context.start(this.host);
        engine.handler.sendEmptyMessageDelayed(OfflineEngine.MSG_SEND_VOICE, OfflineEngine.CHECK_INTERVAL_MS * 4);
    }
}
