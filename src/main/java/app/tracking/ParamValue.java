package app.tracking;

public interface ParamValue {
}
