/*
 * On entering gettingResult, ends the voice loop, runs one last send, stops the upload, and starts
 * polling for the result via MSG_READ_RESULT every RESULT_POLL_MS.
 */
package app.oraleval.session;

import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class GettingResultAction implements ContextHandler<OnlineHttpEngine.OnlineHttpContext>
{
    public final OnlineHttpEngine engine;

    public GettingResultAction(OnlineHttpEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public void call(OnlineHttpEngine.OnlineHttpContext context) throws Exception
    {
        BufferedLog.current.debug("OnlineHttp", "SM>>" + OnlineHttpEngine.OnlineHttpState.gettingResult.toString());

        // Pending send ticks are removed first so the loop cannot fire after toStop. One more
        // toSendVoice still runs before toStop.
        engine.handler.removeMessages(OnlineHttpEngine.MSG_SEND_VOICE);
        context.toSendVoice();
        context.toStop();

        engine.handler.sendEmptyMessageDelayed(OnlineHttpEngine.MSG_READ_RESULT, OnlineHttpEngine.RESULT_POLL_MS);
    }
}
