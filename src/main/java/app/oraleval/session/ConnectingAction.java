/*
 * Runs when the online HTTP state machine enters the connecting state. It opens a connection
 * through the context using the host's URL, encoding, options and tag. It then either signals
 * failure at once or schedules the first MSG_CHECK_CONNECT, which OnlineCallback polls until the
 * connection is up, fails or times out.
 */
package app.oraleval.session;

import java.util.UUID;

import app.EngineException;
import app.listener.ThreadController;
import app.speech.util.BufferedLog;
import au.com.ds.ef.call.ContextHandler;

public class ConnectingAction implements ContextHandler<OnlineHttpEngine.OnlineHttpContext>
{
    public final OnlineHttpEngine engine;
    public final String url;
    public final ThreadController host;

    public ConnectingAction(OnlineHttpEngine engine, String url, ThreadController host)
    {
        this.engine = engine;
        this.url = url;
        this.host = host;
    }

    @Override
    public void call(OnlineHttpEngine.OnlineHttpContext context) throws Exception
    {
        BufferedLog.current.debug("OnlineHttp", "SM>>" + OnlineHttpEngine.OnlineHttpState.connecting.toString());

        // A new random UUID string is generated on every call, so each connect attempt passes a
        // distinct value.
        final EngineException error = context.toConnect(
                url,
                host.getUrl(),
                host.getEncoding(),
                host.getOptions().getClientId(),
                UUID.randomUUID().toString(),
                host.getTag(),
                host.getOptions().getCoreType(),
                host.getOptions().getRefText(),
                host.getOptions().getAudioFormat(),
                host.getOptions().getExtra()
        );
        // A non-null result means toConnect failed synchronously. The error is stored before
        // connectFailed is triggered, so it is already in place when the signal is handled and
        // OnlineStoppedAction reads getLastError.
        if (error != null)
        {
            context.setLastError(error);
            context.trigger(OnlineHttpEngine.OnlineHttpSignal.connectFailed);
        }
        else
            engine.handler.sendEmptyMessageDelayed(OnlineHttpEngine.MSG_CHECK_CONNECT, OnlineHttpEngine.CONNECT_POLL_MS);
    }
}
