/*
 * Starts a RequestTask carrying the query, parameters, type and callback on a new thread.
 */
package g.r.b.translate;

import app.tracking.RequestTask;

import java.util.Map;

/**
 * 翻译请求。
 */
public class TranslateRequest
{

    public interface ResultCallback
    {
        void onError(ErrorCode errorCode);

        void onResult(String data);
    }

    public static void request(final String query, Map<String, String> params,
                               final ResultCallback resultCallback, final int type)
    {
        try
        {
            new Thread(new RequestTask(params, query, type, resultCallback)).start();
        } catch (final Exception e)
        {
            // Only failures while creating or starting the thread are reported here, as
            // REQUEST_ERROR.
            resultCallback.onError(ErrorCode.REQUEST_ERROR);
        }
    }
}
