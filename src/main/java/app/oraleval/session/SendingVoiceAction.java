/*
 * On entering sendingVoice, schedules the first MSG_SEND_VOICE after SEND_VOICE_POLL_MS.
 * OnlineCallback keeps rescheduling it until an error occurs or a result is needed.
 */
package app.oraleval.session;

import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class SendingVoiceAction implements ContextHandler<OnlineHttpEngine.OnlineHttpContext>
{
    public final OnlineHttpEngine engine;

    public SendingVoiceAction(OnlineHttpEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public void call(OnlineHttpEngine.OnlineHttpContext context) throws Exception
    {
        BufferedLog.current.debug("OnlineHttp", "SM>>" + OnlineHttpEngine.OnlineHttpState.sendingVoice.toString());

        engine.handler.sendEmptyMessageDelayed(OnlineHttpEngine.MSG_SEND_VOICE, OnlineHttpEngine.SEND_VOICE_POLL_MS);
    }
}
