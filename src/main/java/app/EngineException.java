package app;

public class EngineException extends Exception {

    public enum ErrorType { Network, Device, Server, Unknown_word }

    public final ErrorType type;
    public final int code;
    public final Throwable cause;

    public EngineException(ErrorType type, int code, Throwable cause) {
        super(type + ":" + code, cause);
        this.type = type;
        this.code = code;
        this.cause = cause;
    }
}
