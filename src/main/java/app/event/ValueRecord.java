/*
 * Key string and int value pair, null and zero until each is set independently.
 */
package app.event;

public class ValueRecord {
    public String key;
    public int value;

    public void setKey(String s) {
        key = s;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int i) {
        value = i;
    }
}
