/*
 * Failure kinds passed to translation callbacks; toString gives the message, and code is 0 for
 * both because each uses the one-argument constructor.
 */
package g.r.b.translate;

public enum ErrorCode
{
    EMPTY_RESPONSE("Server returned empty response."),
    REQUEST_ERROR("http request error.");

    @Override
    public final String toString()
    {
        return message;
    }

    private ErrorCode(String msg)
    {
        this.message = msg;
        this.code = 0;
    }

    private ErrorCode(String msg, int code)
    {
        this.message = msg;
        this.code = code;
    }

    public final String message;

    public int getCode()
    {
        return code;
    }

    public final int code;

}
