/*
 * On entering the stopped state of the online flow, sets quitting so later handler messages are
 * dropped. It then sends one event to Arbitrator: the stored error, a generated Network error with
 * code -8 when there is neither an error nor a result, or the result together with the context's
 * URL.
 */
package app.oraleval.session;

import java.util.HashMap;

import app.EngineException;
import app.speech.util.BufferedLog;
import app.speech.util.ByteUtils;
import au.com.ds.ef.call.ContextHandler;

public class OnlineStoppedAction implements ContextHandler<OnlineHttpEngine.OnlineHttpContext>
{
    public final OnlineHttpEngine engine;

    public OnlineStoppedAction(OnlineHttpEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public void call(OnlineHttpEngine.OnlineHttpContext context) throws Exception
    {
        BufferedLog.current.debug("OnlineHttp", "SM>>" + OnlineHttpEngine.OnlineHttpState.stopped.toString());

        engine.quitting = true;
        if (context.getLastError() != null)
        {
            // The EngineException's cause is passed to the logger separately so its stack trace is
            // logged.
            BufferedLog.current.error("OnlineHttp", "error:" + context.getLastError(), context.getLastError().cause);
            Arbitrator.instance.onEvent(
                    Arbitrator.ExternalEvent.exOnlineHttpError,
                    ByteUtils.toMap(context.getLastError(), "error"));
            return;
        }
        else if (context.getResult() == null)
        {
            // The generated error keeps listeners on the error path when the flow ended with
            // nothing to report.
            BufferedLog.current.error("OnlineHttp", "nor error neither result");
            // 无错误却也无结果，给出一个虚拟的错误
            Arbitrator.instance.onEvent(
                    Arbitrator.ExternalEvent.exOnlineHttpError,
                    ByteUtils.toMap(
                            new EngineException(
                                    EngineException.ErrorType.Network,
                                    -8,
                                    new RuntimeException("nor error neither result")),
                            "error"));
            return;
        }

        BufferedLog.current.info("OnlineHttp", "result:" + context.getResult());

        // The result map gets an extra "url" entry, which the offline result event does not carry.
        HashMap<String, Object> param = ByteUtils.toMap(
                context.getResult(),
                "result");
        param.put("url", context.getURL());

        Arbitrator.instance.onEvent(
                Arbitrator.ExternalEvent.exOnlineHttpResult,
                param);
    }
}
