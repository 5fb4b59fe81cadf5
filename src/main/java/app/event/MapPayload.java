/*
 * Wraps the map reference passed in; the map is stored as given and remains shared with the
 * caller.
 */
package app.event;

import java.util.Map;

public class MapPayload {
    public Map<String, Object> data;

    public MapPayload(Map<String, Object> pData) {
        data = pData;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
