package app.tracking;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRequestParams {
    protected final Map<String, String> fields = new LinkedHashMap<>();

    protected void addField(String key, String value) {
        if (value != null) fields.put(key, value);
    }
}
