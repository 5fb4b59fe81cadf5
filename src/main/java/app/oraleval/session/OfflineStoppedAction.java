/*
 * The last step of the offline flow. On entering stopped, it marks the engine stopped and sends
 * exactly one event to Arbitrator: the stored error, a generated Network error when there is
 * neither an error nor a result, or the result text.
 */
package app.oraleval.session;

import app.EngineException;
import app.oraleval.session.OfflineEngine.OfflineContext;
import app.oraleval.session.OfflineEngine.OfflineStage;
import app.speech.util.BufferedLog;
import app.speech.util.ByteUtils;
import au.com.ds.ef.call.ContextHandler;

public class OfflineStoppedAction implements ContextHandler<OfflineContext>
{
    public final OfflineEngine engine;

    public OfflineStoppedAction(OfflineEngine engine)
    {
        this.engine = engine;
    }

    @Override
    public void call(OfflineContext context) throws Exception
    {
        BufferedLog.current.debug(OfflineEngine.TAG, "SM>>" + OfflineStage.stopped.toString());

        // Set first so that OfflineCallback and onEvent ignore anything that arrives afterwards.
        engine.stopped = true;
        // An error takes precedence over a result. A timeout sets an error without a result, and
        // checkError stores an error before it copies any result.
        if (context.getLastError() != null)
        {
            BufferedLog.current.error(OfflineEngine.TAG, "error:" + context.getLastError());
            Arbitrator.instance.onEvent(
                    Arbitrator.ExternalEvent.exOfflineError,
                    ByteUtils.toMap(context.getLastError(), "error"));
            return;
        }
        else if (context.getResult() == null)
        {
            // The generated EngineException has type Network and code -1, so listeners still
            // receive an error event.
            BufferedLog.current.error(OfflineEngine.TAG, "nor error neither result");
            // 无错误却也无结果，给出一个虚拟的错误
            Arbitrator.instance.onEvent(
                    Arbitrator.ExternalEvent.exOfflineError,
                    ByteUtils.toMap(
                            new EngineException(EngineException.ErrorType.Network, -1,
                                    new RuntimeException("nor error neither result")),
                            "error"));
            return;
        }

        BufferedLog.current.info(OfflineEngine.TAG, "result:" + context.getResult());
        // The result string is passed under the key "result", with no other entries added here.
        Arbitrator.instance.onEvent(
                Arbitrator.ExternalEvent.exOfflineResult,
                ByteUtils.toMap(context.getResult(), "result"));
    }
}
