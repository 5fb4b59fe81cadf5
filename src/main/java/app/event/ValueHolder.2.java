package app.event;

/**
 * No setter; value is fixed at construction except through the public field.
 */
public class ValueHolder {
    public String value;

    public ValueHolder(String pValue) {
        value = pValue;
    }

    public String getValue() {
        return value;
    }
}
