/*
 * Callback that receives enum-typed events with a string-keyed parameter map, plus a quit hook.
 */
package app.listener;

import java.util.HashMap;

public interface EventListener<T extends Enum> {
    void onEvent(T event, HashMap<String, Object> params);

    void quit();
}
