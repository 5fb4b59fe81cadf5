package app.frame;

import java.nio.charset.StandardCharsets;

public class Entry implements Cloneable {
    public final int key;
    public final String value;

    public Entry(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public byte[] encode() {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Object clone() {
        return new Entry(key, value);
    }
}
